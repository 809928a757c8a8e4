/*
 * Holds the identifiers of one ad slot and converts it to or from JSON through the shared Moshi
 * helpers. Conversion failures are logged and replaced with an empty string instead of being
 * thrown.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdInfo(
    @Json(name = "resourceId")
    var resourceId: String? = null,
    @Json(name = "spaceCode")
    var spaceCode: String? = null,
    @Json(name = "adUnitId")
    var adUnitId: String? = null,
    @Json(name = "adReqId")
    var adReqId: String? = null,
    @Json(name = "adId")
    var adId: String? = null
) {
    /**
     * Any exception during serialization is logged and turned into an empty string, and a null
     * result from the adapter also becomes an empty string.
     */
    public fun toJsonString(): String {
        return try {
            val type = object : TypeToken<AdInfo>() {}.type
            MoshiUtils.moshiBuild.adapter<AdInfo>(type).toJson(this) ?: ""
        } catch (e: Exception) {
            Logger.e("MoshiUtils", "toJson error!$e")
            ""
        }
    }

    public companion object {
        public fun toJson(any: Any?): AdInfo? {
            if (any == null) {
                return null
            }
            // A String is taken to be JSON already and is parsed as is. Any other object is first
            // serialized with a generic adapter, and a failure there is logged and replaced by an
            // empty string before parsing.
            val json = if (any is String) {
                any
            } else {
                try {
                    val type = object : TypeToken<Any>() {}.type
                    MoshiUtils.moshiBuild.adapter<Any>(type).toJson(any) ?: ""
                } catch (e: Exception) {
                    Logger.e("MoshiUtils", "toJson error!$e")
                    ""
                }
            }
            return MoshiUtils.fromJson(json, AdInfo::class.java) as AdInfo?
        }
    }
}
