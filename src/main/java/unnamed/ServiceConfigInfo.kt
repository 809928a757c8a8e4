/*
 * An iterable set of ConfigEntry items that can be looked up by ItemKey, matched against each
 * entry's key(). The default lookup scans the entries in order and returns the first match. The
 * Factory returns one shared empty instance for an empty list and wraps any non-empty list.
 */
package unnamed

/**
 * 一组注释，可按 [ItemKey] 查找其中的注释。
 */
interface ServiceConfigInfo : Iterable<ConfigEntry> {

    /*
     * 如果未找到具有给定 [fqName] 的注释，则返回 _null_
     */
    fun findAnnotation(fqName: ItemKey): ConfigEntry? = this.find { it.key() == fqName }

    /**
     * 当且仅当注释列表为空时返回 _true_。
     */
    fun isEmpty(): Boolean

    /**
     * 如果注释列表包含具有给定 [fqName] 的注释，则返回 true。
     */
    fun hasAnnotation(fqName: ItemKey): Boolean = findAnnotation(fqName) != null

    companion object Factory {
        private val EMPTY = object : ServiceConfigInfo {
            override fun iterator(): Iterator<ConfigEntry> = emptyList<ConfigEntry>().iterator()

            override fun toString() = "EMPTY"

            override fun isEmpty(): Boolean = true

            // Returns null directly without iterating, since the empty instance has no entries to
            // match.
            override fun findAnnotation(fqName: ItemKey): Nothing? = null
        }

        /**
         * @param annotations 注释列表。
         * @return 包含这些注释的实例，列表为空时返回空实例。
         */
        fun create(annotations: List<ConfigEntry>): ServiceConfigInfo =
            if (annotations.isEmpty()) EMPTY else ServiceConfigInfoImpl(annotations)

        fun getEmpty(): ServiceConfigInfo = EMPTY
    }
}
