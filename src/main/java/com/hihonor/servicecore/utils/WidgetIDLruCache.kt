/*
 * Keeps widget ids in SharedPreferences along with the time each was saved, and evicts entries
 * older than a given age. save writes key to id in one file and "key/id" to millis in a second
 * file. deleteDataTimestamp walks the second file, removes stale entries from both files and
 * returns the evicted ids. A last-run time kept in a third file limits how often that sweep runs.
 * Writes use apply, so they are asynchronous.
 */
package com.hihonor.servicecore.utils

import android.content.Context
import android.content.SharedPreferences

object WidgetIDLruCache {
    private const val TAG = "WidgetIDLruCache"

    const val SP_LRU_CACHE_WIDGET_ID_FILE = "sp_lru_cache_hiboard_widget_id"
    private const val SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP = "sp_lru_cache_widget_id_time_stamp"

    // sp save update time stamp
    private const val SP_LRU_UPDATE_TIME_STAMP = "sp_lru_update_time_stamp"

    // sp key of the last update time
    private const val KEY_LRU_UP_DATE_TIME = "key_lru_update_time"

    /**
     * The value is in milliseconds despite the name: 1*24*60*60*1000 = 86,400,000, one day, the
     * interval checkTime24 uses when limitTime is not positive.
     */
    const val DEFAULT_SP_SECONDS = (1 * 24 * 60 * 60 * 1000).toLong()

    /**
     * Three days in milliseconds: 259,200,000.
     */
    const val DEFAULT_TIME_DAYS = (3 * 24 * 60 * 60 * 1000).toLong()

    /**
     * 使用SharedPreferences存储数据value 并存储时间戳
     * key widgetID widgetName_time
     * @param key widgetID
     * @param value widgetId是否具备唯一性？需要业务确认
     */
    fun save(
        ctx: Context,
        key: String,
        value: Int?,
    ) {
        // Empty keys and null ids are ignored without writing anything.
        if (key.isEmpty() || value == null) {
            return
        }

        val spRelationShip = getSharedPreferences(ctx, SP_LRU_CACHE_WIDGET_ID_FILE)
        // Timestamp keys join the caller's key and the id, e.g. key "w1" with id 7 gives "w1/7",
        // so getSubstringAfterLast can recover the id.
        val spTimeStamp = getSharedPreferences(ctx, SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP)

        val relationShipEditor = spRelationShip?.edit()
        val timeStampEditor = spTimeStamp?.edit()
        if (find(ctx, value)) {
            // 数据存在 更新对应value的时间戳
            saveUpdateTimeStamp(ctx, key, value)
        } else {
            // 数据不存在
            timeStampEditor?.putLong("$key/$value", System.currentTimeMillis())
            relationShipEditor?.putInt(key, value)
            // Each editor is applied separately, so the two files are not updated together
            // atomically.
            relationShipEditor?.apply()
            timeStampEditor?.apply()
        }
    }

    /**
     * 根据ID删除存储的delHiBoardID
     * @param key widgetID
     */
    private fun delete(
        ctx: Context,
        spName: String,
        key: String,
    ) {
        if (spName.isEmpty()) {
            return
        }
        val sp = getSharedPreferences(ctx, spName)
        sp?.edit()?.remove(key)?.apply()
    }

