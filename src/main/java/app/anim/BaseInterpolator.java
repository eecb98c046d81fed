/*
 * Maps an input in [0,1] to an output by straight-line interpolation between evenly spaced sample
 * values from a subclass. Inputs outside (0,1) return exactly 0 or 1.
 */
package app.anim;

import android.view.animation.Interpolator;

abstract class BaseInterpolator implements Interpolator {

    private final float[] values;
    private final float step;

    protected BaseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0) {
            return 0;
        }

        // For example, with five values the step is 0.25, so input 0.6 gives pos 2 and partX 0.4.
        // The min keeps pos + 1 inside the array.
        final int pos = Math.min((int)(input * (values.length - 1)), values.length - 2);

        final float dx = values[pos];
        final float dy = values[pos + 1] - dx;
        final float element = step * pos;
        final float partX = (input - element) / step;

        return dx + dy * partX;
    }
}
