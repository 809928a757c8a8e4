/*
 * Holds the request body for a card list call: four optional values whose Json annotations fix the
 * key names used on the wire.
 */
package com.hihonor.servicerecommend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardListRequest(
    @field:Json(name = "certificateChain")
    val certificateChain: String?,
    @field:Json(name = "cityCode")
    val cityCode: String?,
    @field:Json(name = "serialNo")
    val serialNo: String?,
    @field:Json(name = "currentCardIdList")
    val currentCardIdList: List<String>?
)
