package unnamed

import java.lang.Class as KeyType
import kotlin.reflect.jvm.internal.impl.util.ArrayMap as ValueArray
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry as KeyRegistry

/**
 * Constant set of key values.
 */
abstract class KeyedValues<K, V : Any> internal constructor() : Iterable<V> {

    /**
     * Registry of the keys of this set.
     */
    abstract val map: KeyRegistry<K, V>

    /**
     * Values stored by index.
     */
    abstract val values: ValueArray<V>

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
        val key: KeyType<out K>,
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
