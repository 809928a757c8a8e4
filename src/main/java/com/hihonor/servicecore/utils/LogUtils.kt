package com.hihonor.servicecore.utils

/**
 * Format-style logging: the message is a format string that is filled from args, written
 * through [Logger].
 */
object LogUtils {
    /**
     * Every line goes out under this one tag, whatever the caller.
     */
    private const val TAG = "LogUtils"

    fun d(format: String?, vararg args: Any?) = Logger.d(TAG, format, *args)

    fun i(format: String?, vararg args: Any?) = Logger.i(TAG, format, *args)

    fun e(format: String?, vararg args: Any?) = Logger.e(TAG, format, *args)
}
