/*
 * Moshi-mapped service entry: a service name plus its per-country list, the level between AppInfo
 * and CountryInfo.
 */
package com.hihonor.servicecore.grs.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfo(
  @field:Json(name = "serviceName") var serviceName: String? = null,
  @field:Json(name = "countryBean") var countryBean: MutableList<CountryInfo>? = null
)
