/*
 * Stamps analytics maps with a per-category sequence number. Type 0 uses the operation counter,
 * type 1 the maintenance counter, and any other type leaves the map untouched. Both counters are
 * shared object state guarded by the object's monitor via @Synchronized.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.Logger
import java.util.LinkedHashMap

object HaReqManager {
    /**
     * Starts at -128; after 256 increments a counter wraps from 127 back to -128, so the sequence
     * cycles.
     */
    private var mOperationSeq = Byte.MIN_VALUE
    private var mMaintenanceSeq = Byte.MIN_VALUE

    fun dealWithMapByType(type: Int, map: LinkedHashMap<String, String>) {
        when (type) {
            0 -> {
                Logger.d("[HiAnalyticsSDKHelper]dealWithMapByType")
                refreshOperationSeq(map)
            }

            1 -> {
                Logger.d("[HiAnalyticsSDKHelper]dealWithMapByType")
                refreshMaintenanceSeq(map)
            }
        }
    }

    @Synchronized
    fun refreshOperationSeq(map: LinkedHashMap<String, String>) {
        Logger.d("[HiAnalyticsSDKHelper]refreshOperationSeq")
        // put overwrites any existing seq entry; the value is written before the increment, so the
        // first call stores -128.
        map.put("seq", mOperationSeq.toString())
        // 循环累加
        mOperationSeq++
    }

    @Synchronized
    fun refreshMaintenanceSeq(map: LinkedHashMap<String, String>) {
        Logger.d("[HiAnalyticsSDKHelper]refreshMaintenanceSeq")
        map.put("seq", mMaintenanceSeq.toString())
        // 循环累加
        mMaintenanceSeq++
    }
}
