package com.hihonor.smartservice.utils.link.model

import com.hihonor.smartservice.utils.link.contract.ICommonLink

/**
 * Carries the outcome of a link jump: code 0 marks success, with optional link data, message and
 * target package name; toString prints only the link type of data.
 */
data class JumpLinkResult(
    var code: Int,
    val data: ICommonLink?=null,
    var message: String? = null,
    var distPkgName:String?=null,
) {
    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "JumpLinkResult: code= $code linkType=${data?.linkType} message=$message distPkgName=$distPkgName"
    }
}
