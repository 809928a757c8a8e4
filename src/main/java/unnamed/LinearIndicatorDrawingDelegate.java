/*
 * Paints a horizontal progress track and its indicator segments on a canvas. prepareCanvas must
 * run first in each frame. It moves the origin to the track centre, flips and clips the canvas,
 * and stores the width, height and corner radius. drawTrack and drawIndicator then use those
 * stored values. Height and radius scale linearly with the animation fraction and are zero at
 * fraction 0.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/**
 * Draws the linear progress indicator.
 */
public final class LinearIndicatorDrawingDelegate extends IndicatorDrawingDelegate<LinearProgressIndicatorSpec> {
    // Default track width until the canvas bounds are known.
    public float trackWidth = 300;
    /**
     * Set by prepareCanvas to spec.b times the animation fraction; it is used as the rx and ry of
     * every rounded rectangle.
     */
    public float trackCornerRadius;
    public float trackHeight;

    public LinearIndicatorDrawingDelegate(@NonNull LinearProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public void prepareCanvas(
            @NonNull Canvas canvas,
            @FloatRange(from = 0f, to = 1f) float animationFraction) {
        Rect clipBounds = canvas.getClipBounds();
        // The clip width becomes the track width, replacing the default of 300.
        trackWidth = clipBounds.width();
        float trackThickness = spec.a;

        // Moves the origin to the clip centre and lowers it by half of any extra height, so the
        // track sits at the bottom. Example: clip height 40 and spec.a 4 give 20 + 18 = 38 below
        // the top, so the band spans 36 to 40.
        canvas.translate(clipBounds.left + clipBounds.width() / 2f,
                clipBounds.top
                        + clipBounds.height() / 2f
                        + Math.max(0, (clipBounds.height() - spec.a) / 2f));

        // When spec.i is set the x axis is mirrored, so fractions run from the right edge.
        if (spec.i) {
            canvas.scale(-1, 1);
        }
        // Mirrors vertically depending on the show and hide settings of the spec.
        if ((drawable.isShowing()
                && spec.e == 1)
                || (drawable.isHiding()
                && spec.f == 2)) {
            canvas.scale(1, -1);
        }
        if (drawable.isShowing() || drawable.isHiding()) {
            // Shifts the track by the animation fraction while showing or hiding.
            canvas.translate(0, trackThickness * (animationFraction - 1) / 2f);
        }
        // Clipping to the full spec.a band around the origin hides anything drawn outside it;
        // trackHeight never exceeds that band for fractions up to 1.
        canvas.clipRect(-trackWidth / 2f, -trackThickness / 2f, trackWidth / 2f, trackThickness / 2f);
        // Example: at fraction 0.5 and spec.a 4, the drawn height is 2, centred on the origin.
        trackHeight = spec.a * animationFraction;
        trackCornerRadius = spec.b * animationFraction;
    }

    @Override
    public void drawIndicator(
            @NonNull Canvas canvas,
            @NonNull Paint paint,
            @FloatRange(from = 0f, to = 1f) float startFraction,
            @FloatRange(from = 0f, to = 1f) float endFraction,
            @ColorInt int color) {

        // Equal fractions mean an empty segment, so nothing is drawn.
        if (startFraction == endFraction) {
            return;
        }
        float trackSize = trackWidth;
        // The corner radius serves as padding at each end. Example: width 300, radius 5, start 0.2
        // and end 0.6 give left = -150 + 0.2 * 290 = -92 and right = -150 + 0.6 * 290 + 10 = 34.
        float segmentWidth = trackCornerRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        // The fractions are spread over the width left after both rounded corners.
        RectF rect =
                new RectF(
                        -trackSize / 2 + startFraction * (trackSize - 2 * segmentWidth),
                        -trackHeight / 2f,
                        -trackSize / 2 + endFraction * (trackSize - 2 * segmentWidth) + 2 * segmentWidth,
                        trackHeight / 2f);
        canvas.drawRoundRect(rect, trackCornerRadius, trackCornerRadius, paint);
    }

    @Override
    public void drawTrack(@NonNull Canvas canvas, @NonNull Paint paint) {
        int trackColor =
                ColorAlpha.apply(spec.d, drawable.getAlpha());
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        RectF rect = new RectF(-trackWidth / 2f, -trackHeight / 2f, trackWidth / 2f, trackHeight / 2f);
        canvas.drawRoundRect(rect, trackCornerRadius, trackCornerRadius, paint);
    }

    @Override
    public int getPreferredWidth() {
        // Returns ViewGroup.LayoutParams.MATCH_PARENT = -1;
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getPreferredHeight() {
        // The preferred height equals the spec.a value that prepareCanvas uses as the clip
        // thickness.
        return spec.a;
    }
}
