package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

/**
 * Both fields default to null, so the adapter must tell an absent key from an explicit null.
 */
@pb0(generateAdapter = true)
data class DecorationInfo(
    @nb0(name = "instantServiceBaseInfo")
    val instantServiceBaseInfo: InServiceBaseInfo? = null,
    @nb0(name = "instantLayoutInfo")
    val instantLayoutInfo: InLayoutInfo? = null
)
