package com.hihonor.smartservice.biz.search.data

import unnamed.SearchDataType

/**
 * The search card's database: one table per [SearchDataType], addressed with lists of its
 * entities.
 */
interface SearchDbRepository {
    /**
     * dbType picks the table, and every element of the list must be that table's entity type. The
     * list itself may be null.
     */
    suspend fun delData(dbType: SearchDataType, dataList: List<Any>?)

    suspend fun insertDataList(dbType: SearchDataType, dataList: List<Any>?)

    /**
     * Never returns null; an empty table gives an empty list.
     */
    suspend fun queryData(dbType: SearchDataType): List<Any>

    suspend fun upDateDataList(dbType: SearchDataType, dataList: List<Any>?)

    suspend fun updateData(dbType: SearchDataType, data: Any?)
}
