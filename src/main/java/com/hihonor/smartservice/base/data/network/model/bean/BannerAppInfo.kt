/*
 * Holds three nullable strings under matching JSON keys, each defaulting to null so a partial
 * object still decodes.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerAppInfo(
    @field:Json(name = "pkgName")
    val pkgName: String? = null,
    @field:Json(name = "appName")
    val appName: String? = null,
    @field:Json(name = "appId")
    val appId: String? = null
)
