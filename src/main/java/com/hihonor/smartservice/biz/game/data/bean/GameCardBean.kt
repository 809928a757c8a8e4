/*
 * Models a game card whose parts come from the keys of one JSON object, with every part nullable.
 * The companion's toJson turns an incoming SDK parameter into JSON text and parses it into a card.
 * It then copies the raw text into every link's SDK parameter and returns the text and the card
 * together.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.BaseInfo
import com.hihonor.smartservice.base.data.network.model.bean.LaunchInfo
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameCardBean(
    @Json(name = "baseInfo")
    val baseInfo: BaseInfo? = null,
    @Json(name = "appInfo")
    val appInfo: GameAppInfo? = null,
    @Json(name = "iconInfo")
    val iconInfo: GameIconInfo? = null,
    @Json(name = "linkInfo")
    val linkInfo: GameLinkInfo? = null,
    @Json(name = "businessInfo")
    val businessInfo: GameBusinessInfo? = null,
    @Json(name = "monitorInfo")
    val monitorInfo: MonitorInfo? = null,
    @Json(name = "launchInfo")
    val launchInfo: LaunchInfo? = null
) {
    companion object {
        fun toJson(sdkParam: Any?): Pair<String, GameCardBean>? {
            // A null parameter ends the call with null; a String is taken as JSON text unchanged.
            val repData: String = if (sdkParam == null) {
                return null
            } else if (sdkParam is String) {
                sdkParam
            } else {
                // Other objects are serialized first; a failed serialization becomes an empty
                // string, which the blank check below rejects.
                MoshiUtils.toJson(sdkParam) ?: ""
            }
            if (repData.isBlank()) {
                return null
            }
            // If this returns null, the call returns null and no link is touched.
            val game = MoshiUtils.fromJson(repData, GameCardBean::class.java)
            val resultData = if (game != null) {
                // Every link's SDK parameter keeps the raw JSON of the whole card
                val linkList = game.linkInfo?.linkList
                if (linkList != null) {
                    for (gameResParam in linkList) {
                        gameResParam.sdkParam?.gameResJson = repData
                    }
                }
                // The pair's first element is the exact text that was parsed, not a fresh
                // serialization of game.
                Pair<String, GameCardBean>(repData, game)
            } else {
                null
            }
            return resultData
        }
    }
}
