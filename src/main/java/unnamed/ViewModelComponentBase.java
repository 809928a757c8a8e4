/*
 * Abstract component whose subclass supplies the provider map; HiltViewModelFactory reads it
 * through the factories entry point, so a view model resolves by its class-name key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/** The view-model component: the view models it makes, by class name. */
public abstract class ViewModelComponentBase
        implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public abstract Map<String, Provider<ViewModel>> getViewModelProviders();

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The same map is handed over with no copy or filter.
        return getViewModelProviders();
    }
}
