package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 应用信息
 * @property appName String? 应用名称
 */
@JsonClass(generateAdapter = true)
data class AppPresentInfo(
    @Json(name = "appName") val appName: String? = null
)
