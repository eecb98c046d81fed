/*
 * Animates a view's focus zoom. ZoomState.apply reuses the ZoomAnimator cached in the view's tag,
 * or creates one on first use with a scale factor read from a fraction resource chosen by zoom
 * index. ZoomAnimator runs a 150 ms TimeAnimator that moves a progress value between 0 and 1. Each
 * progress value sets the scale, the shadow focus level and, when tinting, the overlay color. It
 * does this through ShadowOverlayContainer when the view is one, and through ShadowOverlayHelper
 * otherwise.
 */
package app.anim.zoom;

import android.animation.TimeAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.leanback.widget.ShadowOverlayContainer;
import androidx.leanback.widget.ShadowOverlayHelper;

import app.tint.TintState;

import com.tellara.vip.R;

public class ZoomHelper {

    /**
     * Returns a fraction resource id for indexes 1 to 6, and 0 for any other index, which callers
     * treat as unhandled.
     */
    static int zoomDrawableRes(int zoomIndex) {
        switch (zoomIndex) {
            case 1:
                return 2131230724;
            case 2:
                return 2131230723;
            case 3:
                return 2131230722;
            case 4:
                return 2131230726;
            case 5:
                return 2131230727;
            case 6:
                return 2131230728;
        }
        return 0;
    }

    /**
     * Zoom index of a view and whether a TintState is applied while it zooms.
     */
    public static class ZoomState {

        private final boolean focusable;
        private int zoomIndex;

        /**
         * Create a ZoomState with provided zoom scale.  If necessary, a TintState is used
         * to change brightness.
         */
        public ZoomState(int zoomIndex, boolean focusable) {
            // Index 0 means no zoom and is allowed. Any other index without a resource is rejected
            // here, so apply never reads a missing resource.
            if (zoomIndex != 0 && zoomDrawableRes(zoomIndex)<=0) {
                throw new IllegalArgumentException("Unhandled zoom index");
            }
            this.zoomIndex = zoomIndex;
            this.focusable = focusable;
        }

        /**
         * Apply zoom scale to the view, uses {@link ShadowOverlayContainer} interface if the view
         * implements it, otherwise, use default.
         */
        public void apply(View view, boolean animated) {
            view.setSelected(animated);
            // The animator is cached per view, so later calls reuse the first zoom factor and tint
            // choice, even when they come from a different ZoomState.
            ZoomAnimator animator = (ZoomAnimator) view.getTag(R.id.lb_focus_animator);
            if (null == animator) {
                Resources res = view.getResources();
                // getFraction(id, 1, 1) yields the fraction as a plain multiplier, for example 1.1
                // for a 110% value; index 0 keeps scale 1.
                float zoomFactor = zoomIndex == 0 ? 1f : res.getFraction(zoomDrawableRes(zoomIndex), 1, 1);
                animator = new ZoomAnimator(view, zoomFactor, focusable, 150);
                view.setTag(R.id.lb_focus_animator, animator);
            }
            // The animated flag acts as the selected state: true animates toward full zoom and
            // false animates back to rest, never immediately.
            animator.animateTo(animated, false);
        }
    }

    static class ZoomAnimator implements TimeAnimator.TimeListener {

        private final View view;
        private final ShadowOverlayContainer leanbackView;
        private final int duration;
        private final float scaleDelta;
        private final TintState tint;

        private final TimeAnimator timeAnimator = new TimeAnimator();
        private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        private float progress = 0;

        private float delta;
        private float startValue;

        void animateTo(boolean selected, boolean immediate) {
            // Ending any running animation first means a reversal partway through restarts from
            // the current progress, for example from 0.4 with delta -0.4 when deselected.
            timeAnimator.end();
            float to = selected ? 1.0f : 0.0f;
            if (immediate) {
                setProgress(to);
            } else if (progress != to) {
                startValue = progress;
                delta = to - progress;
                timeAnimator.start();
            }
        }

        ZoomAnimator(View view, float zoomFactor, boolean applyTint, int duration) {
            this.view = view;
            this.duration = duration;
            // Storing zoomFactor - 1 lets setProgress compute the scale as 1 + scaleDelta *
            // progress; a factor of 1.1 at progress 0.5 gives 1.05.
            this.scaleDelta = zoomFactor - 1f;
            if (view instanceof ShadowOverlayContainer) {
                this.leanbackView = (ShadowOverlayContainer) view;
            } else {
                this.leanbackView = null;
            }
            timeAnimator.setTimeListener(this);
            this.tint = applyTint ? TintState.create(view.getContext()) : null;
        }

        void setProgress(float progress) {
            this.progress = progress;
            final float scale = 1 + scaleDelta * progress;
            view.setScaleX(scale);
            view.setScaleY(scale);
            if (leanbackView != null) {
                leanbackView.setShadowFocusLevel(progress);
            } else {
                ShadowOverlayHelper.setNoneWrapperShadowFocusLevel(view, progress);
            }
            if (tint != null) {
                tint.setProgress(progress);
                int color = tint.getState().getColor();
                if (leanbackView != null) {
                    leanbackView.setOverlayColor(color);
                } else {
                    ShadowOverlayHelper.setNoneWrapperOverlayColor(view, color);
                }
            }
        }

        @Override
        public void onTimeUpdate(TimeAnimator animator, long totalTime, long deltaTime) {
            float fraction;
            // When elapsed time reaches the duration, the run ends and fraction is pinned to 1, so
            // the last frame lands exactly on the target.
            if (totalTime >= duration) {
                fraction = 1;
                timeAnimator.end();
            } else {
                // For example, 75 ms of 150 gives 0.5, which the accelerate-decelerate curve keeps
                // at 0.5, so startValue 0 with delta 1 yields progress 0.5.
                fraction = (float) (totalTime / (double) duration);
            }
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            setProgress(startValue + fraction * delta);
        }
    }
}
