/*
 * Request body for obtaining a token. Every field defaults to null, so a request can carry any
 * subset, and the JSON adapter relies on those defaults when keys are missing.
 */
package com.hihonor.servicecore.token.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRequest(
    @Json(name = "cerChain") val cerChain: String? = null,
    @Json(name = "pubKey") val pubKey: String? = null,
    @Json(name = "authCode") val authCode: String? = null,
    @Json(name = "useRtAuth") val useRtAuth: Int? = null,
    @Json(name = "doAuthLogin") val doAuthLogin: Int? = null,
    @Json(name = "userId") val userId: String? = null,
)
