package unnamed

import android.util.Log

/**
 * The recall SDK's log, under one tag. The dialog code uses the short names d/i/e.
 */
object RecallLogger {
    /**
     * All messages go under this one tag. d, i and e forward to debug, info and error.
     */
    private const val TAG = "Recall"

    fun debug(message: String) = Log.d(TAG, message)

    fun info(message: String) = Log.i(TAG, message)

    fun warn(message: String) = Log.w(TAG, message)

    fun error(message: String) = Log.e(TAG, message)

    fun d(message: String) = debug(message)

    fun i(message: String) = info(message)

    fun e(message: String) = error(message)
}
