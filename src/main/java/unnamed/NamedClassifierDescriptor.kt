package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId as Container
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemValue

/**
 * Inherits name from CellBase; fqName is the fully qualified counterpart.
 */
interface NamedClassifierDescriptor : CellBase {
    /**
     * 包裹者的容器
     */
    val container: Container
    
    /**
     * 描述的包装的完整名
     */
    val fqName: ItemValue
}
