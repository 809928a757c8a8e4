/*
 * Holds the searchInputBiz model and an untyped managerRecoBiz list, both nullable, read by
 * SearchAggContentModelJsonAdapter.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAggContentModel(
    @Json(name = "searchInputBiz")
    var searchInputBiz: SearchHotWordBizModel?,
    @Json(name = "managerRecoBiz")
    var managerRecoBiz: List<Any>?,
)
