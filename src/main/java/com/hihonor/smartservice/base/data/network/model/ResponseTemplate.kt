/*
 * Generic response envelope holding an optional payload of type T under "data", plus optional
 * "cnMessage" and "code" strings.
 */
package com.hihonor.smartservice.base.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseTemplate<T>(
    @Json(name = "data") val data: T?,
    @Json(name = "cnMessage") val cnMessage: String?,
    @Json(name = "code") val code: String?
)
