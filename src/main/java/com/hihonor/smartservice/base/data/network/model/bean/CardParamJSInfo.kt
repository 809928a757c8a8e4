/*
 * Carries the version code, shown package name, URL and minimum platform version of a JS card as
 * nullable strings that default to null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CardParamJSInfo(
    @JsonName(name = "versionCode") val versionCode: String? = null,
    @JsonName(name = "showPackageName") val showPackageName: String? = null,
    @JsonName(name = "showUrl") val showUrl: String? = null,
    @JsonName(name = "minPlatformVersion") val minPlatformVersion: String? = null
)
