package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;

/** The lifecycle of an activity-retained component: its listeners hear when it is cleared. */
public final class RetainedLifecycle implements ActivityRetainedLifecycle {
    /**
     * Keeps dispatch in registration order; registering the same listener twice keeps one entry.
     */
    private final Set<OnClearedListener> listeners = new LinkedHashSet<>();
    private boolean cleared;

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        // A listener added after clearing would never be called, so late registration fails at
        // once.
        if (cleared) throw new IllegalStateException("the retained component was cleared");
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        listeners.remove(listener);
    }

    /** Called when the activity is finished for good (its retained view model is cleared). */
    public void dispatchOnCleared() {
        // Set before dispatch, so a listener that tries to register from inside onCleared is
        // rejected.
        cleared = true;
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }
}
