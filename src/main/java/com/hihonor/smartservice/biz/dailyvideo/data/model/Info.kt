/*
 * Immutable record of one JSON item: a deep link, a card image list, four id and log strings, an
 * integer tag and a title, all non-null and required by InfoJsonAdapter.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Info(
    @JsonName(name = "appDeepLink") val appDeepLink: String,
    @JsonName(name = "cardImages") val cardImages: List<CardImage>,
    @JsonName(name = "cpId") val cpId: String,
    @JsonName(name = "cpRequestId") val cpRequestId: String,
    @JsonName(name = "infoId") val infoId: String,
    @JsonName(name = "logInfo") val logInfo: String,
    @JsonName(name = "tag") val tag: Int,
    @JsonName(name = "title") val title: String
)
