/*
 * Builder of ViewModelComponentBase; the inherited savedStateHandle step forwards to
 * setSavedStateHandle, so both names set one handle before build returns the component.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component for one view model's saved state. */
public interface ViewModelComponentCreator extends ViewModelComponentBuilder {
    ViewModelComponentCreator setSavedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelComponentBase build();

    @Override
    default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return setSavedStateHandle(handle);
    }
}
