package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 预置空间信息
 */
@JsonClass(generateAdapter = true)
data class PresetSpaceInfo(
        /**
         * 服务空间code
         */
        @Json(name = "presetSpaceCode")
        val presetSpaceCode: String? = null,
        /**
         * configs
         */
        @Json(name = "configs")
        val configs: List<ConfigInfo>? = null
)
