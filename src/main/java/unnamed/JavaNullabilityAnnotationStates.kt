package unnamed

class JavaNullabilityAnnotationStates<T : Any>(val states: Map<ItemKey, T?>) : ValueProvider<T?> {
    private val storageManager = StorageProvider("Java nullability annotation states")
    /**
     * Each fqName is computed once by valueForSpecificFqname and then served from the memo.
     */
    private val cache = storageManager.createMemoizedFunction { fqName -> valueForSpecificFqname(fqName, states) }

    override fun get(fqName: ItemKey): T? = cache.invoke(fqName)
}
