/*
 * Lookup contract: query takes a key and a Name predicate and returns FqNames, and getRecords
 * returns the elements stored for a key.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.Function1

interface RecordRepository {
    fun query(key: FqName, filter: Function1<in Name, Boolean>): Collection<FqName>
    fun getRecords(key: FqName): List<ReflectiveElement>
}
