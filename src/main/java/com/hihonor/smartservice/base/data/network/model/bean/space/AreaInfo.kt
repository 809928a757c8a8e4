/*
 * Holds one area's code, description, app id and list of spaces, each nullable and defaulting to
 * null, for Moshi JSON mapping.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaInfo(
    @Json(name = "areaCode")
    val areaCode: String? = null,
    @Json(name = "areaDesc")
    val areaDesc: String? = null,
    @Json(name = "appId")
    val appId: String? = null,
    @Json(name = "spaceInfos")
    val spaceInfos: List<SpaceInfo>? = null
)
