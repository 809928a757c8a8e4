/*
 * Describes one action of a fast service as read from JSON: how to launch it, which app package it
 * targets, minimum version requirements kept as strings, and optional nested parameters.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastServiceActionInfo(
    @Json(name = "actionType")
    val actionType: String?,
    @Json(name = "deepLink")
    val deepLink: String?,
    @Json(name = "appName")
    val appName: String?,
    @Json(name = "pkgName")
    val pkgName: String?,
    @Json(name = "minVersionCode")
    val minVersionCode: String?,
    @Json(name = "minAndroidApiLevel")
    val minAndroidApiLevel: String?,
    @Json(name = "minPlatformVersion")
    val minPlatformVersion: String?,
    @Json(name = "parameters")
    val parameters: ParametersJsonInfo?
)
