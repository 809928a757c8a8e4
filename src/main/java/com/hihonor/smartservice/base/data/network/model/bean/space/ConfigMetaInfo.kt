package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * configMeta meta
 */
@JsonClass(generateAdapter = true)
class ConfigMetaInfo(
        @Json(name = "value") val value: Int = 0
) {


}
