package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.name.Name as ItemValue
import kotlin.Function1 as OneArgFunction

interface RecordRepository {
    /**
     * Returns keys whose values satisfy the filter for the given key.
     */
    fun query(key: ItemKey, filter: OneArgFunction<in ItemValue, Boolean>): Collection<ItemKey>
    fun getRecords(key: ItemKey): List<ReflectiveElement>
}
