/*
 * Paints a decorative rounded card in up to three layers, each chosen by a style flag. A blurred
 * gradient strip along the bottom is painted first, then a diagonal gradient fill, then blurred
 * highlight ovals clipped to the rounded bounds. The paints and the path are reused across draws;
 * each shader and mask filter is attached for one call and removed afterwards. At construction,
 * the shadow's blur radius is scaled down on screens with density below 3.5.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 阴影效果
 */
public class ShadowDecoration extends BaseView {
    public Paint blurPaint = new Paint();

    /**
     * Blur for the highlight ovals; its radius is fixed and does not depend on density.
     */
    public MaskFilter outerBlurFilter = new BlurMaskFilter(120f, BlurMaskFilter.Blur.NORMAL);

    /**
     * Blur for the bottom shadow strip; updateBlurRadius replaces it on lower-density screens.
     */
    public MaskFilter innerBlurFilter = new BlurMaskFilter(50f, BlurMaskFilter.Blur.NORMAL);

    public Path clipPath = new Path();

    public Paint shadowPaint = new Paint();

    public Paint gradientPaint = new Paint();

    public ShadowDecoration(ViewContext context) {
        super(context);

        updateBlurRadius(context.getResources());
    }

    public final void updateBlurRadius(Resources resources) {
        // Missing resources or display metrics keep the default radius of 50.
        if (resources != null && resources.getDisplayMetrics() != null) {
            float density = resources.getDisplayMetrics().density;
            // At density 3.5 or above the radius stays 50. Below that it scales linearly against
            // 4.5, e.g. 3.0 gives about 33.3 and 2.0 gives about 22.2, so the radius jumps from
            // about 38.9 to 50 at the threshold.
            if (Float.compare(density, 3.5f) >= 0) {
                return;
            }
            float blurRadius = 50f * (density / 4.5f);
            this.innerBlurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        }
    }

    public final RectF getUpperHighlightBounds(RectF bounds) {
        RectF rectF = new RectF();
        // The oval starts 45% across and rises 92% of the height above the top. For bounds
        // 0,0,200,100 it spans left 90, top -92, right 200, bottom 38, so only its lower part
        // shows inside the clip.
        rectF.left = bounds.left + bounds.width() * 0.45f;
        rectF.top = bounds.top - bounds.height() * 0.92f;
        rectF.right = rectF.left + bounds.width() * 0.55f;
        rectF.bottom = rectF.top + bounds.height() * 1.3f;
        return rectF;
    }

    public final RectF getLowerHighlightBounds(RectF bounds) {
        RectF rectF = new RectF();
        // For bounds 0,0,200,100 this oval spans left 30, top 32, right 140, bottom 145, running
        // past the bottom edge where the clip cuts it off.
        rectF.left = bounds.left + bounds.width() * 0.15f;
        rectF.top = bounds.top + bounds.height() * 0.32f;
        rectF.right = rectF.left + bounds.width() * 0.55f;
        rectF.bottom = rectF.top + bounds.height() * 1.13f;
        return rectF;
    }

    public final void drawGradientFill(Canvas canvas) {
        // The gradient runs from local 0,0 to the bounds' width and height, the top-left to
        // bottom-right diagonal; CLAMP extends the end colors past those points.
        LinearGradient editorSpaceGradientShader = new LinearGradient(
            0,
            0,
            this.getBounds().width(),
            this.getBounds().height(),
            this.getStartColor(),
            this.getEndColor(),
            Shader.TileMode.CLAMP
        );
        this.gradientPaint.setShader(editorSpaceGradientShader);
        canvas.drawRoundRect(this.getBounds(), this.getCornerRadius(), this.getCornerRadius(), this.gradientPaint);
        // The shader is detached so the reused paint carries no stale gradient into a later draw.
        this.gradientPaint.setShader(null);
    }

    public final void drawHighlightOvals(Canvas canvas) {
        // The path is rebuilt on each draw from the current bounds and corner radius; rewind
        // empties it but keeps its storage.
        this.clipPath.rewind();
        this.clipPath.addRoundRect(this.getBounds(), this.getCornerRadius(), this.getCornerRadius(), Path.Direction.CCW);
        // The clip keeps the oversized ovals inside the rounded card and lasts until draw's
        // restore.
        canvas.clipPath(this.clipPath);
        this.blurPaint.setMaskFilter(this.outerBlurFilter);
        RectF rectF = this.getLowerHighlightBounds(this.getBounds());
        // getHighlightColors must have at least one entry; a second oval is drawn only when there
        // are two or more, and further colors are ignored.
        this.blurPaint.setColor(this.getHighlightColors()[0]);
        canvas.drawOval(rectF, this.blurPaint);
        if (this.getHighlightColors().length > 1) {
            RectF rectF2 = this.getUpperHighlightBounds(this.getBounds());
            this.blurPaint.setColor(this.getHighlightColors()[1]);
            canvas.drawOval(rectF2, this.blurPaint);
        }
        this.blurPaint.setMaskFilter(null);
    }

    public final void drawShadow(Canvas canvas) {
        // The strip is inset 24 px on each side and runs from 40 px to 1 px above the bottom; for
        // a 300x200 bounds it is 24,160,276,199. These pixel values are not scaled by density.
        RectF rectF = new RectF(
            24f,
            this.getBounds().height() - 40f,
            this.getBounds().width() - 24f,
            this.getBounds().height() - 1f
        );
        Shader editorSpaceShadowShader = new LinearGradient(
            rectF.left,
            rectF.top,
            rectF.right,
            rectF.bottom,
            this.getStartColor(),
            this.getEndColor(),
            Shader.TileMode.CLAMP
        );
        this.shadowPaint.setShader(editorSpaceShadowShader);
        // The density-dependent blur softens the strip's edges into a shadow.
        this.shadowPaint.setMaskFilter(this.innerBlurFilter);
        canvas.drawRoundRect(rectF, 20f, 20f, this.shadowPaint);
        this.shadowPaint.setShader(null);
        this.shadowPaint.setMaskFilter(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // If the clip does not start at the origin, the canvas is shifted so drawing at local 0,0
        // lands at the clip's corner; the shift is undone after drawing.
        Rect clipBounds = canvas.getClipBounds();
        if (clipBounds.left != 0 || clipBounds.top != 0) {
            canvas.translate(clipBounds.left, clipBounds.top);
        }

        // save and restore remove the highlight clip afterwards. The translation lies outside this
        // save level, so it is reversed by hand below. Layer order matters: the shadow goes first
        // so the fill covers it, and the highlights go last on top.
        canvas.save();
        if (StyleFlags.hasShadow(getStyle())) {
            drawShadow(canvas);
        }

        if (StyleFlags.hasGradientFill(getStyle())) {
            drawGradientFill(canvas);
        }

        if (StyleFlags.hasHighlight(getStyle())) {
            drawHighlightOvals(canvas);
        }
        canvas.restore();

        if (clipBounds.left != 0 || clipBounds.top != 0) {
            canvas.translate(-clipBounds.left, -clipBounds.top);
        }
    }
}
