/*
 * Implements the SamConversionResolver interface from the reflection internals, keeping the given
 * resolvers and a cache from FqName to ClassDescriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class SamResolverProvider(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>
) : SamConversionResolver {
    private val descriptors: Iterable<Any> = samWithReceiverResolvers
    /**
     * Created by the supplied storage manager and able to hold null for a name.
     */
    private val cache: CacheWithNullableValues<FqName, ClassDescriptor> = storageManager.createCacheWithNullableValues()
}
