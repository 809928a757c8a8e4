package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 统一话数据模型
 */
@JsonClass(generateAdapter = true)
data class UniformModel(
    @Json(name = "baseInfo")
    val baseInfo: BaseInfo? = null,
    @Json(name = "linkInfo")
    val linkInfo: LinkListInfo? = null,
    @Json(name = "bannerInfo")
    val bannerInfo: BannerInfo? = null,
    @Json(name = "iconInfo")
    val iconInfo: IconInfo? = null,
    @Json(name = "cardInfo")
    val cardInfo: CardInfo? = null,
    @Json(name = "recallInfo")
    val recallInfo: CardInfo? = null,
    @Json(name = "businessInfo")
    val businessInfo: BusinessInfo? = null,
    @Json(name = "monitorInfo")
    val monitorInfo: MonitorInfo? = null,
	@Json(name = "launchInfo")
	val launchInfo: LaunchInfo? = null,
	@Json(name ="tempInfo")
	val  tempInfo: TempInfo? = null,
	@Json(name = "appInfo")
	val appInfo: AppInfo? = null
)
