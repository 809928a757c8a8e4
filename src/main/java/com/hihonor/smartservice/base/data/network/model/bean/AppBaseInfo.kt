/*
 * Holds an optional app package name, read from and written to the JSON key appPkgName.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppBaseInfo (
    @Json(name = "appPkgName") val appPkgName: String? = null
)
