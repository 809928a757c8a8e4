/*
 * Holds five optional ad identifier strings and serialises them, through an adapter from
 * MoshiUtils, into a JSON object keyed sourceType, uniqueId, adId, adRequestId and adUnitId.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfosTrackBean(
    @Json(name = "sourceType") val sourceType: String? = null,
    @Json(name = "uniqueId") val uniqueId: String? = null,
    @Json(name = "adId") val adId: String? = null,
    @Json(name = "adRequestId") val adRequestId: String? = null,
    @Json(name = "adUnitId") val adUnitId: String? = null
) {
    /**
     * On a null result or a caught Exception this returns an empty string, and the exception is
     * only logged, so callers must treat an empty string as failure.
     */
    fun toJsonString(): String {
        var json = ""
        try {
            val result: String? = MoshiUtils.getAdapter(AdInfosTrackBean::class.java).toJson(this)
            if (result != null) {
                json = result
            }
        } catch (e: Exception) {
            Logger.e("MoshiUtils", "toJson,error Exception!$e")
        }
        return json
    }
}
