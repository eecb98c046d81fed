package app.tint;

import android.content.Context;
import android.graphics.Paint;

import androidx.leanback.graphics.ColorOverlayDimmer;

/**
 * Dim overlay of a focus-zoomed view (ZoomHelper.ZoomAnimator): leanback's ColorOverlayDimmer, with the
 * member names ZoomHelper calls (create, setProgress, getState().getColor()).
 */
public final class TintState {

    private final ColorOverlayDimmer dimmer;

    private TintState(ColorOverlayDimmer dimmer) {
        this.dimmer = dimmer;
    }

    public static TintState create(Context context) {
        return new TintState(ColorOverlayDimmer.createDefault(context));
    }

    /** 0 = not focused (dimmed), 1 = focused (no dim). */
    public void setProgress(float level) {
        dimmer.setActiveLevel(level);
    }

    /** The overlay paint; its colour is the overlay colour for the current level. */
    public Paint getState() {
        return dimmer.getPaint();
    }
}
