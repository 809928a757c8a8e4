package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

@pb0(generateAdapter = true)
data class FrequencyCtrlInfoModel(
    @nb0(name = "frequencyCtrlId") var frequencyCtrlId: String? = null,
    @nb0(name = "frequencyCtrlFlag") var frequencyCtrlFlag: String? = null
)
