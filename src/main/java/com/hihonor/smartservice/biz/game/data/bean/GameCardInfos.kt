/*
 * Data holder for the aggregated card block: untyped cards under managerRecoBiz, a title, a logo
 * URL and link info, all defaulting to null.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameCardInfos(
    @field:Json(name = "managerRecoBiz") val gameCards: List<Any>? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "logoUrl") val logoUrl: String? = null,
    @field:Json(name = "linkInfo") val linkInfo: GameLinkInfo? = null)
