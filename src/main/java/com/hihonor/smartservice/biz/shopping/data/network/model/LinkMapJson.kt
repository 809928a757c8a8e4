/*
 * Holds four optional URL strings read from one JSON object, each mapped from a snake_case key and
 * null when absent.
 */
package com.hihonor.smartservice.biz.shopping.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkMapJson(
    @Json(name = "h5_url") val h5Url: String? = null,
    @Json(name = "deeplink_url") val deeplinkUrl: String? = null,
    @Json(name = "exposure_url") val exposureUrl: String? = null,
    @Json(name = "click_url") val clickUrl: String? = null
)
