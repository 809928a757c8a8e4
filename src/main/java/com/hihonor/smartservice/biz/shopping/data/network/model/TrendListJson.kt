/*
 * Holds one ranked list entry with an optional nested link map; rank defaults to -1 when its key
 * is absent, and the other fields default to null.
 */
package com.hihonor.smartservice.biz.shopping.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendListJson(
    @Json(name = "name") val name: String? = null,
    @Json(name = "rank") val rank: Int? = -1,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "tagUrl") val tagUrl: String?= null,
    @Json(name = "linkMap") val linkMap: LinkMapJson? = null
)
