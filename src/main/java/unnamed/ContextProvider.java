package unnamed;

import android.content.Context;

/**
 * Holds the application context the IPC layer binds the host service with; set by
 * HosCallClient.initHosBase.
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    /**
     * Volatile, so a context set on one thread is seen by binds on others.
     */
    public volatile Context context;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }
}
