package unnamed

/**
 * Package fragment that keeps its storage manager and can look a name up in its content scope.
 */
abstract class PackageFragment(fqName: ItemKey, storageManager: StorageManager, module: ModuleContext) :
    BasePackageFragment(module, fqName) {
    /**
     * Keeps the constructor argument so subclasses can reach it.
     */
    val storage: StorageManager = storageManager

    abstract fun collectMembers(collector: MemberCollector)

    abstract fun getMemberScope(): MemberScope

    /**
     * Only a NamedContentScope can answer this; any other content scope yields false.
     */
    open fun containsClassifier(name: ItemValue): Boolean {
        val fragmentContainer = contentScope()
        return if (fragmentContainer is NamedContentScope) {

            fragmentContainer.names()
                .contains(name)
        } else false

    }
}
