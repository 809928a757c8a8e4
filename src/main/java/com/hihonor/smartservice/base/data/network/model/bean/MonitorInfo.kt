/*
 * MonitorInfo holds tracking lists that can be parcelled and turned into JSON. toJsonString
 * serializes it through the adapter MoshiUtils returns and yields an empty string instead of
 * throwing.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcelable
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 监测信息的实体类
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class MonitorInfo(
    @field:Json(name = "trackList") val trackList: List<TrackItemInfo>? = null,
    @field:Json(name = "adCommonTracks") val adCommonTracks: List<String>? = null
) : Parcelable {
    /**
     * Get json string of this [MonitorInfo], or an empty string on failure
     */
    public fun toJsonString(): String {
        var json = ""
        try {
            // A null result or any Exception leaves json empty; the failure is logged, not
            // rethrown.
            val result = MoshiUtils.getAdapter(MonitorInfo::class.java).toJson(this)
            if (result != null) {
                json = result
            }
        } catch (e: Exception) {
            Logger.e("MoshiUtils", "toJson,error Exception!$e")
        }
        return json
    }
}
