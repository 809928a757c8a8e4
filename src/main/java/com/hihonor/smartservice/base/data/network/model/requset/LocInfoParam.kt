/*
 * Holds an optional area code that maps to the JSON key "adcode".
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocInfoParam(
    @Json(name = "adcode")
    val adcode: String? = null
)
