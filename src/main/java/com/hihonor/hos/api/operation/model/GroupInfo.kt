package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi adapter for one optional extInfo string, which is null by default.
 */
@JsonClass(generateAdapter = true)
data class GroupInfo(
    @Json(name = "extInfo") var extInfo: String? = null
)
