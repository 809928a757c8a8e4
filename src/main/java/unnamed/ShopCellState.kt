/*
 * Extends JavaMember with a JavaType plus enabled and expanded flags for a shop cell.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

interface ShopCellState : JavaMember {
    fun getType(): JavaType
    fun isEnabled(): Boolean
    fun isExpanded(): Boolean
}
