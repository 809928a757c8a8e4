/*
 * Key and status pair mapped to JSON by Moshi, whose toString returns the JSON text from toJson.
 */
package com.hihonor.hos.api.operation.model

import com.hihonor.hos.utils.toJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchData(
    @Json(name = "key")
    val key: String,
    @Json(name = "status")
    val status: String
) {
    override fun toString(): String {
        return toJson(this)
    }
}
