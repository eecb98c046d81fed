/*
 * Inflates an error row into itself, shows or hides its error layout on request, and forwards
 * clicks on its two buttons to listeners the caller sets. The listener fields are read only when a
 * click happens, so listeners can be set or replaced at any time after construction. While a
 * listener is null, a click on its button does nothing. The static click methods forward the same
 * way for callers that hold the view.
 */
package com.tellara.vip.modules.videodetail.full.widget;

import app.ui.binding.ListRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public final class PlayerFullErrorView extends LinearLayout {
    private ListRowBinding binding;
    private View.OnClickListener secondaryClickListener;
    private View.OnClickListener primaryClickListener;


    public PlayerFullErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot true makes the inflated row a child of this LinearLayout, so the
        // binding's views live inside this view.
        ListRowBinding inflate = ListRowBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // The lambda reads the field at click time instead of capturing a listener now, which is
        // why setPrimaryClickListener works after construction.
        this.binding.primaryButton.setOnClickListener((v) -> {
            if (primaryClickListener != null) {
                primaryClickListener.onClick(v);
            }
        });
        this.binding.secondaryButton.setOnClickListener((v) -> {
            if (secondaryClickListener != null) {
                secondaryClickListener.onClick(v);
            }
        });

    }



    public void hideError() {
        binding.errorLayout.setVisibility(GONE);
    }
    /**
     * Moves focus to the primary button so key navigation starts on it.
     */
    public void requestRetryFocus() {
        binding.primaryButton.requestFocus();
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        this.secondaryClickListener = listener;
    }

    public void setPrimaryClickListener(View.OnClickListener listener) {
        this.primaryClickListener = listener;
    }

    public void showError() {
        this.binding.errorLayout.setVisibility(VISIBLE);
    }

    // 点击路由（ClickRouter / ClickHandler）调用的静态形式
    public static void onPrimaryClick(PlayerFullErrorView view, View v) {
        if (view.primaryClickListener != null) view.primaryClickListener.onClick(v);
    }

    public static void onSecondaryClick(PlayerFullErrorView view, View v) {
        if (view.secondaryClickListener != null) view.secondaryClickListener.onClick(v);
    }
}
