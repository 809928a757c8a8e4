/*
 * Holds four optional string fields of an ad source and moves it to and from JSON through Moshi.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSourceBean(
    @Json(name = "uniqueId") val uniqueId: String? = null,
    @Json(name = "boothId") val boothId: String? = null,
    @Json(name = "businessInfo") val businessInfo: String? = null,
    @Json(name = "ad_unit_id") val adUnitId: String? = null,
) {

    companion object {
        /**
         * Reads value into an AdSourceBean. Null gives null, and a String is parsed as JSON text
         * unchanged. Any other value is first turned into JSON text by the toJson extension and
         * then parsed.
         */
        fun toJson(value: Any?): AdSourceBean? {
            if (value == null) {
                return null
            }
            val jsonString = when (value) {
                is String -> {
                    value
                }

                else -> {
                    value.toJson()
                }
            }
            return MoshiUtils.fromJson(jsonString, AdSourceBean::class.java)
        }
    }

    fun toJsonString(): String {
        return this.toJson()
    }

}
