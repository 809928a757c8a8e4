/*
 * Opens a quick app by starting an ACTION_VIEW intent for its deep link. It follows the same
 * verify-then-start sequence as the other link abilities. verifyJumpAbility turns away an empty
 * deepLink with 20022 and a link that AppUtils.isUriHasResolve does not accept with 1004, and it
 * logs every outcome, including success, together with the link type. doJumpAbility collapses any
 * verify failure to 200. On success it reports the link's packName as the distribution package; a
 * start that throws ActivityNotFoundException maps to 201 and any other Throwable to 10000.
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
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * Description: 快应用跳转能力
 */
class BQuickAppLinkAbility(private val link: IQuickAppLink) : IJumpLinkAbility {
    companion object {
        private const val TAG = "BQuickAppLinkAbility"
    }

    override fun doJumpAbility(context: Context): JumpLinkResult {
        val appName = link.appName
        val deepLink = link.deepLink
        val verifyResult = verifyJumpAbility(context)
        val isSuccess = verifyResult.isSuccess
        // The specific verify code is dropped here. Callers see 200 and must read the verify log
        // to learn whether the link was empty or unresolvable.
        if (!isSuccess) {
            Logger.e("$TAG->doJumpAbility->verity link ability is not support")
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
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            // NEW_TASK allows starting from a context that is not an Activity, such as an
            // application or service context.
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            context.startActivitySafely(intent)
            return JumpLinkResult(
                code = 0,
                data = link,
                distPkgName = link.packName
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
     * Every return path builds its result first and logs code, link type and message from it
     * inside also. The log line therefore always matches what is returned.
     */
    override fun verifyJumpAbility(context: Context): VerifyLinkResult {
        val appName = link.appName
        val packName = link.packName
        val deepLink = link.deepLink
        if (deepLink.isNullOrEmpty()) {
            return VerifyLinkResult(
                code = 20022,
                message = "$packName:deeplink is null"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:${it.code},linkType:${link.linkType},message:${it.message}")
            }
        }
        // The empty check above guarantees that isUriHasResolve is called only with a non-empty
        // deepLink.
        if (!AppUtils.isUriHasResolve(deepLink)) {
            return VerifyLinkResult(
                code = 1004,
                message = "$packName:deepLink has no resolve"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:${it.code},linkType:${link.linkType},message:${it.message}")
            }
        }
        // The success path is logged as well, so a passing verification still leaves a line with
        // code 0 in the log.
        return VerifyLinkResult(0).also {
            Logger.e("$TAG->verifyJumpAbility->code:${it.code},linkType:${link.linkType},message:${it.message}")
        }
    }
}
