/*
 * Opens an H5 deep link by starting an ACTION_VIEW intent for the link's deepLink, and reports the
 * outcome as a JumpLinkResult. doJumpAbility always runs verifyJumpAbility first. Verification
 * rejects an empty deepLink with 20022, and rejects a link that AppUtils.isUriHasResolve does not
 * accept with 1004. Any verify failure becomes a single code 200. After the start call, getDistPkg
 * asks the PackageManager which packages match the same intent and joins them into distPkgName. A
 * start that throws ActivityNotFoundException maps to 201 and any other Throwable to 10000; each
 * result is logged before it is returned.
 */
package com.hihonor.smartservice.utils.link.subdivide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.smartservice.utils.link.IJumpLinkAbility
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * Description: H5跳转能力
 */
class BH5LinkAbility(private val link: IH5Link) : IJumpLinkAbility {
    companion object {
        private const val TAG = "BH5LinkAbility"
    }

    /**
     * ##  主动查询应用分发渠道
     * @note 设计考虑到可能有多个不同分发渠道的应用安装，返回多个分发渠道信息，以","分割
     * @return 该URLScheme对应的应用的分发渠道信息
     */
    private fun getDistPkg(context: Context, intent: Intent): String{
        val pkgManager = context.packageManager
        // Flags 0 adds no extra match filtering, so the query lists every activity that can take
        // the intent, not just one of them.
        val resolves = pkgManager.queryIntentActivities(intent, 0)
        val stringBuffer = StringBuffer()
        if (resolves.isNotEmpty()) {
            resolves.forEach {
                val pkgName = it.activityInfo.packageName
                if (pkgName.isNotEmpty() && !stringBuffer.contains(pkgName)) {
                    stringBuffer.append(pkgName)
                    stringBuffer.append(",")
                }
            }
        }
        // Remove the last comma
        return if (stringBuffer.isNotEmpty()) stringBuffer.substring(0, stringBuffer.length - 1)
        else ""
    }

    override fun doJumpAbility(context: Context): JumpLinkResult {
        val appName = link.appName
        val deepLink = link.deepLink
        val verifyResult = verifyJumpAbility(context)
        // Only code 200 and a generic message reach the caller here. The specific 20022 or 1004
        // reason is kept only in verifyJumpAbility's log line.
        if (!verifyResult.isSuccess) {
            return JumpLinkResult(
                code = 200,
                data = link,
                message = "verity link ability is not support"
            ).also {
                val code = it.code
                val linkType = it.data?.linkType
                val message = it.message
                Logger.e("$TAG->doJumpAbility->code:$code,linkType:$linkType,message:$message")
            }
        }
        try {
            // deepLink is non-empty at this point because verification passed. A link that cannot
            // be opened shows up only when the activity is started.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            // NEW_TASK is needed because context may not be an Activity, and Android refuses a
            // plain start from a non-Activity context.
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            context.startActivitySafely(intent)
            return JumpLinkResult(
                0,
                data = link,
                distPkgName = getDistPkg(context, intent),
            ).also {
                val code = it.code
                val linkType = it.data?.linkType
                val message = it.message
                Logger.i("$TAG->doJumpAbility->code:$code,linkType:$linkType,message:$message")
            }
        } catch (e: ActivityNotFoundException) {
            Logger.e("$TAG", e)
            return JumpLinkResult(
                code = 201,
                data = link,
                message = "$appName:jump activity not found"
            ).also {
                val code = it.code
                val linkType = it.data?.linkType
                val message = it.message
                Logger.e("$TAG->doJumpAbility->code:$code,linkType:$linkType,message:$message")
            }
        } catch (e: Throwable) {
            Logger.e("$TAG", e)
            return JumpLinkResult(
                code = 10000,
                data = link,
                message = "$appName:jump has unknown exception"
            ).also {
                val code = it.code
                val linkType = it.data?.linkType
                val message = it.message
                Logger.e("$TAG->doJumpAbility->code:$code,linkType:$linkType,message:$message")
            }
        }
    }

    /**
     * Verification reads only the link, never the context. The empty check must come first so that
     * isUriHasResolve always receives a non-null, non-empty string.
     */
    override fun verifyJumpAbility(context: Context): VerifyLinkResult {
        val appName = link.appName
        val deepLink = link.deepLink
        if (deepLink.isNullOrEmpty()) {
            Logger.e("${TAG}->verifyJumpAbility->$appName:deeplink is null")
            return VerifyLinkResult(code = 20022, message = "$appName:deeplink is null")
        }
        if (!AppUtils.isUriHasResolve(deepLink)) {
            Logger.e("${TAG}->verifyJumpAbility->$appName:deepLink has no resolve")
            return VerifyLinkResult(code = 1004, message = "$appName:deepLink:$deepLink has no resolve")
        }
        // A bare code 0 is the success result that doJumpAbility continues on.
        return VerifyLinkResult(0)
    }
}
