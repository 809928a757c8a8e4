/*
 * Describes a named classifier by the ClassId that holds it and its full name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

interface NamedClassifierDescriptor : CellBase {
    /**
     * 包裹者的容器
     */
    val container: ClassId
    
    /**
     * 描述的包装的完整名
     */
    val fqName: FqName
}
