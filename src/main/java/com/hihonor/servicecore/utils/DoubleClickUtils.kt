/*
 * Debounces clicks by remembering, for each key, the millisecond time of the last accepted click,
 * and reports a click as repeated when it arrives within an interval, 800 ms unless one is given.
 * Keys are view ids or hash codes, kept in an LruCache of 10 entries, so evicted keys count as
 * first clicks again. The no-argument variant uses the single lastTime field instead. A stored
 * time moves forward only on accepted clicks, so a burst of taps is measured from its first tap.
 */
package com.hihonor.servicecore.utils

import android.util.LruCache
import android.view.MenuItem
import android.view.View

object DoubleClickUtils {
    private const val TAG = "DoubleClickUtils"
    private const val MAX_SIZE = 10
    private const val BREAK_TIME = 800
    /**
     * Dividing System.nanoTime by this value gives milliseconds on a monotonic clock.
     */
    private const val UNIT_TIME = 1000000
    private var lastTime: Long = 0

    private val LAST_CLICK_MAP = LruCache<Int, Long>(MAX_SIZE)

    /**
     * When hashCode is false, the key is the view id, so views sharing an id (for example
     * View.NO_ID) share one timer. A null view returns true. Example: clicks at 1000 ms and 1500
     * ms give 500 ≤ 800, so the result is true and the stored time stays 1000; a click at 1900 ms
     * gives 900 > 800, so it is accepted.
     */
    fun isDoubleClick(view: View?, hashCode: Boolean = false, intervalTime: Int? = null): Boolean {
        var isDoubleClick = true
        view?.run {
            val viewId = if (hashCode) this.hashCode() else id
            val lastClickTime = LAST_CLICK_MAP[viewId]
            val currentTime = System.nanoTime() / UNIT_TIME
            if (null == lastClickTime) {
                isDoubleClick = false
                LAST_CLICK_MAP.put(viewId, currentTime)
            } else {
                val breakTimePara = intervalTime ?: BREAK_TIME
                val timeInterval: Long = currentTime - lastClickTime
                // The comparison is strict, so a click exactly breakTimePara ms after the last one
                // still counts as a double click.
                if (timeInterval > breakTimePara) {
                    isDoubleClick = false
                    LAST_CLICK_MAP.put(viewId, currentTime)
                } else {
                    isDoubleClick = true
                }
            }
        }
        return isDoubleClick
    }

    fun isDoubleClick(intervalTime: Int? = null): Boolean {
        var isDoubleClick = false
        val currentTime = System.nanoTime() / UNIT_TIME
        // A lastTime of 0 means there has been no click yet; the first click is only recorded and
        // returns false.
        if (lastTime != 0L) {
            val breakTimePara = intervalTime ?: BREAK_TIME
            val timeInterval: Long = currentTime - lastTime
            if (timeInterval > breakTimePara) {
                isDoubleClick = false
                lastTime = currentTime
            } else {
                isDoubleClick = true
            }
        } else {
            lastTime = currentTime
        }
        return isDoubleClick
    }

    /**
     * Keys the menu item by its hashCode and uses the default 800 ms interval. A null item returns
     * true.
     */
    fun isDoubleClick(view: MenuItem?): Boolean {
        var isDoubleClick = true
        view?.run {
            isDoubleClick = setDoubleClick(true, hashCode(), BREAK_TIME)
        }
        return isDoubleClick
    }

    /**
     * The isDoubleClick argument is returned only when the key is found within the interval. A
     * missing key or an expired interval returns false and stores the current time.
     */
    private fun setDoubleClick(isDoubleClick: Boolean, viewId: Int, breakTimePara: Int): Boolean {
        val lastClickTime = LAST_CLICK_MAP[viewId]
        val currentTime = System.nanoTime() / UNIT_TIME
        var isDoubleClickPara = isDoubleClick
        if (null == lastClickTime) {
            isDoubleClickPara = false
            LAST_CLICK_MAP.put(viewId, currentTime)
        } else {
            val timeInterval: Long = currentTime - lastClickTime
            if (timeInterval > breakTimePara) {
                isDoubleClickPara = false
                LAST_CLICK_MAP.put(viewId, currentTime)
            }
        }
        return isDoubleClickPara
    }
}
