/*
 * Holds one item record read from or written to JSON. Only index is required; the five string
 * fields default to null. toJsonString turns the record back into JSON through the shared Moshi
 * adapter lookup.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSdkItemListBean(
    @Json(name = "index") val index: Int,
    @Json(name = "relativeId") val relativeId: String? = null,
    @Json(name = "uniqueId") val uniqueId: String? = null,
    @Json(name = "adReqId") val adReqId: String? = null,
    @Json(name = "adUintId") val adUintId: String? = null,
    @Json(name = "adId") val adId: String? = null
) {
    /**
     * Returns the JSON text, or an empty string when serialization throws; the failure is only
     * logged.
     */
    fun toJsonString(): String {
        var json = ""
        try {
            json = MoshiUtils.getAdapter(GameSdkItemListBean::class.java).toJson(this).orEmpty()
        } catch (e: Exception) {
            Logger.e("MoshiUtils", "toJson,error Exception!$e")
        }
        return json
    }
}
