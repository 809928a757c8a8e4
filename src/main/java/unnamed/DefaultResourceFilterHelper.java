package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The exposure filter HosJsonUtils applies to each received resource: while canExpose is false,
 * resources are reported as failed exposures instead of being handed out.
 */
public final class DefaultResourceFilterHelper {
    public static final DefaultResourceFilterHelper INSTANCE = new DefaultResourceFilterHelper();
    /**
     * Starts true, so resources are handed out until something sets it false.
     */
    public static final AtomicBoolean canExpose = new AtomicBoolean(true);

    private DefaultResourceFilterHelper() {
    }
}
