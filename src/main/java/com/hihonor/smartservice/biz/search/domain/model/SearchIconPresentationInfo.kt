/*
 * Immutable, parcelable bundle of display text and image URLs for a search result icon, every
 * field optional and defaulting to null for JSON decoding.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchIconPresentationInfo(
    val serviceName: String? = null,
    val brandName: String? = null,
    val iconUrl: String? = null,
    val cornerMarkLargeUrl: String? = null,
    val brief: String? = null,
    val picIconSmallUrl: String? = null
) : Parcelable
