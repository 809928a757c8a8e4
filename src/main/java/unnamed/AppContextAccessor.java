/*
 * Supplies the DI graph with the module's application context; checkNotNullFromProvides throws if
 * that context is null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AppContextAccessor {
    private AppContextAccessor() {
    }

    public static Context provide(AppContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }
}
