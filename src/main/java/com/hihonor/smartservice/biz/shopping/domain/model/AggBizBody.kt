package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 聚合体 */
@JsonClass(generateAdapter = true)
data class AggBizBody(
    /** 淘宝热搜数据的返回体 */
    @field:Json(name = "taobaoBuzzwordBiz") val taobaoBuzzwordBiz: TaobaoBuzzwordBiz?,
)
