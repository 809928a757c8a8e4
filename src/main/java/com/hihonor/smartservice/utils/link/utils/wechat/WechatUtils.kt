/*
 * Helpers for handing control to WeChat: an install check with type validation, and an activity
 * start with custom enter and exit animations. HonorWXContext sends its launches through
 * startActivityWithAnimation. Const holds the WeChat package and launcher names that the other
 * helpers use.
 */
package com.hihonor.smartservice.utils.link.utils.wechat

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SensInfo
import com.hihonor.servicecore.utils.SensInfoLogUtils
import com.hihonor.servicecore.utils.setBooleanFiled
import com.hihonor.servicecore.utils.startActivitySafely

object WechatUtils {
    /**
     * Builds animation options and asks setBooleanFiled to set mOverrideTaskTransition to true. If
     * that throws, the error is logged and the options are returned without it.
     */
    private fun makeCustomAnimation(context: Context, enterResId: Int, exitResId: Int): ActivityOptions =
        ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).apply {
            runCatching {
                setBooleanFiled(ActivityOptions::class.java, "mOverrideTaskTransition", true)
            }.getOrElse { Logger.e("WechatUtils", it) }
        }

    /**
     * Returns -1 when WeChat is missing or the type is unknown, and 22 for each of the three
     * WechatType values. logCallback runs only when WeChat is installed, before the type is
     * checked.
     */
    fun jumpToWechat(
        context: Context,
        type: Int,
        path: String = "",
        extra: String = "",
        logCallback: () -> Unit = {}
    ): Int {
        SensInfoLogUtils.printSensLog(
            SensInfo.sensInfo,
            "jumpToWechat",
            "\u8bfb\u53d6\u5e94\u7528\u8f6f\u4ef6\u5217\u8868"
        )
        return if (!AppUtils.isExistOfPackage(Const.W_X_PKG)) {
            -1
        } else {
            logCallback()
            when (type) {
                WechatType.WECHAT_MINI_PROGRAM,
                WechatType.WECHAT_SCANNER,
                WechatType.WECHAT_OFFLINE_PAY -> 22

                else -> run { Logger.w("WechatUtils:type = $type"); -1 }
            }
        }
    }

    /**
     * Returns false when the context or intent is null, or when no activity matches. On a
     * SecurityException it retries through startActivitySafely without animation and still returns
     * true.
     */
    fun startActivityWithAnimation(
        context: Context?,
        intent: Intent?,
        enter: Int,
        exit: Int
    ): Boolean {
        var ret = false
        if ((context != null) && (intent != null)) {
            try {
                ContextCompat.startActivity(
                    context,
                    intent,
                    makeCustomAnimation(context, enter, exit).toBundle()
                )
                ret = true
            } catch (e: ActivityNotFoundException) {
                Logger.e("WechatUtils", e)
            } catch (e: SecurityException) {
                context.startActivitySafely(intent)
                ret = true
            }
        }
        return ret
    }

    /**
     * W_X_PKG is the package used for install checks, metadata reads, intents and launch intents.
     */
    object Const {
        const val W_X_PKG = "com.tencent.mm"
        const val W_X_LAUNCHER = "com.tencent.mm.ui.LauncherUI"
    }

}
