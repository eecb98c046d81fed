/*
 * Shows a no-permission message chosen by a reject code: code 2 offers a login action, 1025 offers
 * a membership action, and any other code shows only a generic unavailable text with the action
 * hidden. Clicks on the action layout go to the listener from setActionClickListener, read at
 * click time. hideNoPermission hides the bottom layout that showNoPermission makes visible. The
 * static methods forward to the same listener.
 */
package com.tellara.vip.modules.videodetail.full.widget;

import app.ui.binding.FourViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog.StringChecks;

public final class PlayerFullNoPermissionView extends LinearLayout {
    private FourViewBinding binding;
    private View.OnClickListener actionClickListener;

    public PlayerFullNoPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FourViewBinding inflate = FourViewBinding.inflate(
                LayoutInflater.from(context),
                this, true);
        this.binding = inflate;

    }


    /**
     * While topLayout is GONE after a default-code call, it cannot take focus, so this request has
     * no effect.
     */
    public void requestActionFocus() {
        binding.topLayout.requestFocus();
    }

    public void setActionClickListener(View.OnClickListener listener) {
        this.actionClickListener = listener;
    }
    public void showNoPermission(int rejectCode, String title) {
        String content;
        String action;
        String unavailableContent = "抱歉，该视频暂时无法观看";

        switch (rejectCode) {
            case 2:
                // A click handler is installed only for codes 2 and 1025; the default branch
                // leaves any earlier handler in place but hides the layout instead.
                binding.topLayout.setOnClickListener((v) -> {
                    if (this.actionClickListener != null) {
                        this.actionClickListener.onClick(v);
                    }
                });
                action = "去登录";
                content = "登录账号观看视频";
                break;
            case 1025:
                binding.topLayout.setOnClickListener((v) -> {
                    if (this.actionClickListener != null) {
                        this.actionClickListener.onClick(v);
                    }
                });
                content = "开通会员观看视频";
                action = "去开通";
                break;
            default:
                content = unavailableContent;
                action = "";
                break;
        }

        // The default branch sets action to an empty string, so for example rejectCode 0 hides
        // topLayout and shows only the subtitle.
        if (StringChecks.isNullOrEmpty(action)) {
            binding.topLayout.setVisibility(GONE);
        } else {
            binding.topLayout.setVisibility(VISIBLE);
            binding.titleText.setText(action);
        }
        // The title and message are joined with no separator, and a null title turns into the text
        // "null" by Java string concatenation.
        binding.subtitleText.setText(title+content);
        binding.bottomLayout.setVisibility(VISIBLE);
    }


    public void hideNoPermission() {
        binding.bottomLayout.setVisibility(GONE);
    }

    // 点击路由（ClickRouter / ClickDispatcher）调用的静态形式
    public static void onActionClick(PlayerFullNoPermissionView view, View v) {
        if (view.actionClickListener != null) view.actionClickListener.onClick(v);
    }

    /**
     * Delegates to onActionClick, so both static forms behave the same.
     */
    public static void onActionClickAgain(PlayerFullNoPermissionView view, View v) {
        onActionClick(view, v);
    }
}
