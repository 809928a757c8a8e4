/*
 * Holds the optional searchAggV3Biz object of a search response body, read and written through
 * Moshi.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAggBizBodyModel(
    @Json(name = "searchAggV3Biz")
    val searchAggV3Biz: PopularSearchBizModelJson? = null
)
