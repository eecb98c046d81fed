/*
 * Inflates a loading layout into itself and toggles only the inner constraint layout. This view
 * itself stays visible, and the inner layout is set to GONE so it takes no space while hidden.
 */
package com.tellara.vip.modules.videodetail.full.widget;

import app.ui.binding.ConstraintLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class PlayerFullLoadingView extends LinearLayout {
    private ConstraintLayoutBinding binding;


    public PlayerFullLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstraintLayoutBinding inflate = ConstraintLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;

    }
    public void hideLoading() {
        binding.constraintLayout.setVisibility(GONE);
    }
    public void showLoading() {
        binding.constraintLayout.setVisibility(VISIBLE);
    }
}
