package com.hihonor.smartservice.base.data.network.model.bean.space

import unnamed.Json
import unnamed.JsonClass

/**
 * configMeta meta
 */
@JsonClass(generateAdapter = true)
class ConfigMetaInfo(
        @Json(name = "value") val value: Int = 0
) {


}
