package com.hihonor.servicecore.grs.domain.model

import unnamed.Json
import unnamed.JsonClass

/**
 * sdkUrl is written to the output only when root is present.
 */
@JsonClass(generateAdapter = true)
data class RootInfo(
  @field:Json(name = "sdkUrl") val sdkUrl: String? = null,
  @field:Json(name = "root") val root: String? = null
)
