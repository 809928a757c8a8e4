package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 文字+图片资源1
 */
@JsonClass(generateAdapter = true)
data class TypeTwoInfo(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subTitle")
    val subTitle: String? = null,
    @Json(name = "iconSize")
    val iconSize: String? = null,
    @Json(name = "iconUrl")
    val iconUrl: String? = null
)
