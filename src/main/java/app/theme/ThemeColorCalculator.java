/*
 * Adds an elevation-dependent overlay to the theme's base color. The constructor reads an enable
 * flag, three colors from theme attributes and the display density. blendOverlay changes only
 * colors whose opaque form equals the base color. It blends them toward the overlay color by a
 * factor that grows with elevation, composites a faint tint when the factor is positive, and
 * restores the input's alpha.
 */
package app.theme;

import app.attrs.ThemeAttrs;

import app.colors.ColorAttrs;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;

public class ThemeColorCalculator {

    /**
     * Rounds to 5, so the tint laid over the result is almost transparent.
     */
    private static final int tintAlpha = (int) Math.round(5.1000000000000005);

    private final boolean enabled;
    private final int overlayColor;
    private final int tintColor;
    private final int baseColor;
    private final float density;

    public ThemeColorCalculator(Context context) {
        boolean enabled = ThemeAttrs.getBoolean(context, 2130903439, false);
        int overlayColor = ColorAttrs.getColor(context, 2130903438, Color.TRANSPARENT);
        int tintColor = ColorAttrs.getColor(context, 2130903437, Color.TRANSPARENT);
        int baseColor = ColorAttrs.getColor(context, 2130903312, Color.TRANSPARENT);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.baseColor = baseColor;
        this.density = density;
    }

    public int blendOverlay(int color, float elevation) {
        if (enabled && ColorUtils.setAlphaComponent(color, 255) == baseColor) {
            float factor;
            // A density or elevation of zero or below gives no overlay. When elevation equals
            // density, log1p(1) is about 0.693, so factor is about (3.12 + 2) / 100 = 0.051.
            if (density <= 0 || elevation <= 0) {
                factor = 0;
            } else {
                // Overlay strength grows with the elevation relative to the screen density, capped at 1
                factor = Math.min(((float) Math.log1p(elevation / density) * 4.5f + 2f) / 100f, 1f);
            }
            int alpha = Color.alpha(color);
            int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
            int result = ColorAttrs.blend(opaqueColor, overlayColor, factor);
            if (factor > 0 && tintColor != Color.TRANSPARENT) {
                result = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(tintColor, tintAlpha), result);
            }
            color = ColorUtils.setAlphaComponent(result, alpha);
        }
        return color;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
