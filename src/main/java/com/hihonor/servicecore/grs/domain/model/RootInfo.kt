/*
 * Moshi-mapped root entry pairing a root name with its sdkUrl; both are read-only and nullable.
 */
package com.hihonor.servicecore.grs.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RootInfo(
  @field:Json(name = "sdkUrl") val sdkUrl: String? = null,
  @field:Json(name = "root") val root: String? = null
)
