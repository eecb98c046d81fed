/*
 * Shows a no-permission footer whose message and header action depend on a reject code. Code 2
 * shows a login action whose clicks reach the listener set through setActionClickListener. Code
 * 1025 shows a membership action whose clicks are absorbed by a no-op listener. Any other code
 * hides the header and shows only the generic text.
 */
package com.tellara.vip.modules.videodetail.normal.widget;

import app.ui.binding.FooterBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog.StringChecks;

import app.util3.NoOpClickListener;

public final class PlayerNoPermissionView  extends LinearLayout {
    /**
     * Zero matches no case in showNoPermission, so passing it takes the default branch.
     */
    public static final int DEFAULT_CODE = 0;
    private FooterBinding binding;
    private OnClickListener actionClickListener;

    public PlayerNoPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FooterBinding inflate = FooterBinding.inflate(
                LayoutInflater.from(context),
                this, true);
        this.binding = inflate;

    }

    public  void  hideNoPermission() {
        binding.footerLayout.setVisibility(GONE);
    }

    public void setActionClickListener(View.OnClickListener listener) {
        this.actionClickListener = listener;
    }

    public void showNoPermission(int rejectCode, String title) {
        String content;
        String action;
        String unavailableContent = "抱歉，该视频暂时无法观看";

        switch (rejectCode) {
            case 1025:
                // Installs NoOpClickListener.INSTANCE, so with this code header clicks never reach
                // actionClickListener, and any earlier handler is replaced.
                binding.headerLayout.setOnClickListener(NoOpClickListener.INSTANCE);
                content = "开通会员观看视频";
                action = "去开通";
                break;
            case 2:
                binding.headerLayout.setOnClickListener((v) -> {
                    if (this.actionClickListener != null) {
                        this.actionClickListener.onClick(v);
                    }
                });
                action = "去登录";
                content = "登录账号观看视频";
                break;
            default:
                content = unavailableContent;
                action = "";
                break;
        }

        // The footer is shown before the header is decided, so it is visible even when the header
        // is hidden.
        binding.footerLayout.setVisibility(VISIBLE);
            if (StringChecks.isNullOrEmpty(action)) {
                binding.headerLayout.setVisibility(GONE);
            } else {
                binding.headerLayout.setVisibility(VISIBLE);
                binding.titleText.setText(action);
            }

            // The title and message are joined with no separator; a null title becomes "null".
            binding.subtitleText.setText(title+content);
    }


    // 点击路由（ClickRouter）调用的静态形式
    public static void onActionClick(PlayerNoPermissionView view, View v) {
        if (view.actionClickListener != null) view.actionClickListener.onClick(v);
    }
}
