package com.hihonor.smartservice.utils.link.utils.wechat

import android.os.Build

/**
 * Runs a task only on devices at or above the given API level.
 */
object ApiTask {
    fun doTask(minApiLevel: Int, task: () -> Unit) {
        // Below minApiLevel the task is silently skipped, with no fallback.
        if (Build.VERSION.SDK_INT >= minApiLevel) {
            task()
        }
    }
}
