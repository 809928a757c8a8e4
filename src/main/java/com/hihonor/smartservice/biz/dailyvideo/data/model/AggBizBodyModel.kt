package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 聚合biz类
 */
@JsonClass(generateAdapter = true)
data class AggBizBodyModel(
    @field:Json(name = "dailyVideoBiz") val dailyVideoBizModel: DailyVideoBizModel? = null,

    @field:Json(name = "popularVideoBiz") val popularVideoBiz: PopularVideoBizModel? = null
)
