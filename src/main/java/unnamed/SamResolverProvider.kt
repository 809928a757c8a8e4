package unnamed

/**
 * Keeps the given resolvers and a cache from the storage manager keyed by FqName.
 */
class SamResolverProvider(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamResolverSource {
    private val descriptors: Iterable<Any> = samWithReceiverResolvers
    private val cache: StorageCache<FqName, ClassDescriptor> = storageManager.createCache()
}
