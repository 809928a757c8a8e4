/*
 * Forwards messages to Logger under the smart_card tag and also writes that tag into each message
 * text, keeping this module's logs easy to filter.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.Logger

object L {
    private const val TAG = "smart_card"

    fun v(msg: String?, vararg args: Any) {
        Logger.v(TAG, "$TAG->$msg", *args)
    }

    fun i(msg: String?, vararg args: Any) {
        Logger.i(TAG, "$TAG->$msg", *args)
    }

    fun d(msg: String?, vararg args: Any?) {
        Logger.d(TAG, "$TAG->$msg", *args)
    }

    fun e(msg: String?, vararg args: Any) {
        Logger.e(TAG, "$TAG->$msg", *args)
    }

    /**
     * Logs the throwable twice: once with its message added to the text, and once on its own.
     */
    fun e(ex: Throwable?) {
        Logger.e(TAG, ex, "$TAG->has Throwable:${ex?.message}")
        Logger.e(TAG, ex)
    }

    fun e(ex: Throwable?, msg: String?, vararg arg: Any) {
        Logger.e(TAG, ex, "$TAG->$msg", *arg)
    }

}
