package unnamed

import com.hihonor.servicecore.utils.Logger

/**
 * Log of the recall SDK under one tag. The dialog code uses the short names d/i/e.
 */
object RecallLogger {
    private const val TAG = "Recall"

    fun debug(message: String) = Logger.d(TAG, message)

    fun info(message: String) = Logger.i(TAG, message)

    fun warn(message: String) = Logger.w(TAG, message)

    fun error(message: String) = Logger.e(TAG, message)

    fun d(message: String) = debug(message)

    fun i(message: String) = info(message)

    fun e(message: String) = error(message)
}
