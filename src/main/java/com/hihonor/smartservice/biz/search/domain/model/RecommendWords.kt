/*
 * Holds one recommended word's title, two URLs and an id, with the JSON key id mapped to
 * hotWordId; every field may be absent or null.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendWords(
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "h5Url")
  val h5Url: String? = null,
  @Json(name = "startPageUrl")
  val startPageUrl: String? = null,
  @Json(name = "id")
  val hotWordId: String? = null
)
