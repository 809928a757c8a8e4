/*
 * Moshi-mapped country entry: a country name and the root addresses listed for that country.
 */
package com.hihonor.servicecore.grs.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryInfo(
  @field:Json(name = "country") var country: String? = null,
  @field:Json(name = "rootInfo") var rootInfo: MutableList<RootInfo>? = null
)
