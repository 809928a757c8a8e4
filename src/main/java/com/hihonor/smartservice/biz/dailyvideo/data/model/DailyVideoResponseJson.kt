/*
 * Wraps an optional AggBizBodyModel read from the aggBizBody key.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyVideoResponseJson(
    @field:Json(name = "aggBizBody")
    val aggBizBody: AggBizBodyModel? = null
)
