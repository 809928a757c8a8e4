package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

/**
 * The nb0 names match the property names, so renaming a property keeps its serialized key.
 */
@pb0(generateAdapter = true)
class BoothInfo(
    @nb0(name = "boothId") var boothId: String,
    @nb0(name = "boothWidth") var boothWidth: Int? = null,
    @nb0(name = "boothHeight") var boothHeight: Int? = null,
    @nb0(name = "specTransCount") var specTransCount: Int? = null,
)
