package unnamed;

import dagger.internal.Preconditions;

/** The key of the agreement view model: its class name. */
public final class ViewModelKeySource implements IdSource {
    private ViewModelKeySource() {
    }

    public static String key() {
        // checkNotNullFromProvides throws when the class name is null.
        return Preconditions.checkNotNullFromProvides(AgreementViewModelNames.getViewModelClassName());
    }
}
