/*
 * Models a fast service entry exchanged as JSON, where actions travel as a JSON string in
 * actionlist while the parsed list stays out of serialization; convertListToJsonString must run
 * before serializing for those actions to be included.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.toJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastServiceInfo(
    @Json(name = "serviceId")
    val serviceId: String,
    @Json(name = "picIconSmallUrl")
    val picIconSmallUrl: String?,
    @Json(name = "cornerMarkUrl")
    val cornerMarkUrl: String?,
    @Json(name = "serviceName")
    val serviceName: String?,
    @Json(name = "brandName")
    val brandName: String?,
    @Json(name = "categoryId")
    val categoryId: String,
    @Json(name = "clickSource")
    val clickSource: String?,
    @Json(ignore = true)
    var list: List<FastServiceActionInfo>? = null,
    @Json(name = "clickTime")
    var clickTime: String? = "",
    @Json(name = "actionlist")
    var actionlist: String? = "",
) {

    fun convertListToJsonString() {
        try {
            // Only a null or empty actionlist is replaced, so an existing string wins; a null list
            // makes actionlist null, and a serialization exception is logged, leaving actionlist
            // unchanged.
            if (actionlist.isNullOrEmpty()) {
                actionlist = list?.toJson()
            }
        } catch (exception: Exception) {
            Logger.e("convertListToJsonString Exception")
        }
    }

    fun updateClickTime(clickTime: String?) {
        this.clickTime = clickTime
    }
}
