/*
 * Holds one configuration key/value pair. Both parts are nullable and default to null when absent
 * from JSON.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaceExtraInfo(
    @field:Json(name = "configKey") val configKey: String? = null,
    @field:Json(name = "configValue") val configValue: String? = null,
)
