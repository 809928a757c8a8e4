package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement as ItemContainer
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation as CellSource
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey

/**
 * Container of cell sources that can be looked up by item key.
 */
interface ServiceCollection : ItemContainer {
    val items: Collection<CellSource>
    fun findItem(itemKey: ItemKey): CellSource?
    val hasItems: Boolean
}
