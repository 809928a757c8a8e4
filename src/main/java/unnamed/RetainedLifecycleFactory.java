/*
 * Each call builds a new, uncleared RetainedLifecycle; none is cached.
 */
package unnamed;

public final class RetainedLifecycleFactory {
    private RetainedLifecycleFactory() {
    }

    public static RetainedLifecycle create() {
        return new RetainedLifecycle();
    }
}
