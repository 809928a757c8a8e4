/*
 * Opens a native app page through its deep link with an ACTION_VIEW intent. It does so only after
 * verifyJumpAbility confirms the link is non-empty (else 20022) and accepted by
 * AppUtils.isUriHasResolve (else 1004). On success it reports the link's own packName as the
 * distribution package, with no PackageManager query. One exact deep link gets extra launch flags
 * and a "from" extra; every other link starts with NEW_TASK alone. A start that throws
 * ActivityNotFoundException maps to 201 and any other Throwable to 10000, and every result is
 * logged.
 */
package com.hihonor.smartservice.utils.link.subdivide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.smartservice.utils.link.IJumpLinkAbility
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * Description: native link
 */
class BNativeLinkAbility(private val link: INativeLink) : IJumpLinkAbility {
    companion object {
        private const val TAG = "BNativeLinkAbility"
    }

    override fun doJumpAbility(context: Context): JumpLinkResult {
        val appName = link.appName
        val deepLink = link.deepLink
        val verifyResult = verifyJumpAbility(context)
        val isSuccess = verifyResult.isSuccess
        // Any verify failure becomes code 200 here. The 20022 or 1004 detail survives only in
        // verifyJumpAbility's log.
        if (!isSuccess) {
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
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            // This is an exact string comparison. A trailing slash or an added query parameter
            // makes a link miss this branch and take the plain NEW_TASK path.
            if (deepLink == "honorsearch://com.hihonor.search/home") {
                // CLEAR_TASK takes effect only together with NEW_TASK. It clears any existing task
                // of the target before starting, so this page opens fresh instead of on top of an
                // earlier stack.
                intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
                // Only this one link receives the "from" extra; other targets get no extras at
                // all.
                intent.putExtra("from", "serviceRecommend")
            } else {
                intent.flags = FLAG_ACTIVITY_NEW_TASK
            }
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
            Logger.e("$TAG->doJumpAbility->$appName:jump activity not found")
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
            Logger.e("$TAG->doJumpAbility->$appName:jump has unknown exception")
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
     * Messages here are prefixed with packName, while the messages in doJumpAbility use appName.
     */
    override fun verifyJumpAbility(context: Context): VerifyLinkResult {
        val appName = link.appName
        val packName = link.packName
        val deepLink = link.deepLink
        if (deepLink.isNullOrEmpty()) {
            Logger.e("${TAG}->verifyJumpAbility->$packName:deeplink is null")
            return VerifyLinkResult(code = 20022, message = "$packName:deeplink is null")
        }
        // Reached only with a non-empty deepLink. Unlike the H5 variant, the 1004 message leaves
        // out the link itself.
        if (!AppUtils.isUriHasResolve(deepLink)) {
            Logger.e("${TAG}->verifyJumpAbility->$packName:deepLink has no resolve")
            return VerifyLinkResult(
                code = 1004,
                message = "$packName:deepLink has no resolve"
            )
        }
        return VerifyLinkResult(0)
    }
}
