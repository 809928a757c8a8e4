package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data model for type eight info
 */
@JsonClass(generateAdapter = true)
data class TypeEightInfo(
    @Json(name = "topTitle") val topTitle: String? = null,
    @Json(name = "backgroundUrl") val backgroundUrl: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "isMantle") val isMantle: String? = null,
    @Json(name = "isPlayButton") val isPlayButton: String? = null,
    @Json(name = "iconSize") val iconSize: String? = null,
    @Json(name = "iconUrl") val iconUrl: String? = null
)
