/*
 * Abstract Fragment base that keeps state listeners in insertion order without duplicates;
 * addListener returns false for an already registered listener.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class CallbackFragment<S> extends Fragment {
    public final LinkedHashSet<StateListener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(StateListener<S> listener) {
        return listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }
}
