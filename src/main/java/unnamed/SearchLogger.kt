/*
 * Routes search logging to Logger: verbose and warning output happens only in debug builds, while
 * info and error always log, under SEARCH_TAG when no tag is given. The public methods are aliases
 * that forward to the internal helpers, and instance and logger both return the object itself.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicerecommend.BuildConfig

object SearchLogger {

    internal fun logVerbose(message: String) {
        if (BuildConfig.DEBUG) Logger.v(message)
    }

    internal fun logVerboseTagged(tag: String, message: String) {
        if (BuildConfig.DEBUG) Logger.v(tag, message)
    }

    /**
     * Error and info are not gated by BuildConfig.DEBUG, so they reach release logs too.
     */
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

    val instance get() = this

    val logger get() = this

    fun log(message: String) = logInfo(message)

    fun log(tag: String, message: String) = logInfoTagged(tag, message)

    fun info(message: String) = logInfo(message)

    fun info(tag: String, message: String) = logInfoTagged(tag, message)

    fun taggedInfo(tag: String, message: String) = logInfoTagged(tag, message)

    /**
     * Like logDebug and taggedDebug, this produces nothing in release builds.
     */
    fun debug(message: String) = logVerbose(message)

    fun debug(tag: String, message: String) = logVerboseTagged(tag, message)

    fun logDebug(message: String) = logVerbose(message)

    fun taggedDebug(tag: String, message: String) = logVerboseTagged(tag, message)

    fun warn(tag: String, message: String) = logWarnTagged(tag, message)

    fun error(message: String) = logError(message)

    fun e(message: String) = logError(message)

    /**
     * Unlike error(message), these two pass the caller's tag straight to Logger instead of
     * SEARCH_TAG.
     */
    fun error(tag: String, message: String) = Logger.e(tag, message)

    fun errorWithTag(tag: String, message: String) = Logger.e(tag, message)

}
