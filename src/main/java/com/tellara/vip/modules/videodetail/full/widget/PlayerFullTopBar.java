/*
 * Inflates a clock layout into itself, writes the given title into its timeText view, and shows or
 * hides the whole bar by toggling rootLayout.
 */
package com.tellara.vip.modules.videodetail.full.widget;

import app.ui.binding.ClockBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class PlayerFullTopBar extends LinearLayout {
    private ClockBinding binding;


    public PlayerFullTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ClockBinding inflate = ClockBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;

    }

    public void hideTopBar() {
        binding.rootLayout.setVisibility(GONE);
    }
    public void setTitle(String title) {
        // The title goes into the view named timeText, since that is the only text view this bar
        // updates.
        binding.timeText.setText(title);
    }
    public void showTopBar() {
        binding.rootLayout.setVisibility(VISIBLE);
    }

}
