/*
 * Asks WeChat about its capabilities and opens its features. getMMApiLevel reads the installed
 * app's metadata, and openMMScanner fires a shortcut intent. openOfflinePay formats a content URI,
 * queries WeChat's provider inside ApiTask.doTask and turns the returned cursor into an MMResult
 * code. isNullOrNil guards the appId before any provider access.
 */
package com.hihonor.smartservice.utils.link.utils.wechat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SensInfo
import com.hihonor.servicecore.utils.SensInfoLogUtils
import com.hihonor.servicecore.utils.startActivitySafely

object MMOpenApiCaller {
    /**
     * The first %s takes appId, and the second takes "1" or "0" from autoLogin.
     */
    private const val URI_FORMAT_OPEN_OFFLINE_PAY =
        "content://com.tencent.mm.sdk.comm.provider/openOfflinePay?appid=%s&autoLogin=%s"

    /**
     * retCode holds a RetCode value or the provider's own code. openOfflinePay never sets data.
     */
    class MMResult {
        var retCode = 0
        var data: Any? = null
    }

    /**
     * This holder lets the block run by ApiTask.doTask store the cursor so that openOfflinePay can
     * read it after the call.
     */
    class MMCursor {
        var cursor: Cursor? = null
    }

    /**
     * Returns wechat_ext_api_level when it is positive. Otherwise it returns 1 if
     * wechat_fun_support is a non-empty string, and 0 if not. For example, a level of 0 with a
     * support value of "x" gives 1. A missing WeChat package also gives 0.
     */
    fun getMMApiLevel(context: Context): Int = try {
        SensInfoLogUtils.printSensLog(
            SensInfo.sensInfo,
            "getMMApiLevel",
            "\u8bfb\u53d6\u5e94\u7528\u8f6f\u4ef6\u5217\u8868"
        )
        val meta =
            context.packageManager.getApplicationInfo(WechatUtils.Const.W_X_PKG, PackageManager.GET_META_DATA).metaData
        meta.getInt("wechat_ext_api_level", 0)
            .takeIf { it > 0 }
            ?: meta.getString("wechat_fun_support")?.takeIf { it.isNotEmpty() }?.run { 1 } ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    /**
     * Returns 1 once the intent has been handed to startActivitySafely, and -1 if building or
     * starting it throws.
     */
    fun openMMScanner(context: Context) = runCatching {
        Logger.d("openMMScanner no path")
        Intent("com.tencent.mm.action.BIZSHORTCUT").apply {
            putExtra("LauncherUI.From.Scaner.Shortcut", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            `package` = WechatUtils.Const.W_X_PKG
        }.let { context.startActivitySafely(it) }
        1
    }.getOrElse { Logger.e("openMMScanner failed", it); -1 }

    @SuppressLint("Recycle")
    fun openOfflinePay(
        context: Context,
        appId: String?,
        autoLogin: Boolean
    ): MMResult {
        val result = MMResult()
        // This value stands until one of the checks below replaces it.
        result.retCode = ConstantsMMExt.RetCode.RET_MM_INITIAL
        // A null or empty appId returns RET_NULL_ARGS (20) without touching the provider.
        if (isNullOrNil(appId)) {
            result.retCode = ConstantsMMExt.RetCode.RET_NULL_ARGS
            return result
        }
        val cursor: MMCursor = MMCursor()
        try {
            val uri = Uri.parse(
                (String.format(
                    URI_FORMAT_OPEN_OFFLINE_PAY,
                    appId,
                    if (autoLogin) "1" else "0"
                ))
            )
            // If the block does not run, returns early, or catches a RemoteException,
            // cursor.cursor stays null and the result becomes RET_NULL_CURSOR.
            ApiTask.doTask(
                Build.VERSION_CODES.JELLY_BEAN
            ) {
                try {
                    val unstableProvider =
                        context.contentResolver.acquireUnstableContentProviderClient(uri)
                    // This return leaves only the lambda, not openOfflinePay.
                    if (unstableProvider == null) {
                        return@doTask
                    }
                    cursor.cursor = unstableProvider.query(uri, null, null, null, null)
                } catch (e: RemoteException) {
                    Logger.w("exception in openOfflinePay 1, " + e.message)
                }
            }

            // The checks run in order: null cursor gives 16, no first row gives 18, zero columns
            // gives 17, and otherwise the retCode column is read. For example, a row whose retCode
            // is 1 yields RET_OK.
            if (cursor.cursor == null) {
                result.retCode = ConstantsMMExt.RetCode.RET_NULL_CURSOR
            } else if (!cursor.cursor!!.moveToFirst()) {
                result.retCode = ConstantsMMExt.RetCode.RET_CURSOR_MOVETOFIRST
            } else if (cursor.cursor!!.columnCount == 0) {
                result.retCode = ConstantsMMExt.RetCode.RET_EMPTY_CURSOR
            } else {
                val code: Int? = cursor.cursor?.getColumnIndex(ConstantsMMExt.ConstantsMMExt.COLUMN_NAME_RET_CODE)?.let {
                    cursor.cursor?.getInt(it)
                }

                if (code != null) {
                    result.retCode = code
                }

                if (code == ConstantsMMExt.RetCode.RET_OK) {
                    Logger.d("exception in openOfflinePay success!!!")
                }
            }

            // This closes the cursor on the normal path. The catch below closes it if an exception
            // interrupts this path.
            if (cursor.cursor != null) {
                cursor.cursor!!.close()
            }
        } catch (e: Exception) {
            Logger.w("exception in openOfflinePay 2, " + e.message)
            result.retCode = ConstantsMMExt.RetCode.RET_MM_EXCEPTION
            if (cursor.cursor != null) {
                try {
                    if (cursor.cursor != null) {
                        cursor.cursor!!.close()
                    }
                } catch (exp: Exception) {
                    Logger.w(e.message)
                }
            }
        }
        return result
    }

    /**
     * Returns true only for null or a zero-length string. A string of spaces counts as present.
     */
    fun isNullOrNil(value: String?): Boolean {
        var ret = false

        if (value == null || value.length == 0) {
            ret = true
        }

        return ret
    }
}
