package app.ui.tint;

import R0.k_2;
import R0.m_2;

import V0.c_2;

import Y0.e_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.g_2;

import com.tellara.vip.R;

import f.b_2;

public class TintedCheckBox extends g_2 {
    private static final int[][] STATE_COLORS = new int[][] { new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private ColorStateList tintList;
    private boolean useTint;
    private boolean drawIconWhenEmpty;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        super(a1.a_2.a(context, attrs, 2130903214, R.style.Widget_MiOpenAnno_CheckBox), attrs, 2130903214);
        Context _context = getContext();
        TypedArray a = k_2.d(_context, attrs, e_2.q, 2130903214, R.style.Widget_MiOpenAnno_CheckBox);
        if (a.hasValue(0)) {
            androidx.core.widget.c_2.c(this, c_2.a(_context, a, 0));
        }
        this.useTint = a.getBoolean(2, false);
        this.drawIconWhenEmpty = a.getBoolean(1, true);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useTint && androidx.core.widget.c_2.b(this) == null) {
            this.useTint = true;
            if (this.tintList == null) {
                int[][] stateColors = TintedCheckBox.STATE_COLORS;
                int[] colors = new int[stateColors.length];
                int colorControlNormal = b_2.d(this, 2130903283);
                int colorControlActivated = b_2.d(this, 2130903312);
                int colorOnSurface = b_2.d(this, 2130903297);
                colors[0] = b_2.f(colorControlActivated, colorControlNormal, 1.00f);
                colors[1] = b_2.f(colorControlActivated, colorOnSurface, 0.54f);
                colors[2] = b_2.f(colorControlActivated, colorOnSurface, 0.38f);
                colors[3] = b_2.f(colorControlActivated, colorOnSurface, 0.38f);
                this.tintList = new ColorStateList(stateColors, colors);
            }
            androidx.core.widget.c_2.c(this, tintList);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawIconWhenEmpty && TextUtils.isEmpty(getText())) {
            Drawable buttonDrawable = androidx.core.widget.c_2.a(this);
            if (buttonDrawable != null) {
                int translateX;
                if (m_2.b(this)) {
                    translateX = -1;
                } else {
                    translateX = 1;
                }
                int move = (getWidth() - buttonDrawable.getIntrinsicWidth()) / 2 * translateX;
                int saveCount = canvas.save();
                canvas.translate(move, 0);
                super.onDraw(canvas);
                canvas.restoreToCount(saveCount);
                if (getBackground() != null) {
                    Rect bounds = buttonDrawable.getBounds();
                    A.a_2.f(getBackground(), bounds.left + move, bounds.top, bounds.right + move, bounds.bottom);
                }
                return;
            }
        }
        super.onDraw(canvas);
    }
}
