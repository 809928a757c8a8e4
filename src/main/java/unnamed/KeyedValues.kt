package unnamed

import java.lang.Class
import kotlin.reflect.jvm.internal.impl.util.ArrayMap
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry

/**
 * Constant set of key values.
 */
abstract class KeyedValues<K, V : Any> internal constructor() : Iterable<V> {

    /**
     * Registry of the keys of this set.
     */
    abstract val map: TypeRegistry<K, V>

    /**
     * Values stored by index.
     */
    abstract val values: ArrayMap<V>

    /**
     * Whether the key value set is empty.
     */
    val isEmpty: Boolean get() = values.size == 0

    /**
     * Iterator of available values.
     */
    override fun iterator(): Iterator<V> = values.iterator()

    /**
     * Body of a keyed value delegate.
     */
    abstract class KeyedValueDelegate<K, V : Any, T : V> internal constructor(
        val key: Class<out K>,
        val index: Int
    ) {
        /**
         * Gets the value stored in the key value set.
         */
        @Suppress("UNCHECKED_CAST")
        fun getValue(thisRef: KeyedValues<K, V>): T =
            thisRef.values[index] as T
    }
}
