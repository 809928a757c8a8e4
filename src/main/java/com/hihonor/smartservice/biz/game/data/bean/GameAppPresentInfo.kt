/*
 * Holds one optional string that the JSON key presentInfo fills, exposed as appName.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameAppPresentInfo(
    @Json(name = "presentInfo")
    val appName: String? = null
)
