/*
 * Keeps a view displaced from its recorded layout position by the wanted top and left offsets.
 * recordLayout captures the laid-out position that the offsets are measured from.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Utility helper for moving a {@link View} around using offsetTopAndBottom and offsetLeftAndRight.
 */
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Shifts the view by the gap between the wanted offset and the current one, so repeated
        // calls have no further effect. With layoutTop 100, top now at 110 and topOffset 30, the
        // view moves down by 20.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    public void recordLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    /**
     * Returns false and leaves the view untouched when this axis is disabled or the offset is
     * unchanged.
     */
    public boolean setLeftOffset(int offset) {
        if (horizontalOffsetEnabled && this.leftOffset != offset) {
            this.leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopOffset(int offset) {
        if (verticalOffsetEnabled && this.topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getTopOffset() {
        return topOffset;
    }
}
