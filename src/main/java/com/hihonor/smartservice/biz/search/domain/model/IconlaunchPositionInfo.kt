/*
 * Holds two optional strings, indexWeight and sortingIndex, which are kept as text and parsed from
 * JSON through Moshi.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconlaunchPositionInfo(
    val indexWeight: String? = null,
    val sortingIndex: String? = null
)
