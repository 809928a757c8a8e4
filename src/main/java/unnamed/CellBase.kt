package unnamed

/**
 * NamedClassifierDescriptor extends this interface with a container and an fqName.
 */
interface CellBase {
    /**
     * The name.
     */
    val name: ItemValue
}
