package com.hihonor.smartservice.base.hos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description: extra entry of a HosReportEvent
 */
@JsonClass(generateAdapter = true)
data class ReportEventExtra(
    @field:Json(name = "target")
    val target: String,

    @field:Json(name = "params")
    val params: String?
)
