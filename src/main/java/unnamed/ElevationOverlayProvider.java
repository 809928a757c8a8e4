/*
 * Tints a surface color to show elevation. The overlay color is blended over an opaque copy of the
 * surface, using an alpha that grows logarithmically with elevation divided by screen density. A
 * faint accent layer may follow, and the surface's original alpha is then put back. The Context
 * constructor reads the enabled flag and the three colors from theme attributes, defaulting to
 * false and 0, while the other constructor takes them directly. compositeOverlayIfNeeded and
 * compositeSurface tint only colors equal to the theme surface color ignoring alpha, and only when
 * the feature is enabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R$attr;

public class ElevationOverlayProvider {
    /**
     * Math.round(5.1) gives 5, so the accent layer is composited at alpha 5 out of 255.
     */
    public static final int ACCENT_ALPHA = ((int) Math.round(5.1d));
    public final boolean enabled;
    public final int accentColor;
    public final int overlayColor;
    public final float density;
    public final int surfaceColor;

    public ElevationOverlayProvider(@NonNull Context context) {
        this(ThemeAttributes.resolveBoolean(context, R$attr.elevationOverlayEnabled, false), ColorHelper.getColor(context, R$attr.elevationOverlayColor, 0), ColorHelper.getColor(context, R$attr.elevationOverlayAccentColor, 0), ColorHelper.getColor(context, R$attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(boolean enabled, @ColorInt int overlayColor, @ColorInt int accentColor, @ColorInt int surfaceColor, float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    @ColorInt
    public int compositeOverlay(@ColorInt int surfaceColor, float elevation) {
        float alphaForOverlay = calculateOverlayAlpha(elevation);
        // Keeps the input's alpha, because blending works on an opaque copy and the result must
        // get the original transparency back.
        int alpha = Color.alpha(surfaceColor);
        int compositedOverlay = ColorHelper.blendWithAlpha(ColorUtils.setAlphaComponent(surfaceColor, 255), this.overlayColor, alphaForOverlay);
        // The accent is skipped at zero alpha, meaning no elevation or no density, and when the
        // accent color is 0.
        if (alphaForOverlay > 0.0f && this.accentColor != 0) {
            compositedOverlay = ColorHelper.compositeColors(compositedOverlay, ColorUtils.setAlphaComponent(this.accentColor, ACCENT_ALPHA));
        }
        return ColorUtils.setAlphaComponent(compositedOverlay, alpha);
    }

    @ColorInt
    public int compositeOverlayIfNeeded(@ColorInt int backgroundColor, float elevation) {
        return (this.enabled && isSurfaceColor(backgroundColor)) ? compositeOverlay(backgroundColor, elevation) : backgroundColor;
    }

    @ColorInt
    public int compositeSurface(float elevation) {
        return compositeOverlayIfNeeded(this.surfaceColor, elevation);
    }

    public boolean isElevationOverlayEnabled() {
        return this.enabled;
    }

    public float calculateOverlayAlpha(float elevation) {
        // Non-positive density or elevation gives no overlay, which also keeps the division below
        // from using a zero density.
        if (this.density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Example with density 2 and elevation 8: log1p(4) is about 1.609, times 4.5 plus 2 gives
        // 9.24, divided by 100 gives alpha 0.0924. The min caps the result at 1.
        float ff = (float) Math.log1p(elevation / this.density);
        return Math.min(((ff * 4.5f) + 2f) / 100.0f, 1.0f);
    }

    public final boolean isSurfaceColor(@ColorInt int color) {
        // Only the argument is made opaque before comparing. A translucent version of the surface
        // color still matches, but a surfaceColor field with alpha below 255 matches nothing.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }
}
