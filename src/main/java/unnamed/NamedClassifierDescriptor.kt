package unnamed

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
