/*
 * Holds the expanded flag and an expanded-component id hint for a view that implements Expandable,
 * and saves them to or restores them from a Bundle. When the view's state changes, it tells a
 * CoordinatorLayout parent so that dependent views can react.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableWidgetHelper {

    @NonNull
    public final View widget;

    public boolean expanded = false;

    @IdRes
    public int expandedComponentIdHint = 0;

    
    public ExpandableWidgetHelper(Expandable expandable) {
        // The Expandable must also be a View, otherwise this cast throws ClassCastException.
        widget = (View) expandable;
    }


    public boolean isExpanded() {
        return expanded;
    }


    public void setExpandedComponentIdHint(@IdRes int id) {
        expandedComponentIdHint = id;
    }


    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    
    /**
     * Missing keys fall back to false and 0. Dependents are notified only when the restored state
     * is expanded.
     */
    public void restoreState(@NonNull Bundle bundle) {
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            notifyParentDependents();
        }
    }

    
    @NonNull
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in restoreState, or a restore silently gets the
        // defaults.
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }


    public final void notifyParentDependents() {
        ViewParent parent = widget.getParent();
        // Parents of any other type get no notification.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(widget);
        }
    }
}
