package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as ItemValue

/**
 * NamedClassifierDescriptor extends this interface with a container and an fqName.
 */
interface CellBase {
    /**
     * The name.
     */
    val name: ItemValue
}
