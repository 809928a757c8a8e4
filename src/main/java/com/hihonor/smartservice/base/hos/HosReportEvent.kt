package com.hihonor.smartservice.base.hos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description: Hos Event
 */
@JsonClass(generateAdapter = true)
data class HosReportEvent(
    @field:Json(name = "type")
    var type: String?,

    @field:Json(name = "value")
    var value: String?,

    @field:Json(name = "extra")
    val extra: List<ReportEventExtra>?
)
