/*
 * Holds six optional string identifiers as mutable properties, each null unless JSON supplies it.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkItemInfo(
    @field:Json(name = "index")
    var index: String? = null,
    @field:Json(name = "relativeId")
    var relativeId: String? = null,
    @field:Json(name = "uniqueId")
    var uniqueId: String? = null,
    @field:Json(name = "adUintId")
    var adUintId: String? = null,
    @field:Json(name = "adReqId")
    var adReqId: String? = null,
    @field:Json(name = "adId")
    var adId: String? = null
)
