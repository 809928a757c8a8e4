/*
 * Models one cell entry for Moshi: its ten String fields default to an empty string and the two
 * info objects to null whenever their keys are absent from the JSON.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payloads carry the key repoInfo, which lands in the reportInfo property.
 */
@JsonClass(generateAdapter = true)
data class CellsInfoBean(
    @Json(name = "widgetId") var widgetId: String? = "",
    @Json(name = "curIndex") var curIndex: String? = "",
    @Json(name = "cellType") var cellType: String? = "",
    @Json(name = "sourceType") var sourceType: String? = "",
    @Json(name = "adInfo") var adInfo: AdInfo? = null,
    @Json(name = "repoInfo") var reportInfo: ReportInfo? = null,
    @Json(name = "serviceUid") var serviceUid: String? = "",
    @Json(name = "serviceId") var serviceId: String? = "",
    @Json(name = "cpId") var cpId: String? = "",
    @Json(name = "exposeDuration") var exposeDuration: String? = "",
    @Json(name = "content_id") var contentId: String? = "",
    @Json(name = "index") var index: String? = ""
)
