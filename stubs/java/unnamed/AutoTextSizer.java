// Stand-in for the vendor uikit auto text sizer: shrinks a TextView's text until it fits its width.
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class AutoTextSizer {
    private final TextView textView;
    private final float maxTextSize;
    private float minTextSize;
    private float precision = 0.5f;
    private boolean sizeToFit;
    private final View.OnLayoutChangeListener refit = (v, l, t, r, b, ol, ot, or, ob) -> refit();

    private AutoTextSizer(TextView textView) {
        this.textView = textView;
        this.maxTextSize = textView.getTextSize();
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                textView.getResources().getDisplayMetrics());
    }

    public static AutoTextSizer create(TextView textView) {
        return new AutoTextSizer(textView);
    }

    public AutoTextSizer setSizeToFit(boolean sizeToFit) {
        if (this.sizeToFit != sizeToFit) {
            this.sizeToFit = sizeToFit;
            if (sizeToFit) {
                textView.addOnLayoutChangeListener(refit);
                refit();
            } else {
                textView.removeOnLayoutChangeListener(refit);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
        }
        return this;
    }

    public AutoTextSizer setPrecision(float precision) {
        this.precision = precision;
        refit();
        return this;
    }

    public AutoTextSizer setMinTextSize(int unit, float size) {
        minTextSize = TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
        refit();
        return this;
    }

    private void refit() {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (!sizeToFit || width <= 0 || textView.getText() == null) {
            return;
        }
        float size = getAutoTextSize(textView.getContext(), textView.getText(), new TextPaint(textView.getPaint()),
                width, Math.round(minTextSize), maxTextSize, Math.max(1, textView.getMaxLines()), precision);
        if (size != textView.getTextSize()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /** Largest size in [min, max] (px, to {@code precision}) at which {@code text} fits in {@code maxLines} lines. */
    public static float getAutoTextSize(Context context, CharSequence text, TextPaint paint, int width,
            int minTextSize, float maxTextSize, int maxLines, float precision) {
        float low = minTextSize;
        float high = maxTextSize;
        if (fits(text, paint, width, high, maxLines)) {
            return high;
        }
        while (high - low > Math.max(precision, 0.01f)) {
            float mid = (low + high) / 2;
            if (fits(text, paint, width, mid, maxLines)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private static boolean fits(CharSequence text, TextPaint paint, int width, float size, int maxLines) {
        paint.setTextSize(size);
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        return layout.getLineCount() <= maxLines;
    }
}
