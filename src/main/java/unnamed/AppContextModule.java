package unnamed;

import android.content.Context;

/** The application context of the DI graph. */
public final class AppContextModule {
    private final Context applicationContext;

    public AppContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Package-private: reached through AppContextAccessor, which rejects a null value.
     */
    Context provideContext() {
        return applicationContext;
    }
}
