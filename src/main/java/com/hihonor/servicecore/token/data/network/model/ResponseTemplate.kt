/*
 * Generic response envelope: a typed payload under data, plus a message, a status code string and
 * a success flag, any of which may be absent.
 */
package com.hihonor.servicecore.token.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseTemplate<T>(
    @Json(name = "data") val data: T,
    @Json(name = "cnMessage") val cnMessage: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "success") val success: Boolean?,
)
