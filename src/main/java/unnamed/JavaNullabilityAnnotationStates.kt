package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates as ValueProvider
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt.findValueForMostSpecificFqname as valueForSpecificFqname
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as StorageProvider

class JavaNullabilityAnnotationStates<T : Any>(val states: Map<ItemKey, T?>) : ValueProvider<T?> {
    private val storageManager = StorageProvider("Java nullability annotation states")
    /**
     * Each fqName is computed once by valueForSpecificFqname and then served from the memo.
     */
    private val cache = storageManager.createMemoizedFunctionWithNullableValues { fqName: ItemKey -> valueForSpecificFqname(fqName, states) }

    override fun get(fqName: ItemKey): T? = cache.invoke(fqName)
}
