package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频列表模型
 */
@JsonClass(generateAdapter = true)
data class VideoListModel(
    /** 视频封面. */
    @field:Json(name = "coverImageURL")
    val coverImageURL: String? = null,
    /** 视频标题. */
    @field:Json(name = "videoTitle")
    val videoTitle: String? = null,
    /** 视频详情页deepLink. */
    @field:Json(name = "deepLink")
    val deepLink: String? = null,
)
