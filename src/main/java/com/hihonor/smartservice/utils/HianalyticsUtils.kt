/*
 * Validates analytics input before use. checkMap rejects empty maps, maps whose only entry is a
 * constants key, and oversized maps; checkOnEvent bounds the event id length. Each failure logs a
 * warning and returns false.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.Logger

/**
 * 文件说明：数据校验工具类
 */
object HianalyticsUtils {
    const val KB = 1024
    const val CONSTANT_1024 = 1024
    const val MAX_STRING_LENGTH = 256
        /**
         * 204800, compared against the length of the map's toString() text, not a byte count.
         */
        const val MAP_LENGTH = KB * 200


    const val CONSTANTS = "constants"
    const val UNDERLINE_CONSTANTS = "_" + CONSTANTS
    /**
     * 校验参数mapValue
     *
     * @param mapValue: 入参
     *
     * @return true:  Map 数据 长度，大小等校验通过.
     * false: Map 数据 长度，大小等校验失败.
     */
    fun checkMap(mapValue: Map<String, String>): Boolean {
        if (mapValue.isEmpty()) {
            Logger.w("mapValue has not data.so,The data will be empty")
            return false
        } else if (mapValue.size == 1 &&
            (mapValue[CONSTANTS] != null || mapValue[UNDERLINE_CONSTANTS] != null)
        ) {
            // Applies only when the map has exactly one entry; a constants key next to other keys
            // passes.
            Logger.w("The can't be constants or $UNDERLINE_CONSTANTS")
            return false
        } else if (mapValue.toString().length > MAP_LENGTH || mapValue.size > 2 * CONSTANT_1024
        ) {
            // Rejected when toString() exceeds 204800 characters or the map holds more than 2048
            // entries.
            Logger.w("Map data is too big!")
            return false
        }
        return true
    }

    /**
     * 校验事件ID
     *
     * @param eventId：事件ID
     *
     * @return true:  参数校验通过/false:  参数校验失败
     */
    fun checkOnEvent(eventId: String): Boolean {
        // 为空则返回
        if (eventId.isEmpty()) {
            Logger.w("EventId is unreasonable，please check it again")
            return false
        } else if (eventId.length > MAX_STRING_LENGTH) {
            // An id of exactly 256 characters still passes.
            Logger.w("EventId is too long!")
            return false
        }
        return true
    }

}
