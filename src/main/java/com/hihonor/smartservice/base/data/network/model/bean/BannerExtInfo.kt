package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BannerExtInfo
 *
 * @property dpRelativeCardInfo 相关卡片信息
 * @property decorationInfo 装饰信息
 * @property appInfo 应用信息
 */
@JsonClass(generateAdapter = true)
data class BannerExtInfo(
    @field:Json(name = "dpRelativeCardInfo")
    val dpRelativeCardInfo: DpRelativeCardInfo? = null,
    @field:Json(name = "decorationInfo")
    val decorationInfo: DecorationInfo? = null,
    @field:Json(name = "appInfo")
    val appInfo: BannerAppInfo? = null,
)
