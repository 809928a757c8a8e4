/*
 * Carries an area list and preset space infos, both nullable and defaulting to null, as a
 * JSON-mapped shape.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaListInfo(
    @Json(name = "areaList")
    val areaList: List<AreaInfo>? = null,
    @Json(name = "presetSpaceInfos")
    val presetSpaceInfos: List<PresetSpaceInfo>? = null,
)
