/*
 * A ConstraintLayout that takes focus itself and handles its own focus changes. On each gain or
 * loss of focus it passes the view and its focus state to a ZoomState. That ZoomState is built
 * once in the constructor from a styleable integer.
 */
package com.tellara.vip.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.anim.zoom.ZoomHelper.ZoomState;

import com.tellara.vip.R;

public class ScaleConstraintLayout extends ConstraintLayout implements View.OnFocusChangeListener {

  private ZoomState focusScaleHelper;

  public ScaleConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFocusable(true);
    setClickable(false);
    setFocusableInTouchMode(false);
    // With clipping off, children are not cut to this layout's bounds or padding.
    setClipChildren(false);
    setClipToPadding(false);
    setOnFocusChangeListener(this);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleConstraintLayout);
    // The value is read from attribute index 0 of the styleable, and 5 is used when the attribute
    // is absent.
    int scaleFactor = typedArray.getInteger(0, 5);
    typedArray.recycle();
    if (focusScaleHelper == null) {
      focusScaleHelper = new ZoomState(scaleFactor, false);
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (focusScaleHelper != null) {
      focusScaleHelper.apply(v, hasFocus);
    }
  }
}
