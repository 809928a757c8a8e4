/*
 * Holds four required strings, a list of SearchNewsEntity items and a list of strings, all
 * non-null. PopularSearchBizModelJsonJsonAdapter reads and writes these under matching JSON keys.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularSearchBizModelJson (
    @Json(name = "appMinVersion")
    val appMinVersion: String,
    @Json(name = "appName")
    val appName: String,
    @Json(name = "appPkgName")
    val appPkgName: String,
    @Json(name = "categoryId")
    val categoryId: String,
    @Json(name = "infos")
    val infos: List<SearchNewsEntity>,
    @Json(name = "jumpTypes")
    val jumpTypes: List<String>
)
