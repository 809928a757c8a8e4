package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi adapter for frequencyCtrlId and frequencyCtrlFlag, both nullable strings that default to
 * null.
 */
@JsonClass(generateAdapter = true)
data class FrequencyCtrlInfoModel(
    @Json(name = "frequencyCtrlId") var frequencyCtrlId: String? = null,
    @Json(name = "frequencyCtrlFlag") var frequencyCtrlFlag: String? = null
)
