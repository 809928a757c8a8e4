/*
 * Pairs an InServiceBaseInfo and an InLayoutInfo read from JSON; each is null when its key is
 * missing.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DecorationInfo(
    @Json(name = "instantServiceBaseInfo")
    val instantServiceBaseInfo: InServiceBaseInfo? = null,
    @Json(name = "instantLayoutInfo")
    val instantLayoutInfo: InLayoutInfo? = null
)
