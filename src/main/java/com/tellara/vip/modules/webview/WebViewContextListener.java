/*
 * Listener holding one activity, on which it runs the one-time injection when the context becomes
 * available.
 */
package com.tellara.vip.modules.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class WebViewContextListener implements OnContextAvailableListener {
  final WebViewBaseActivity activity;

  WebViewContextListener(WebViewBaseActivity activity){
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context){
    activity.inject();
  }
}
