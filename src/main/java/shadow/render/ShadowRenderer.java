package shadow.render;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowRenderer {
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = {0f, .5f, 1f};

    private static final int[] radialColors;
    private static final float[] radialStops;

    private final Path arcPath;

    private final Paint radialPaint;
    private final Paint linearPaint;

    /**
     * Used to clip arcs
     */
    private Paint clearPaint;

    /**
     * Will be drawn to.
     */
    private final Paint shadowPaint;

    static {
        radialColors = new int[4];
        radialStops = new float[]{0f, 0f, .5f, 1f};
    }

    public ShadowRenderer() {
        arcPath = new Path();

        clearPaint = new Paint();
        shadowPaint = new Paint();

        setBaseColor(0xff000000);

        clearPaint.setColor(0);

        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);

        linearPaint = new Paint(radialPaint);
    }

    /**
     * Updates the colors used by the shadow painter to produce shadows with the specified
     * {@code color} at its core.
     *
     * @param color the shadow color
     */
    public void setBaseColor(int color) {
        int midColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        int endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        int startColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);

        this.startColor = startColor;
        this.endColor = endColor;
        this.midColor = midColor;

        shadowPaint.setColor(midColor);
    }

    private int startColor;
    private int endColor;
    private int midColor;

    /**
     * Renders the shadow of an arc-shaped corner.
     *
     * @param canvas         the canvas to draw to
     * @param matrix         used to transform the canvas that was originally the same size as the
     *                       bounds
     * @param bounds         the bounds of the arc
     * @param cornerRadius   the size of the shadow beyond the bounds
     * @param startAngle     the starting angle
     * @param sweepAngle     the angle to sweep from the starting angle to
     */
    public void drawArcShadow(Canvas canvas, Matrix matrix, RectF bounds, int cornerRadius, float startAngle, float sweepAngle) {
        boolean shouldInterpolateColor = sweepAngle < 0;

        Path arcShadowPath = arcPath;

        if (shouldInterpolateColor) {
            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = endColor;
            radialColors[3] = midColor;
        } else {
            arcShadowPath.rewind();
            arcShadowPath.moveTo(bounds.centerX(), bounds.centerY());
            arcShadowPath.arcTo(bounds, startAngle, sweepAngle);
            arcShadowPath.close();

            bounds.inset(-cornerRadius, -cornerRadius);

            radialColors[0] = 0;
            radialColors[1] = midColor;
            radialColors[2] = endColor;
            radialColors[3] = startColor;
        }

        float radius = bounds.width() / 2;
        if (radius <= 0) {
            return;
        }
        float startRatio = 1 - (cornerRadius / radius);
        radialStops[1] = startRatio;
        radialStops[2] = startRatio + ((1 - startRatio) / 2);
        RadialGradient shader = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, radialColors, radialStops, Shader.TileMode.CLAMP);

        radialPaint.setShader(shader);

        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1, bounds.height() / bounds.width());

        if (!shouldInterpolateColor) {
            canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcShadowPath, clearPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }

    /**
     * Renders a linear gradient shadow over the bounds, extended upwards by {@code cornerRadius}.
     */
    public void drawLinearShadow(Canvas canvas, Matrix matrix, RectF bounds, int cornerRadius) {
        bounds.bottom += cornerRadius;
        bounds.offset(0, -cornerRadius);

        linearColors[0] = startColor;
        linearColors[1] = endColor;
        linearColors[2] = midColor;

        Shader shader = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                linearColors, linearStops, Shader.TileMode.CLAMP);
        linearPaint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, linearPaint);
        canvas.restore();
    }

    /**
     * Exposes the shadow paint that will be drawn to.
     */
    public Paint getShadowPaint() {
        return shadowPaint;
    }
}
