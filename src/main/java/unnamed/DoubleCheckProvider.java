/*
 * Wraps a Provider so that its value is created at most once and then shared. get checks the
 * volatile instance, takes the lock, checks again, then calls the delegate and stores the result.
 * UNINITIALIZED marks the empty state, so a delegate that returns null still counts as
 * initialized.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
        Preconditions.checkNotNull(provider);
        // A provider that is already wrapped is returned as it is, so wrapping twice adds no
        // second cache layer.
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider<>(provider);
    }

    public static Object checkRecursiveResult(Object oldDependency, Object newDependency) {
        // If the delegate's get reentered this provider and stored a value, a different second
        // value means a cycle; the same object or a still-empty slot passes.
        boolean invokedRecursively = (oldDependency == UNINITIALIZED || oldDependency == newDependency) ? false : true;
        if (invokedRecursively) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + oldDependency + " & " + newDependency + ". This is likely due to a circular dependency.");
        }
        return newDependency;
    }

    // Creates the instance once with double-checked locking and drops the delegate afterwards.
    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    this.instance = checkRecursiveResult(this.instance, result);
                    // Dropping the delegate leaves only the cached value; later calls never reach
                    // it because instance is no longer UNINITIALIZED.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
