/*
 * Carries the display data for one icon: a service name, a brand name, static and dynamic icon
 * URLs, a corner-mark URL and a brief, all optional and null by default.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconPresentInfo(
    @Json(name = "serviceName")
    val serviceName: String? = null,
    @Json(name = "brandName")
    val brandName: String? = null,
    @Json(name = "iconUrl")
    val iconUrl: String? = null,
    @Json(name = "dynamicIconUrl")
    val dynamicIconUrl: String? = null,
    @Json(name = "cornerMarkLargeUrl")
    val cornerMarkLargeUrl: String? = null,
    @Json(name = "brief")
    val brief: String? = null,
)
