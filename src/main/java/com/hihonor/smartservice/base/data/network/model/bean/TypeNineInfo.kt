/*
 * Holds three optional strings read from JSON by key, each defaulting to null when its key is
 * absent.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeNineInfo(
    @Json(name = "backgroundUrl") val backgroundUrl: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subTitle") val subTitle: String? = null
)
