package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BannerInfo
 *
 * @property bannerBaseInfo 卡片基础信息
 * @property bannerExtInfo 卡片扩展信息
 */
@JsonClass(generateAdapter = true)
data class BannerInfo(
    @field:Json(name = "bannerBaseInfo")
    val bannerBaseInfo: BannerBaseInfo? = null,
    @field:Json(name = "bannerExtInfo")
    val bannerExtInfo: BannerExtInfo? = null,
)
