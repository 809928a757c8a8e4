/*
 * Holds three optional string properties, each null by default, which the adapter maps to JSON
 * keys of the same names.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecInfo(
    @Json(name = "showMaxCount")
    val showMaxCount: String? = null,
    @Json(name = "transMaxCount")
    val transMaxCount: String? = null,
    @Json(name = "spaceSize")
    val spaceSize: String? = null,
)
