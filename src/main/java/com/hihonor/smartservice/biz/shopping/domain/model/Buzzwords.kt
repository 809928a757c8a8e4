package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 热搜数据实体类 */
@JsonClass(generateAdapter = true)
data class Buzzwords(
    /** 热搜词 */
    @field:Json(name = "name") val name: String?,

    /** 标签名 */
    @field:Json(name = "tag") val tag: String?,

    /** 标签URL */
    @field:Json(name = "tagUrl") val tagUrl: String?,

    /** 跳转Deeplink链接 */
    @field:Json(name = "deepLinkUrl") val deepLinkUrl: String?,

    /** 跳转h5链接 */
    @field:Json(name = "h5Url") val h5Url: String?,

    /** 点击监控链接 */
    @field:Json(name = "clickUrl") val clickUrl: List<String>?,

    /** 曝光监控链接 */
    @field:Json(name = "exposureUrl") val exposureUrl: List<String>?,

    /** 商品图片链接 */
    @field:Json(name = "displayImageUrl") val displayImageUrl: String?,

    /** 点击搜索栏展示提示文案 */
    @field:Json(name = "heatSearchText") val heatSearchText: String?,

    /** 内容标题 */
    @field:Json(name = "subTitle") val subTitle: String?,

    /** 失效时间 */
    @field:Json(name = "invalidTime") val invalidTime: String?,
)
