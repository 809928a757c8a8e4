/*
 * Holds an optional deeplink string and an optional list of VideoListModel entries, both null when
 * not given.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyVideoBizModel(
    @field:Json(name = "mainPageDeeplink")
    val mainPageDeeplink: String? = null,
    @field:Json(name = "videoList")
    val videoList: List<VideoListModel>? = null
)
