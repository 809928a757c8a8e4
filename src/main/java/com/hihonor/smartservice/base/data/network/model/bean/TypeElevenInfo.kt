/*
 * Holds five optional strings, each null by default and mapped to a same-named JSON key;
 * generateAdapter makes Moshi use the generated TypeElevenInfoJsonAdapter.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeElevenInfo(
    @field:Json(name = "cornerMarkSmallLoc")
    val cornerMarkSmallLoc: String? = null,
    @field:Json(name = "cornerMarkSmallSize")
    val cornerMarkSmallSize: String? = null,
    @field:Json(name = "cornerMarkSmallUrl")
    val cornerMarkSmallUrl: String? = null,
    @field:Json(name = "iconSize")
    val iconSize: String? = null,
    @field:Json(name = "iconUrl")
    val iconUrl: String? = null
)
