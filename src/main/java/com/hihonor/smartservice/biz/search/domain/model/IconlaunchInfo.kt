/*
 * Wraps an optional IconlaunchPositionInfo in a Moshi-readable record whose positionInfo defaults
 * to null.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconlaunchInfo(val positionInfo: IconlaunchPositionInfo? = null)
