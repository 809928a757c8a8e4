// Stand-in for the vendor uikit column grid: 4/8/12 columns by screen width, edge margins and gutters.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class ColumnSystem {
    private static final int GUTTER_DP = 16;
    private final DisplayMetrics metrics;
    private int marginDp = 16;

    public ColumnSystem(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** Type 1 lays out a single wide item with 24dp edges; type 2 the standard 16dp edges. */
    public void setColumnSpanAndMargin(int type) {
        marginDp = type == 1 ? 24 : 16;
    }

    /** Space between two columns, px. */
    public int getColumnMargin() {
        return dp(GUTTER_DP);
    }

    /** Space at each screen edge, px. */
    public int getMarginWidth() {
        return dp(marginDp);
    }

    public int getContentWidth() {
        return metrics.widthPixels - 2 * getMarginWidth();
    }

    public int getColumnCount() {
        float widthDp = metrics.widthPixels / metrics.density;
        return widthDp < 600 ? 4 : widthDp < 840 ? 8 : 12;
    }

    /** Width of {@code columns} adjacent columns and the gutters between them. */
    public int getWidthSystem(int columns) {
        int count = getColumnCount();
        int span = Math.max(1, Math.min(columns, count));
        int columnWidth = (getContentWidth() - getColumnMargin() * (count - 1)) / count;
        return span * columnWidth + (span - 1) * getColumnMargin();
    }

    /** A lone button spans half the grid. */
    public int getSingleButtonWidth() {
        return getWidthSystem(getColumnCount() / 2);
    }

    private int dp(int value) {
        return Math.round(value * metrics.density);
    }
}
