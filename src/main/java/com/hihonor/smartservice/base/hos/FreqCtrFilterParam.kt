package com.hihonor.smartservice.base.hos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description: 频控拦截参数
 */
@JsonClass(generateAdapter = true)
data class FreqCtrFilterParam(
    @field:Json(name = "identifies")
    val identifies: String,
    @field:Json(name = "frequencyCtrlInfoList")
    val frequencyCtrlInfoList: List<FrequencyCtrlInfo>?
)
