/*
 * Inflates an error layout into itself, shows or hides its bottom layout, and forwards clicks to
 * two listeners the caller sets. middleLayout sends clicks to the primary listener and topLayout
 * to the secondary one. Listeners are read when a click happens, so a null listener makes that
 * click do nothing. The static methods forward the same way.
 */
package com.tellara.vip.modules.videodetail.normal.widget;

import app.ui.binding.ThreeLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public final class PlayerErrorView extends LinearLayout {
    private ThreeLayoutBinding binding;
    private View.OnClickListener secondaryClickListener;
    private View.OnClickListener primaryClickListener;


    public PlayerErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThreeLayoutBinding inflate = ThreeLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Reads the field at click time, so setPrimaryClickListener can be called after
        // construction.
        this.binding.middleLayout.setOnClickListener((v) -> {
            if (primaryClickListener != null) {
                primaryClickListener.onClick(v);
            }
        });
        // topLayout is wired to the secondary listener, not the primary one.
        this.binding.topLayout.setOnClickListener((v) -> {
            if (secondaryClickListener != null) {
                secondaryClickListener.onClick(v);
            }
        });

    }



    public void hideError() {
        binding.bottomLayout.setVisibility(GONE);
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        this.secondaryClickListener = listener;
    }

    public void setPrimaryClickListener(View.OnClickListener listener) {
        this.primaryClickListener = listener;
    }

    public void showError() {
        this.binding.bottomLayout.setVisibility(VISIBLE);
    }

    // 点击路由（ClickHandler / ClickDispatcher）调用的静态形式
    public static void onPrimaryClick(PlayerErrorView view, View v) {
        if (view.primaryClickListener != null) view.primaryClickListener.onClick(v);
    }

    public static void onSecondaryClick(PlayerErrorView view, View v) {
        if (view.secondaryClickListener != null) view.secondaryClickListener.onClick(v);
    }
}
