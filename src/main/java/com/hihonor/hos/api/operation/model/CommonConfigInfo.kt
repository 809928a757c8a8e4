package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi adapter maps a subMethod name to a data payload of any type.
 */
@JsonClass(generateAdapter = true)
data class CommonConfigInfo(
    @Json(name = "subMethod") val subMethod: String,
    @Json(name = "data") val data: Any
)
