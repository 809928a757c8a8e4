package unnamed

import com.hihonor.servicecore.utils.Logger

/**
 * Verbose and warning logs appear only in debug builds. Info and error logs always appear,
 * untagged ones under SEARCH_TAG.
 */
object SearchLogger {

    internal fun logVerbose(message: String) {
        if (BuildConfig.DEBUG) Logger.v(message)
    }

    internal fun logVerboseTagged(tag: String, message: String) {
        if (BuildConfig.DEBUG) Logger.v(tag, message)
    }

    internal fun logError(message: String) {
        Logger.e("SEARCH_TAG", message)
    }

    internal fun logWarnTagged(tag: String, message: String) {
        if (BuildConfig.DEBUG) Logger.w(tag, message)
    }

    internal fun logInfo(message: String) {
        Logger.i("SEARCH_TAG", message)
    }

    internal fun logInfoTagged(tag: String, message: String) {
        Logger.i(tag, message)
    }

}
