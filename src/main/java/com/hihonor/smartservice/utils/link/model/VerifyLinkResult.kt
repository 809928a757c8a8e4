package com.hihonor.smartservice.utils.link.model

/**
 * Reports a link verification outcome as a code and an optional message, where code 0 means
 * success.
 */
data class VerifyLinkResult(
    var code: Int,
    var message: String? = null
) {
    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "VerifyLinkResult(code=$code, message=$message)"
    }
}
