package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember as ShopCellBase
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType as CellType2

/**
 * A shop cell that exposes its type, enabled state and expanded state.
 */
interface ShopCellState : ShopCellBase {
    fun getType(): CellType2
    fun isEnabled(): Boolean
    fun isExpanded(): Boolean
}
