package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver as SamResolverSource
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues as StorageCache
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * Keeps the given resolvers and a cache from the storage manager keyed by FqName.
 */
class SamResolverProvider(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamResolverSource {
    private val descriptors: Iterable<Any> = samWithReceiverResolvers
    private val cache: StorageCache<FqName, ClassDescriptor> = storageManager.createCacheWithNullableValues()
}
