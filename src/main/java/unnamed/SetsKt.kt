/*
 * Small set helpers that delegate to the standard library.
 */
package unnamed

/**
 * A one-element set is copied into setOf; a three-element set, for example, is returned as it is.
 */
inline fun <T> Set<T>.normalizeSet(): Set<T> {
    return when (size) {
        0 -> emptySet()
        1 -> setOf(iterator().next())
        else -> this
    }
}

fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = kotlin.collections.linkedSetOf(*elements)

public fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

/**
 * An empty vararg returns the shared empty set, and toSet collapses duplicates.
 */
fun <T> toSetOrEmpty(vararg elements: T): Set<T> {
    return if (elements.isNotEmpty()) elements.toSet() else emptySet()
}
