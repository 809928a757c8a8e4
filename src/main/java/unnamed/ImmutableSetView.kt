/*
 * Exposes the keys of a MapBuilder as a mutable set that can be frozen into a read-only set.
 * Single-element operations go straight to the builder, while bulk ones check mutability first.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

internal class ImmutableSetView<E>(
    private val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>(), Serializable {

    constructor() : this(MapBuilder<E, Nothing>())

    constructor(initialCapacity: Int) : this(MapBuilder<E, Nothing>(initialCapacity))

    fun toImmutableSet(): Set<E> {
        backing.ensureBuilt()
        // After building, a non-empty set returns itself; an empty one is swapped for the shared
        // EMPTY instance.
        return if (size > 0) this else EMPTY
    }

    override fun add(element: E): Boolean {
        // A non-negative return value from the builder counts as success; add and remove both read
        // it that way.
        return backing.put(element) >= 0
    }
    override val size: Int
        get() = backing.size
    override fun clear() = backing.clear()
    override fun contains(element: E): Boolean = backing.containsKey(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<E> = backing.keysIterator()
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    // serialized through a proxy, only once building has finished
    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        if (backing.isBuilt)
            return SerializedSet(this, 1)
        throw NotSerializableException("The set cannot be serialized while it is being built.")
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The check runs before super walks the collection, so the builder is consulted before any
        // element is processed.
        backing.ensureMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }

    companion object {
        private val EMPTY = ImmutableSetView<Nothing>(MapBuilder.empty())
    }
}
