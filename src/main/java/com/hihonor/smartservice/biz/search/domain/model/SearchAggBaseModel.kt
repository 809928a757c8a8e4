/*
 * Holds the optional aggBizBody object, which is read and written by
 * SearchAggBaseModelJsonAdapter.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAggBaseModel(
    @Json(name = "aggBizBody")
    var aggBizBody: SearchAggContentModel?,
)
