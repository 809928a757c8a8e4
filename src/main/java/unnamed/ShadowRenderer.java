/*
 * Paints gradient shadows for rounded corners and straight edges. setColors derives three alphas
 * of one shadow colour (68, 20, 0); drawCorner spreads them radially and drawEdge spreads them
 * linearly. Each draw builds a new shader into reusable paints and static colour and stop arrays,
 * then draws under the caller's matrix between save and restore. Both draw methods change the
 * passed bounds in place.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowRenderer {

  /**
   * Static and shared; stops 1 and 2 are overwritten by each drawCorner call before the gradient
   * is built.
   */
  public static final float[] radialStops = new float[] {0f, 0f, 0.5f, 1.0f};

  public static final int[] linearColors = new int[3];
  public static final float[] linearStops = new float[] {0, .5f, 1f};

  @NonNull public final Paint shadowPaint;
  @NonNull public final Paint cornerPaint;
  @NonNull public final Paint edgePaint;

  public int shadowStartColor;
  public int shadowMiddleColor;
  public int shadowEndColor;

  public final Path cornerPath = new Path();

  public static final int[] radialColors = new int[4];

  /**
   * Transparent paint drawn over the clipped arc path in drawCorner.
   */
  public Paint cornerClearPaint = new Paint();

  public ShadowRenderer() {
    this(Color.BLACK);
  }

  public ShadowRenderer(int shadowColor) {
    shadowPaint = new Paint();
    setColors(shadowColor);

    cornerClearPaint.setColor(Color.TRANSPARENT);

    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    edgePaint = new Paint(cornerPaint);
  }



  public void setColors(int shadowColor) {
    shadowStartColor = ColorUtils.setAlphaComponent(shadowColor, 68);
    shadowMiddleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
    shadowEndColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    shadowPaint.setColor(shadowStartColor);
  }

  @NonNull
  public Paint getShadowPaint() {
    return shadowPaint;
  }


  public void drawCorner(
      @NonNull Canvas canvas,
      @Nullable Matrix matrix,
      @NonNull RectF bounds,
      int offset,
      float startAngle,
      float sweepAngle) {
    // A negative sweep reverses the gradient to run from end to start colour, and skips the arc
    // path, clip and inset.
    boolean inverseCircle = sweepAngle < 0;

    Path arcPath = cornerPath;
    if (inverseCircle) {
      radialColors[0] = 0;
      radialColors[1] = shadowEndColor;
      radialColors[2] = shadowMiddleColor;
      radialColors[3] = shadowStartColor;
    } else {

      arcPath.rewind();
      arcPath.moveTo(bounds.centerX(), bounds.centerY());
      arcPath.arcTo(bounds, startAngle, sweepAngle);
      arcPath.close();

      // Grows bounds by offset on every side so the shadow extends past the corner's arc; the
      // caller's RectF is changed.
      bounds.inset(-offset, -offset);

      radialColors[0] = 0;
      radialColors[1] = shadowStartColor;
      radialColors[2] = shadowMiddleColor;
      radialColors[3] = shadowEndColor;
    }

    float radius = bounds.width() / 2f;
    // Zero or negative width would give an invalid gradient radius, so nothing is drawn.
    if (radius <= 0f) {

      return;
    }


    // Example: radius 20 and offset 8 give ratio 0.6 and stops {0, 0.6, 0.8, 1}, so the shadow
    // fades over the outer 40 percent.
    float cornerRatio = 1 - ((float) offset / radius);

    radialStops[1] = cornerRatio;
    radialStops[2] = cornerRatio + ((1 - cornerRatio) / 2f);
    RadialGradient radialGradient =
        new RadialGradient(
            bounds.centerX(),
            bounds.centerY(),
            radius,
            radialColors,
            radialStops,
            Shader.TileMode.CLAMP);

    cornerPaint.setShader(radialGradient);

    canvas.save();
    canvas.concat(matrix);
    // Scales y by height over width so the circular gradient stretches to an oval for non-square
    // bounds.
    canvas.scale(1, bounds.height() / bounds.width());

    if (!inverseCircle) {

      // Clips the corner shape out so the shadow is drawn only outside it.
      canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
      canvas.drawPath(arcPath, cornerClearPaint);
    }
    canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
    canvas.restore();
  }


  public void drawEdge(
      @NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF bounds, int offset) {
    // The rect grows upward by offset: top 10, bottom 20, offset 4 gives bottom 24, then top 6 and
    // bottom 20.
    bounds.bottom += offset;
    bounds.offset(0, -offset);


    // The gradient runs from transparent at the top to the strongest colour at the bottom.
    linearColors[0] = shadowEndColor;
    linearColors[1] = shadowMiddleColor;
    linearColors[2] = shadowStartColor;
    Shader linearGradient =
        new LinearGradient(
            bounds.left,
            bounds.top,
            bounds.left,
            bounds.bottom,
            linearColors,
            linearStops,
            Shader.TileMode.CLAMP);

    edgePaint.setShader(linearGradient);
    canvas.save();
    canvas.concat(matrix);
    canvas.drawRect(bounds, edgePaint);
    canvas.restore();
  }
}
