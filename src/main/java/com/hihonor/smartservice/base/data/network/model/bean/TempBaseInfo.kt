/*
 * Holds three optional strings for a service id, icon size and layout type, each mapped to a
 * same-named JSON key.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempBaseInfo(
    @field:Json(name = "serviceId")
    val serviceId: String? =  null,
    @field:Json(name = "iconSize")
    val iconSize: String? = null,
    @field:Json(name = "layoutType")
    val layoutType: String? = null,
)
