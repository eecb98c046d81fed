/*
 * Injection entry point that WebViewBaseActivity casts its generated component to.
 */
package com.tellara.vip.modules.webview;

public interface WebViewInjector {

  void injectWebViewActivity(WebViewActivity activity);
}
