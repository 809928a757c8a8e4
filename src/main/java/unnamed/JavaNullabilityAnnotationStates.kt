/*
 * Answers annotation-state queries by fully qualified name from the given map through
 * findValueForMostSpecificFqname. A memoised function created by a lock-based storage manager
 * keeps each result, null included, so later edits to the map do not change answers that are
 * already cached.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt.findValueForMostSpecificFqname
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class JavaNullabilityAnnotationStates<T : Any>(val states: Map<FqName, T?>) : NullabilityAnnotationStates<T?> {
    private val storageManager = LockBasedStorageManager("Java nullability annotation states")
    /**
     * Each fqName is computed once by findValueForMostSpecificFqname and then served from the memo.
     */
    private val cache = storageManager.createMemoizedFunctionWithNullableValues { fqName: FqName -> findValueForMostSpecificFqname(fqName, states) }

    override fun get(fqName: FqName): T? = cache.invoke(fqName)
}
