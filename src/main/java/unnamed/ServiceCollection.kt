package unnamed

/**
 * Container of cell sources that can be looked up by item key.
 */
interface ServiceCollection : ItemContainer {
    val items: Collection<CellSource>
    fun findItem(itemKey: ItemKey): CellSource?
    val hasItems: Boolean
}
