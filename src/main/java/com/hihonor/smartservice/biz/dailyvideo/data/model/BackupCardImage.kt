package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 备用卡片图片
 */
@JsonClass(generateAdapter = true)
data class BackupCardImage(
    @Json(name = "height") val height: Int,

    @Json(name = "url") val url: String,

    @Json(name = "width") val width: Int
)
