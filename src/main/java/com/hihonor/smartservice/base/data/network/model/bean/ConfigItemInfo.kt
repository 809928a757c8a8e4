package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

/**
 * All three fields are nullable with no defaults, so a missing key yields null.
 */
@pb0(generateAdapter = true)
data class ConfigItemInfo(
    @nb0(name = "key")
    val key: String?,
    @nb0(name = "value")
    val value: String?,
    @nb0(name = "version")
    val version: Int?
)
