package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names match the property names, so renaming a property keeps its serialized key.
 */
@JsonClass(generateAdapter = true)
class BoothInfo(
    @Json(name = "boothId") var boothId: String,
    @Json(name = "boothWidth") var boothWidth: Int? = null,
    @Json(name = "boothHeight") var boothHeight: Int? = null,
    @Json(name = "specTransCount") var specTransCount: Int? = null,
)
