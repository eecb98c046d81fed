package com.tellara.vip.modules.webview.vm;

import com.tellara.vip.lib.base.BaseViewModel;

/**
 * 网页
 */
public final class WebViewVm extends BaseViewModel {
}
