/*
 * Debounces repeated actions per key. An action is valid only when more than BREAK_TIME ms of
 * elapsedRealtime have passed since the last accepted action for that key.
 */
package com.hihonor.smartservice.utils

import android.os.SystemClock
import android.util.LruCache

object ValidActionUtil {
    private const val BREAK_TIME = 500
    /**
     * Holds at most 10 keys. An evicted key is treated as never seen, so its next action is valid.
     */
    private val LAST_CLICK_MAP = LruCache<String, Long>(10)

    fun isValidAction(key: String = "default_key"): Boolean {
        val lastClickTime = LAST_CLICK_MAP.get(key)
        val currentClickTime = SystemClock.elapsedRealtime()
        val isValid = if (lastClickTime != null) {
            (currentClickTime - lastClickTime > BREAK_TIME).also {
                if (it) {
                    LAST_CLICK_MAP.put(key, currentClickTime)
                }
            }
        } else {
            // The first call for a key is always valid and starts its window.
            LAST_CLICK_MAP.put(key, currentClickTime)
            true
        }
        return isValid
    }
}
