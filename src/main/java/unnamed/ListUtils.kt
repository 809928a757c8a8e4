package unnamed

/**
 * Copies of the card lists and maps, so a refresh never changes the lists another one reads.
 */
object ListUtils {
    /**
     * Null stays null; otherwise a new list holding the same elements.
     */
    fun <T> copyToList(list: List<T>?): List<T>? = list?.toList()
}

internal fun <K, V> Map<K, V>.copy(): MutableMap<K, V> = toMutableMap()

internal fun <T> List<T>.copy(): MutableList<T> = toMutableList()

internal fun <T> List<T>.firstItem(): T? = firstOrNull()

/**
 * Null for text that is not a whole number in Long range, e.g. "12a" or "99999999999999999999".
 */
internal fun String.parseLong(): Long? = toLongOrNull()

/**
 * A refresh needs at least one widget to draw on.
 */
internal fun IntArray.verify() = require(isNotEmpty()) { "no widget ids" }
