/*
 * Request body that Moshi reads and writes through a generated adapter, with JSON keys matching
 * the property names.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestResource(
    @Json(name = "sdkVersionCode")
    val sdkVersionCode: Any?,
    @Json(name = "cityCode")
    val cityCode: Any?,
    @Json(name = "isRequestLocation")
    val isRequestLocation: Any?,
    @Json(name = "boothInfo")
    val boothInfo: Any?,
    @Json(name = "switches")
    val switches: Any?
)
