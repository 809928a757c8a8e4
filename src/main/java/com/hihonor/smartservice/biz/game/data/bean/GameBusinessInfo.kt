/*
 * Wraps an optional GameAlgoInfo that the JSON key algoInfo fills.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameBusinessInfo(
    @Json(name = "algoInfo")
    val algoInfo: GameAlgoInfo? = null

)
