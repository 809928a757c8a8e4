/*
 * Holds a cached area list and preset space list alongside a required time value; only time has no
 * default.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaListCache(
    @Json(name = "time")
    var time: Long,
    @Json(name = "areaList")
    var areaList: List<AreaInfo>? = null,
    @Json(name = "presetSpaceInfos")
    var presetList: List<PresetSpaceInfo>? = null
)
