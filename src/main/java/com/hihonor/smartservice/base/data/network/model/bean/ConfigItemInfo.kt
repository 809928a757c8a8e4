/*
 * Holds one configuration entry read from JSON: key, value and version, all nullable.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigItemInfo(
    @Json(name = "key")
    val key: String?,
    @Json(name = "value")
    val value: String?,
    @Json(name = "version")
    val version: Int?
)
