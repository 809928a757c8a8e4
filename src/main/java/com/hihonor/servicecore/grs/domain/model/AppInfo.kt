/*
 * Moshi-mapped entry for one app: its name and the list of services it offers.
 */
package com.hihonor.servicecore.grs.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo(
  @field:Json(name = "appName") var appName: String? = null,
  @field:Json(name = "service") var service: MutableList<ServiceInfo>? = null
)
