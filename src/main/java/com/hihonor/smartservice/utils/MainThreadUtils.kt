/*
 * Runs a block on the Android main thread, which it detects by comparing the current looper with
 * the main looper.
 */
package com.hihonor.smartservice.utils

import android.os.Looper

import com.hihonor.servicecore.utils.Logger

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object MainThreadUtils {

    /**
     * Runs inline when already on the main thread; otherwise it only schedules the block on a new
     * MainScope and returns before the block runs.
     */
    fun launch(block: () -> Unit) {
        if (isMainThread()) {
            Logger.d("MainThreadUtils","当前已经在主线程")
            block()
        } else {
            Logger.d("MainThreadUtils","当前在子线程，开始切换主线程")
            MainScope().launch {
                block()
            }
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
