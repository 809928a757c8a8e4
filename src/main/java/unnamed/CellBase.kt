/*
 * Gives an entity a compiler Name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

interface CellBase {
    /**
     * The name.
     */
    val name: Name
}
