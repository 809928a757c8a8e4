/*
 * Holds one news item as seven required, non-null strings whose JSON keys match the property
 * names; InfoJsonAdapter converts it to and from JSON.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Info (
    @Json(name = "appDeepLink")
    val appDeepLink: String,
    @Json(name = "cpId")
    val cpId: String,
    @Json(name = "cpRequestId")
    val cpRequestId: String,
    @Json(name = "infoId")
    val infoId: String,
    @Json(name = "logInfo")
    val logInfo: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "title")
    val title: String
)
