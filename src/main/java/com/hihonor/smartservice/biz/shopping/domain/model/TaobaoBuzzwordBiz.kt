/*
 * Holds one buzzword payload: an optional extra link, a nullable list of possibly null buzzword
 * entries, and an exposure URL.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaobaoBuzzwordBiz(
    @Json(name = "extraLink")
    val extraLink: ExtraLink?,
    @Json(name = "buzzwords")
    val buzzwords: List<Buzzwords?>?,
    @Json(name = "exposureUrl")
    val exposureUrl: String?
)
