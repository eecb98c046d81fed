package app.ui.tint;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.internal.ViewUtils;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.tellara.vip.R;

import com.google.android.material.color.MaterialColors;

public class TintedCheckBox extends AppCompatCheckBox {
    /**
     * Rows pair by index with colors[0..3] in onAttachedToWindow; a ColorStateList takes the first
     * matching row, so order matters.
     */
    private static final int[][] STATE_COLORS = new int[][] { new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private ColorStateList tintList;
    private boolean useTint;
    private boolean drawIconWhenEmpty;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        // The overlay wraps the context before super, so getContext() below resolves against the
        // overlaid theme, not the raw parameter.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MiOpenAnno_CheckBox), attrs, R.attr.checkboxStyle);
        Context _context = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(_context, attrs, com.google.android.material.R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MiOpenAnno_CheckBox);
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(_context, a, 0));
        }
        this.useTint = a.getBoolean(2, false);
        this.drawIconWhenEmpty = a.getBoolean(1, true);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the built tint only when no button tint is set, so an explicit tint from
        // attributes or code is kept.
        if (this.useTint && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.useTint = true;
            // Built once and reused on later attaches, so theme colors are read only the first
            // time.
            if (this.tintList == null) {
                int[][] stateColors = TintedCheckBox.STATE_COLORS;
                int[] colors = new int[stateColors.length];
                int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
                int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
                int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
                colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, MaterialColors.ALPHA_FULL);
                colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_MEDIUM);
                // Disabled checked and unchecked look the same.
                colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
                colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
                this.tintList = new ColorStateList(stateColors, colors);
            }
            CompoundButtonCompat.setButtonTintList(this, tintList);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawIconWhenEmpty && TextUtils.isEmpty(getText())) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this);
            if (buttonDrawable != null) {
                int translateX;
                if (ViewUtils.isLayoutRtl(this)) {
                    translateX = -1;
                } else {
                    translateX = 1;
                }
                // Centers the icon: width 100, icon 32 gives (100-32)/2 = 34, or -34 in RTL; odd
                // remainders truncate.
                int move = (getWidth() - buttonDrawable.getIntrinsicWidth()) / 2 * translateX;
                // Restoring keeps the shift from reaching later drawing.
                int saveCount = canvas.save();
                canvas.translate(move, 0);
                super.onDraw(canvas);
                canvas.restoreToCount(saveCount);
                if (getBackground() != null) {
                    Rect bounds = buttonDrawable.getBounds();
                    // Moves the background hotspot by the same offset so touch feedback follows
                    // the shifted icon.
                    DrawableCompat.setHotspotBounds(getBackground(), bounds.left + move, bounds.top, bounds.right + move, bounds.bottom);
                }
                return;
            }
        }
        super.onDraw(canvas);
    }
}
