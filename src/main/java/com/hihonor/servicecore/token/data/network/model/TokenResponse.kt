/*
 * Token reply from the server: the token, a random key and an expiry time, each possibly missing.
 */
package com.hihonor.servicecore.token.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "token") val token: String?,
    @Json(name = "randomKey") val randomKey: String?,
    @Json(name = "expireTime") val expireTime: String?,
)
