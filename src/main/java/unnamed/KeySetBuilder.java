/*
 * Wraps Dagger's SetBuilder behind a fluent API: withCapacity presizes it, add chains values onto
 * the same builder, and build returns the finished set once every add is done.
 */
package unnamed;

import java.util.Set;

import dagger.internal.SetBuilder;

public final class KeySetBuilder<T> {
    private final SetBuilder<T> builder;

    private KeySetBuilder(int size) {
        builder = SetBuilder.newSetBuilder(size);
    }

    public static <T> KeySetBuilder<T> withCapacity(int size) {
        return new KeySetBuilder<>(size);
    }

    public KeySetBuilder<T> add(T value) {
        builder.add(value);
        return this;
    }

    public Set<T> build() {
        return builder.build();
    }
}
