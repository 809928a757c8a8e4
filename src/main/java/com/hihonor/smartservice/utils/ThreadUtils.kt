/*
 * Runs blocks on one lazily created HandlerThread, turned into a coroutine dispatcher so an
 * optional delay suspends rather than blocks. Every block shares that thread, so no two blocks run
 * at once.
 */
package com.hihonor.smartservice.utils

import android.os.Handler
import android.os.HandlerThread
import com.hihonor.servicecore.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ThreadUtils {
    private val oneWorkHandler by lazy {
        HandlerThread("one" + AppUtils.APP_VERSION_CODE).apply {
            // The thread must be started before its looper is read, since an unstarted
            // HandlerThread has no looper to give Handler.
            start()
        }.run {
            Handler(this.looper)
        }
    }

    private val oneWorkerScope by lazy { CoroutineScope(oneWorkHandler.asCoroutineDispatcher()) }

    fun launchWithOneThread(delayTime: Long = 0, block: () -> Unit) {
        oneWorkerScope.launch {
            // A delayTime of zero or less skips the delay. A positive one frees the thread for
            // other queued blocks while waiting.
            if (delayTime > 0) delay(delayTime)
            block()
        }
    }
}
