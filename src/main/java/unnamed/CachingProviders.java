package unnamed;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/** Scoped bindings: the provider's value is made once and then reused. */
public final class CachingProviders {
    private CachingProviders() {
    }

    /**
     * The unchecked cast holds because a Provider only produces values, never consumes them.
     */
    @SuppressWarnings("unchecked")
    public static <T> Provider<T> cache(Provider<? extends T> delegate) {
        return DoubleCheck.provider((Provider<T>) delegate);
    }
}