    /**
     * 根据 timeStamp 补位存储时间戳，删除数据与对应存储时间戳数据关系
     * @param key time stamp entry key (key/widgetId)
     */
    private fun deleteDataTimestampRelationShip(
        ctx: Context,
        key: String,
    ): Int? {
        // For example "w1/7" gives "7"; a key ending in '/' gives empty, and nothing is deleted.
        val delWidgetId = getSubstringAfterLast(key)
        if (delWidgetId.isEmpty()) {
            return null
        }
        try {
            val allRelationShipData = getAll(ctx, SP_LRU_CACHE_WIDGET_ID_FILE) as Map<String, Int>
            // Stops at the first key whose id text matches, so if several keys share an id, only
            // that one relation is removed.
            allRelationShipData.forEach { (k, v) ->
                if (delWidgetId == v.toString()) {
                    // delete widgetId
                    delete(ctx, SP_LRU_CACHE_WIDGET_ID_FILE, k)
                    // delete widgetId-timestamp
                    delete(ctx, SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP, key)
                    // This return inside the inline forEach exits the whole function and reports
                    // the evicted id.
                    return v
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "deleteDataRelationShip", e.message.toString())
        }
        return null
    }

    /**
     * 根据 timeStamp 补位存储时间戳，删除数据小于该时间的数据
     * @param deleteTimeStamp: delete widgetId time stamp
     */
    private fun deleteHours(
        ctx: Context,
        deleteTimeStamp: Long,
    ): List<Int>? {
        val currentTime = System.currentTimeMillis()
        // The run time is recorded before the argument check, so even a call with a non-positive
        // age restarts the sweep interval.
        saveTime(ctx, KEY_LRU_UP_DATE_TIME, currentTime)

        if (deleteTimeStamp <= 0) {
            return null
        }
        val deleteWidgetIds: MutableList<Int> = mutableListOf()
        try {
            // Entries stamped before this cutoff are stale, e.g. now 1,000,000,000 minus age
            // 86,400,000 gives 913,600,000.
            val supportDeleteWidgetDataTime = currentTime - deleteTimeStamp
            val allTimeStampData = getAll(ctx, SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP) as Map<String, Long>

            allTimeStampData.forEach { (k, v) ->
                if (v < supportDeleteWidgetDataTime) {
                    // Stale keys whose id has no relation entry are skipped, and their timestamp
                    // entry stays.
                    deleteDataTimestampRelationShip(ctx, k)?.let {
                        deleteWidgetIds.add(it)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "deleteHours", e.message.toString())
        }

        // An empty list means the sweep ran but evicted nothing.
        return deleteWidgetIds
    }

    /**
     * 根据 delHiBoardID 查找是否存在时间戳记录
     * delHiBoardID 是否唯一？
     */
    private fun find(ctx: Context, delHiBoardID: Any?): Boolean {
        // Compares the text after the last '/' of each timestamp key with delHiBoardID using
        // equals; unavailable prefs count as not found.
        val allTimeStampData = getAll(ctx, SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP)
        allTimeStampData?.forEach { (k, _) ->
            if (getSubstringAfterLast(k) == delHiBoardID) {
                return true
            }
        }
        return false
    }

    // 核心工具函数：获取SharedPreferences实例
    private fun getSharedPreferences(
        context: Context,
        fileName: String,
    ): SharedPreferences? {
        return try {
            // Only IllegalStateException is caught, and the null result turns callers' ?. chains
            // into no-ops.
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        } catch (e: IllegalStateException) {
            Logger.e(TAG, "getSharedPreferences", e.message.toString())
            null
        }
    }

    // 核心工具函数：获取SharedPreferences实例 数据
    private fun getAll(
        ctx: Context,
        fileName: String,
    ): Map<String, *>? {
        if (fileName.isEmpty()) {
            // An empty file name gives an empty map rather than null.
            return mutableMapOf<String, Any>()
        }
        return getSharedPreferences(ctx, fileName)?.all
    }

    // 核心工具函数：存储时间戳
    private fun saveTime(
        context: Context,
        key: String,
        time: Long,
    ) {
        if (key.isEmpty()) {
            return
        }

        val spRelationShip = getSharedPreferences(context, SP_LRU_UPDATE_TIME_STAMP)
        val relationShipEditor = spRelationShip?.edit()
        relationShipEditor?.putLong(key, time)
        relationShipEditor?.apply()
    }

    // 更新存储时间戳（为-更新时间戳）
    private fun saveUpdateTimeStamp(
        context: Context,
        key: String,
        delWidgetID: Any?,
    ) {
        if (key.isEmpty()) {
            return
        }
        val spRelationShip = getSharedPreferences(context, SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP)
        val relationShipEditor = spRelationShip?.edit()
        // Uses the same "key/id" form as save, so the entry's age restarts from now.
        relationShipEditor?.putLong("$key/$delWidgetID", System.currentTimeMillis())
        relationShipEditor?.apply()
    }

    // 核心工具函数：取出数值
    private fun getLong(
        ctx: Context,
        fileName: String,
        key: String,
        defValue: Long,
    ): Long {
        if (fileName.isEmpty() || key.isEmpty()) {
            return defValue
        }
        // A missing key or unavailable prefs both fall back to defValue.
        return getSharedPreferences(ctx, fileName)?.getLong(key, defValue) ?: defValue
    }

    /**
     * time is the maximum entry age in ms, and limitTime is the minimum gap between sweeps.
     * Returns the evicted ids, or null when the sweep is skipped or time is not positive.
     */
    fun deleteDataTimestamp(
        context: Context,
        time: Long,
        limitTime: Long,
    ): List<Int>? {
        // 查询存储时间戳 优化查询次数，避免每次查询都请求所有数据 default value 86400000L =24*60*60*1000
        val lastTimeStamp = getLong(context, SP_LRU_UPDATE_TIME_STAMP, KEY_LRU_UP_DATE_TIME, 0L)
        // With no recorded sweep, one runs at once.
        if (lastTimeStamp == 0L) {
            return deleteHours(context, time)
        }
        return if (checkTime24(lastTimeStamp, limitTime)) {
            deleteHours(context, time)
        } else {
            null
        }
    }

    private fun checkTime24(timeStamp: Long, upDateTimeStamp: Long): Boolean {
        // Because of abs, a last-run time in the future also counts by its distance. For example,
        // a run two days ago with limitTime 0 gives 172,800,000 > 86,400,000, which is true.
        return Math.abs(System.currentTimeMillis() - timeStamp) > if (upDateTimeStamp <= 0) {
            DEFAULT_SP_SECONDS
        } else {
            upDateTimeStamp
        }
    }

    private fun getSubstringAfterLast(key: String): String {
        // A key with no '/' is returned whole.
        return key.substringAfterLast("/")
    }
}
