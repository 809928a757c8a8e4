/*
 * Pairs an icon's display data with its base service info; either part left absent stays null.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class GameIconInfo(
    @JsonName(name = "presentInfo")
    val presentInfo: GameIconPresentInfo? = null,
    @JsonName(name = "iconBaseInfo")
    val iconBaseInfo: GameIconBaseInfo? = null
)
