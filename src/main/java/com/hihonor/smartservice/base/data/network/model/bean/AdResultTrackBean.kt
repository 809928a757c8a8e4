/*
 * Carries five optional ad identifier strings and turns them, through an adapter from MoshiUtils,
 * into a JSON object keyed resource_id, uniqueId, ad_id, ad_request_id and ad_unit_id.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdResultTrackBean(
    @Json(name = "resource_id") val resourceId: String? = null,
    @Json(name = "uniqueId") val uniqueId: String? = null,
    @Json(name = "ad_id") val adId: String? = null,
    @Json(name = "ad_request_id") val adRequestId: String? = null,
    @Json(name = "ad_unit_id") val adUnitId: String? = null
) {
    /**
     * When the adapter yields null or throws an Exception, the result is an empty string and the
     * error is only logged, so an empty return signals failure.
     */
    fun toJsonString(): String {
        var json = ""
        try {
            val result: String? = MoshiUtils.getAdapter(AdResultTrackBean::class.java).toJson(this)
            if (result != null) {
                json = result
            }
        } catch (e: Exception) {
            Logger.e("MoshiUtils", "toJson,error Exception!$e")
        }
        return json
    }
}
