/*
 * Finds and caches the name of the current process and its suffix, and checks foreground and
 * main-process state. getCurrentProcessName tries three sources in turn:
 * Application.getProcessName on API 28+, then reflection on ActivityThread, then a scan of running
 * processes for this pid. It keeps the first non-empty answer in currentProcessName.
 * getProcessShortName and isMainProcess both build on that name.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log

/**
 * process util
 */
object ProcessUtils {
    /**
     * An empty or null value is not trusted as cached, so each call retries every source until one
     * gives a non-empty name.
     */
    private var currentProcessName: String? = null
    /**
     * Once set, even to "", it is returned as is and never recomputed.
     */
    private var processShortName: String? = null

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            val declaredMethod = Class.forName("android.app.ActivityThread",
                false, Application::class.java.classLoader).getDeclaredMethod("currentProcessName",
                *arrayOfNulls(0))
            declaredMethod.isAccessible = true
            // currentProcessName is static, so the receiver is null; a non-String result leaves
            // the name null.
            val invoke = declaredMethod.invoke(null, *arrayOfNulls(0))
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            // Any failure only logs and returns null, so the caller moves on to the pid scan.
            Log.e("ProcessUtils", e.message.orEmpty())
        }
        return processName
    }

    private fun getCurrentProcessNameByApplication(): String? {
        return if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
    }

    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String {
        // A null process list, or no entry with this pid, yields "" rather than null.
        for (processInfo in (context.getSystemService("activity") as
            ActivityManager).runningAppProcesses ?: return "") {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return ""
    }

    fun getCurrentProcessName(context: Context): String? {
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getCurrentProcessNameByApplication()
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getCurrentProcessNameByActivityThread()
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getProcessName(context, Process.myPid())
        return currentProcessName
    }

    fun getProcessShortName(context: Context?): String {
        if (processShortName != null) {
            return processShortName!!
        }
        if (context == null) {
            return ""
        }
        // This also overwrites the shared currentProcessName cache.
        currentProcessName = getCurrentProcessName(context)
        if (currentProcessName.isNullOrEmpty() || TextUtils.equals(context.packageName,
                currentProcessName)) {
            processShortName = ""
            return ""
        }
        val processName: String? = currentProcessName
        val indexOf: Int = processName?.indexOf(":") ?: -1
        if (indexOf < 0) {
            processShortName = ""
            return ""
        }
        // For "com.example:push" the colon is at index 11, so the result is ":push", keeping the
        // colon.
        processShortName = currentProcessName?.substring(indexOf)
        return processShortName!!
    }

    fun isRunningForeground(context: Context): Boolean {
        val runningAppProcesses = (context.getSystemService("activity") as
            ActivityManager).runningAppProcesses ?: return false
        val packageName: String = context.applicationInfo.packageName
        for (processInfo in runningAppProcesses) {
            // 100 equals RunningAppProcessInfo.IMPORTANCE_FOREGROUND; the name match ignores case,
            // so only the process named after the package counts.
            if (packageName.equals(processInfo.processName,
                    true) && processInfo.importance == 100) {
                return true
            }
        }
        return false
    }

    /**
     * 验证是否是主进程
     */
    fun isMainProcess(context: Context): Boolean {
        return TextUtils.equals(context.packageName, getCurrentProcessName(context))
    }
}
