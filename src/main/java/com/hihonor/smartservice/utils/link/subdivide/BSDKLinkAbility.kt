/*
 * Launches a service through the HosGlobal operation-resource API instead of an intent.
 * verifyJumpAbility checks, in this order: that the named package is installed when one is given
 * (1003), that parameters carry a non-empty type (20019) and a non-empty appId (20021). Then, for
 * type 0 only, it asks the operation resource built from resJson for a pull-ability code and maps
 * that code through checkResult. doJumpAbility builds the resource from resJson again and calls
 * its open-service method with a callback that only logs. It returns code 0 once that call
 * returns, without waiting for the callback, and returns 10000 if anything is thrown.
 */
package com.hihonor.smartservice.utils.link.subdivide

import android.content.Context
import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.smartservice.utils.link.IJumpLinkAbility
import com.hihonor.smartservice.utils.link.contract.sub.ISDKLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * Description: SDK link
 */
class BSDKLinkAbility(private val link: ISDKLink) : IJumpLinkAbility {
    companion object {
        private const val TAG = "BSDKLinkAbility"
    }

    /**
     * Maps the resource's check code to a verify result. 200 becomes success code 0. 1003 and
     * 400005 keep their codes with fixed messages. Any other value keeps its code, and null
     * becomes -1. For example, a check returning 500 yields code 500 with no message, and a
     * missing resource yields code -1.
     */
    private fun checkResult(resultCode: Int?): VerifyLinkResult {
        val result = if (resultCode == 200) {
            VerifyLinkResult(0)
        } else if (resultCode == 1003) {
            VerifyLinkResult(
                code = 1003,
                message = "wechat not installed"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:$resultCode,message:${it.message}")
            }
        } else if (resultCode == 400005) {
            VerifyLinkResult(
                code = 400005,
                message = "version not supported"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:$resultCode,message:${it.message}")
            }
        } else {
            VerifyLinkResult(
                code = resultCode ?: -1
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:$resultCode,message:${it.message}")
            }
        }
        return result
    }

    override fun doJumpAbility(context: Context): JumpLinkResult {
        val packName = link.packName
        val parameters = link.parameters

        Logger.i("$TAG->doJumpAbility->start->pkgName:$packName,params:$parameters")

        val verifyResult = verifyJumpAbility(context)
        val isSuccess = verifyResult.isSuccess
        // Every verify failure, whether 1003, 20019, 20021 or a mapped check code, becomes 200
        // here. Only the verify log keeps the specific reason.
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
        try {
            val json = link.resJson
            // If either resJson or the created resource is null, nothing is opened, yet the method
            // still falls through to the code 0 result below.
            if (json != null) {
                val operationResource = HosGlobal.createOperationResource(json)
                if(operationResource!=null){
                    operationResource.openWeChatService(object :IDownOrRecallCallback{
                        // The callback's code and detail are only logged. The JumpLinkResult below
                        // is built without them, so a failure reported here never reaches the
                        // caller.
                        override fun onResult(code: Int?, message: String?, detail: String?) {
                            Logger.i("$TAG->doJumpAbility->code:$code,linkType:${link.linkType},message:$message")
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            // Only Throwables raised while creating the resource or making the open call are
            // caught. The result message is the exception's own message and can be null.
            Logger.e("$TAG->doJumpAbility->pkgName:$packName jump has unknown exception,msg=${e.message}")
            return JumpLinkResult(
                code = 10000,
                data = link,
                message = e.message
            )
        }
        Logger.i("$TAG->doJumpAbility->linkType:${link.linkType},message:success")
        return JumpLinkResult(
            code = 0,
            data = link,
            distPkgName = link.packName
        )
    }

    override fun verifyJumpAbility(context: Context): VerifyLinkResult {
        val packName = link.packName
        val parameters = link.parameters
        Logger.i("$TAG->verifyJumpAbility->start->pkgName:$packName,params:$parameters")

        // A null or empty packName skips the install check entirely, so links without a package go
        // straight to the parameter checks.
        if (!packName.isNullOrEmpty() && !AppUtils.isExistOfPackage(packName)) {
            return VerifyLinkResult(
                code = 1003,
                message = "$packName:is not install"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:${it.code},message:${it.message}")
            }
        }
        val type = parameters?.type
        // Type and appId are both required for every SDK type, even though only type 0 is checked
        // against the resource later.
        if (type.isNullOrEmpty()) {
            return VerifyLinkResult(
                code = 20019,
                message = "$packName:sdkType is null"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:${it.code},message:${it.message}")
            }
        }
        val appId = parameters?.appId
        if (appId.isNullOrEmpty()) {
            return VerifyLinkResult(
                code = 20021,
                message = "appId is null"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:${it.code},message:${it.message}")
            }
        }
        try {
            // A NumberFormatException thrown here is mapped to 20019 below, the same code as a
            // missing type, and only the message tells the two cases apart.
            val sdkType = NumberUtils.toIntSafely(type)
            // Starts at -1, so any sdkType other than 0, or a null resJson, reaches checkResult as
            // -1 and fails verification. For example, type "1" gives resultCode -1 and a final
            // code of -1. Only type 0 with a usable resource can pass.
            var resultCode: Int? = -1
            if (sdkType == 0) {
                val json = link.resJson
                if (json != null) {
                    val operationResource = HosGlobal.createOperationResource(json)
                    // If createOperationResource returns null, resultCode becomes null, which
                    // checkResult turns into code -1.
                    resultCode = operationResource?.checkWeChatPullAbility()
                }
            }
            return checkResult(resultCode)
        } catch (e: NumberFormatException) {
            Logger.e("$TAG", e)
            return VerifyLinkResult(
                code = 20019,
                message = "sdkType is not number"
            ).also {
                Logger.e("$TAG->verifyJumpAbility->code:${it.code},message:${it.message}")
            }
        }
    }
}
