package com.hihonor.smartservice.base.data.muid.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Honor board muid bean class.
 *
 */
@JsonClass(generateAdapter = true)
data class HonorBoardMUIDBean(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "timestamp") val timestamp: Long? = null
)
