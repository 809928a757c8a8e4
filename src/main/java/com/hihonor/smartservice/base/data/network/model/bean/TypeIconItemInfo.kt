/*
 * Holds eleven optional strings plus an untyped linkInfo, all null by default, each mapped to a
 * same-named JSON key for a Moshi-generated adapter.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Typed Any, linkInfo decodes into whatever plain value the JSON holds, such as a map, list,
 * string, number or boolean.
 */
@JsonClass(generateAdapter = true)
data class TypeIconItemInfo(
    @field:Json(name = "serviceId")
    val serviceId: String? = null,
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "brandName")
    val brandName: String? = null,
    @field:Json(name = "iconSize")
    val iconSize: String? = null,
    @field:Json(name = "iconUrl")
    val iconUrl: String? = null,
    @field:Json(name = "cpId")
    val cpId: String? = null,
    @field:Json(name = "cpName")
    val cpName: String? = null,
    @field:Json(name = "cornerMarkLargeUrl")
    val cornerMarkLargeUrl: String? = null,
    @field:Json(name = "cornerMarkSmallUrl")
    val cornerMarkSmallUrl: String? = null,
    @field:Json(name = "sourceId")
    val sourceId: String? = null,
    @field:Json(name = "sourceType")
    val sourceType: String? = null,
    @field:Json(name = "linkInfo")
    val linkInfo: Any? = null
)
