package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 额外链接数据实体类 */
@JsonClass(generateAdapter = true)
data class ExtraLink(
    /** 淘宝h5跳转链接 */
    @field:Json(name = "taobaoh5Url") val taobaoh5Url: String?,

    /** 智慧跳转Deeplink链接 */
    @field:Json(name = "selfDeeplinkUrl") val selfDeeplinkUrl: String?,

    /** 淘宝Deeplink跳转链接 */
    @field:Json(name = "taobaoDeeplinkUrl") val taobaoDeeplinkUrl: String?,
)
