package com.hihonor.smartservice.base.hos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description: frequency control trigger result
 */
@JsonClass(generateAdapter = true)
data class FreqCtrlTriggerResult(
    @Json(name = "frequencyCtrlFlag")
    val frequencyCtrlFlag: String?,
    @Json(name = "frequencyCtrlId")
    val frequencyCtrlId: String?,
    @Json(name = "identifies")
    val identifies: String?,
    @Json(name = "trigger")
    val trigger: Boolean?
)
