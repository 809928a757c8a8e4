/*
 * Top-level search news response, holding only the optional aggBizBody object.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchNewsResponseJson(
    @Json(name = "aggBizBody")
    val aggBizBody: SearchAggBizBodyModel? = null
)
