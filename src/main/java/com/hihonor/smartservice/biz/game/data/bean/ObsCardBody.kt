/*
 * Wraps an optional GameCardBody under the JSON key "data". Its companion helper turns a String or
 * any other object into an ObsCardBody by passing it through JSON with MoshiUtils.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ObsCardBody(@field:Json(name = "data") val data: GameCardBody? = null) {

    companion object {
        private const val TAG = "ObsCardBody"
        fun toJson(o: Any?): ObsCardBody? {
            if (o == null) {
                return null
            }
            return try {
                // A String is parsed as JSON as it is, and any other object is serialized first.
                // An exception from either step is logged and gives null.
                val json = if (o is String) o else MoshiUtils.toJson(o) ?: ""
                val exchange = MoshiUtils.fromJson(json, ObsCardBody::class.java)
                exchange
            } catch (e: Exception) {
                Logger.e("$TAG toJson exception: $e")
                null
            }
        }
    }
}
