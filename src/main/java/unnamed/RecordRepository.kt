package unnamed

interface RecordRepository {
    /**
     * Returns keys whose values satisfy the filter for the given key.
     */
    fun query(key: ItemKey, filter: OneArgFunction<in ItemValue, Boolean>): Collection<ItemKey>
    fun getRecords(key: ItemKey): List<ReflectiveElement>
}
