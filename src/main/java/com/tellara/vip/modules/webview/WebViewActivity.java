/*
 * Activity that shows one page given in the url extra. start builds the intent. initData enables
 * JavaScript, sets a default WebViewClient so links load inside the view, loads the page and
 * focuses the view. onDestroy destroys the WebView.
 */
package com.tellara.vip.modules.webview;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.base.SparseHolder;
import app.ui.binding.WebBinding;

import com.tellara.vip.R;
import com.tellara.vip.modules.webview.vm.WebViewVm;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页（公告详情、链接类广告）
 */
public final class WebViewActivity extends WebViewBaseActivity<WebViewVm, WebBinding> {

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(R.layout.webview_activity);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url extra the screen stays blank; it is not finished.
        if (url == null) return;
        WebView webView = getBind().webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        webView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before the activity's own teardown releases its page when the
        // screen closes.
        getBind().webView.destroy();
        super.onDestroy();
    }

    public static void start(FragmentActivity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
