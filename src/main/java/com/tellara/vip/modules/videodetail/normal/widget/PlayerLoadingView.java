/*
 * Inflates a container layout into itself and toggles only its rootLayout between VISIBLE and
 * GONE. The outer view keeps its own visibility, and GONE means the hidden layout takes no space.
 */
package com.tellara.vip.modules.videodetail.normal.widget;

import app.ui.binding.ContainerBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class PlayerLoadingView extends LinearLayout {
    private ContainerBinding binding;


    public PlayerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ContainerBinding inflate = ContainerBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;

    }

    public void hideLoading() {
        binding.rootLayout.setVisibility(GONE);
    }

    public void showLoading() {
        binding.rootLayout.setVisibility(VISIBLE);
    }

}
