/*
 * Moshi-bound holder for optional app presentation info, null when absent.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameAppInfo(
    @field:Json(name = "presentInfo") val presentInfo: GameAppPresentInfo? = null,
)
