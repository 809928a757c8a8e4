/*
 * Describes one space as read from JSON: a code, a name, a refresh interval kept as text, nested
 * spec and location objects, and a list of extra config pairs. Every property is nullable and
 * defaults to null.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaceInfo(
    @field:Json(name = "spaceCode") val spaceCode: String? = null,
    @field:Json(name = "spaceName") val spaceName: String? = null,
    @field:Json(name = "refreshInterval") val refreshInterval: String? = null,
    @field:Json(name = "specInfo") val specInfo: SpecInfo? = null,
    @field:Json(name = "locInfo") val locInfo: LocInfo? = null,
    @field:Json(name = "spaceExtraConfig") val spaceExtraConfig: List<SpaceExtraInfo>? = null,
)
