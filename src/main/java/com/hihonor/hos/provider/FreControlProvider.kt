package com.hihonor.hos.provider

import com.hihonor.hos.provider.model.FreControlResult
import com.hihonor.hos.utils.HosLog

/**
 * The app's provider through which the host reports frequency-control results; it keeps the
 * latest list the host sent.
 */
class FreControlProvider : HosBaseContentProvider() {

    override fun onFreControlSuccess(triggers: List<FreControlResult>?) {
        // A null list from the host is kept as empty, so readers never see null.
        latestResults = triggers ?: emptyList()
        HosLog.logInfo("FreControlProvider->onFreControlSuccess size:%s", latestResults.size)
    }

    /**
     * A failure keeps the previous results.
     */
    override fun onFreControlFail(code: Int, message: String) {
        HosLog.logError("FreControlProvider->onFreControlFail code:%s,message:%s", code, message)
    }

    companion object {
        /**
         * Volatile, so a list set on one thread is seen at once on others; the list is replaced
         * whole.
         */
        @Volatile
        @JvmStatic
        var latestResults: List<FreControlResult> = emptyList()
            /**
             * Only the provider sets it.
             */
            private set
    }
}
