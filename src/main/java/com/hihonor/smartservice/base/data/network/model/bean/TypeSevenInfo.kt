/*
 * Holds six optional strings read from JSON by key, each defaulting to null, so any key absent
 * from the payload leaves its property null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeSevenInfo(
    @Json(name = "backgroundUrl") val backgroundUrl: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "titleColor") val titleColor: String? = null,
    @Json(name = "newIconSize") val newIconSize: String? = null,
    @Json(name = "iconSize") val iconSize: String? = null,
    @Json(name = "iconUrl") val iconUrl: String? = null
)
