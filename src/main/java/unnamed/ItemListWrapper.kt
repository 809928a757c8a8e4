/*
 * Exposes a fixed item list as a container that never reports reaching the end.
 */
package unnamed

/**
 * 对列表数据的简单包装
 */
class ItemListWrapper(private val items: ItemList) : ItemContainer {
    override fun isEnd(): Boolean = false
    override fun getItems(): ItemList = items
    override fun toString(): String = super.toString()
}
