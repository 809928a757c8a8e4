/*
 * Wraps Dagger's MapBuilder in a fluent form: withCapacity presizes it for the expected entry
 * count, put chains entries onto the same builder, and build returns the finished map after the
 * last put.
 */
package unnamed;

import java.util.Map;

import dagger.internal.MapBuilder;

public final class ProviderMapBuilder<K, V> {
    private final MapBuilder<K, V> builder;

    private ProviderMapBuilder(int size) {
        builder = MapBuilder.newMapBuilder(size);
    }

    public static <K, V> ProviderMapBuilder<K, V> withCapacity(int size) {
        return new ProviderMapBuilder<>(size);
    }

    public ProviderMapBuilder<K, V> put(K key, V value) {
        builder.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        return builder.build();
    }
}
