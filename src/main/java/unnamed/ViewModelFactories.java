/*
 * Holds InternalFactory, which wraps an activity's default factory in a HiltViewModelFactory bound
 * to one key set and one component creator; its constructor is package-private, so
 * ViewModelFactoryCreator builds it.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /** Makes an activity's view models: those of [keySet] through the view-model component, others by the delegate. */
    public static final class InternalFactory {
        private final Set<String> keySet;
        private final ViewModelComponentCreator viewModelComponentCreator;

        InternalFactory(Set<String> keySet, ViewModelComponentCreator viewModelComponentCreator) {
            this.keySet = keySet;
            this.viewModelComponentCreator = viewModelComponentCreator;
        }

        public ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
            Intent intent = activity.getIntent();
            // The activity's intent extras, or null when the activity has no intent, are passed as
            // the default arguments of the view models' saved state.
            return new HiltViewModelFactory(activity, intent == null ? null : intent.getExtras(), keySet, delegate,
                    viewModelComponentCreator);
        }
    }
}
