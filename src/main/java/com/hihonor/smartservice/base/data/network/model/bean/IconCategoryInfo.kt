/*
 * Holds one optional category name, read from the JSON key leafCategoryName and null by default.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconCategoryInfo(
    @Json(name = "leafCategoryName")
    val leafCategoryName: String? = null,
)
