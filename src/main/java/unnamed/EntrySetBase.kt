/*
 * A base entry set whose final contains and remove route to subclass hooks. Subclasses supply
 * containsEntry and removeEntry, and removeEntry accepts entries of any key and value type.
 */
package unnamed

import kotlin.collections.AbstractMutableSet

internal abstract class EntrySetBase<E : Map.Entry<K, V>, out K, out V> : AbstractMutableSet<E>() {
    final override fun contains(element: @UnsafeVariance E): Boolean {
        return containsEntry(element)
    }

    final override fun remove(element: @UnsafeVariance E): Boolean {
        return removeEntry(element)
    }

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
    abstract fun containsEntry(entry: Map.Entry<@UnsafeVariance K, @UnsafeVariance V>): Boolean
}
