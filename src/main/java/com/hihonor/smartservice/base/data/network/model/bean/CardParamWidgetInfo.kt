/*
 * Holds five optional widget parameters of a card, each a nullable string defaulting to null and
 * mapped to its same-named JSON key by the generated Moshi adapter.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardParamWidgetInfo(
    @field:Json(name = "showPackageName")
    val showPackageName: String? = null,
    @field:Json(name = "showClassName")
    val showClassName: String? = null,
    @field:Json(name = "minVersion")
    val minVersion: String? = null,
    @field:Json(name = "versionCode")
    val versionCode: String? = null,
    @field:Json(name = "minAndroidApiLevel")
    val minAndroidApiLevel: String? = null
)
