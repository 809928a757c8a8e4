package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @desc : 广告算法信息
 */
@JsonClass(generateAdapter = true)
data class GameAlgoInfo(
    @field:Json(name = "algoTraceId") val algoTraceId: String? = null,      // 算法追踪ID
    @field:Json(name = "algoId") val algoId: String? = null,        // 算法ID
    @field:Json(name = "algoGroupId") val algoGroupId: String? = null,       // 算法组ID
)
