package com.hihonor.smartservice.base.data.network.model

import com.hihonor.smartservice.base.data.network.model.bean.ConfigItemInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Config response info class.
 * */
@JsonClass(generateAdapter = true)
data class ConfigResponseInfo(
    @Json(name = "list") val configList: List<ConfigItemInfo>
)
