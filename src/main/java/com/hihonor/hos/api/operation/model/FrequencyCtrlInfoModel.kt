package com.hihonor.hos.api.operation.model

import unnamed.nb0
import unnamed.pb0

@pb0(generateAdapter = true)
data class FrequencyCtrlInfoModel(
    @nb0(name = "frequencyCtrlId") var frequencyCtrlId: String? = null,
    @nb0(name = "frequencyCtrlFlag") var frequencyCtrlFlag: String? = null
)
