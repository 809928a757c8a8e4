package unnamed;

import dagger.internal.Preconditions;

public final class HashHelper {
    private HashHelper() {
    }

    /** The provided key, which must not be null. */
    public static String hash(String key) {
        // Throws NullPointerException for null and otherwise returns key unchanged, without
        // hashing it.
        return Preconditions.checkNotNullFromProvides(key);
    }
}
