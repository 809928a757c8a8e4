/*
 * Holds eight nullable banner strings under JSON keys equal to the property names. Each defaults
 * to null, so a missing key and an explicit JSON null both yield null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerBaseInfo(
    @field:Json(name = "coverPicUrl")
    val coverPicUrl: String? = null,
    @field:Json(name = "coverPicUnfoldUrl")
    val coverPicUnfoldUrl: String? = null,
    @field:Json(name = "type")
    val type: String? = null,
    @field:Json(name = "target")
    val target: String? = null,
    @field:Json(name = "bannerName")
    val bannerName: String? = null,
    @field:Json(name = "brief")
    val brief: String? = null,
    @field:Json(name = "bannerSize")
    val bannerSize: String? = null,
    @field:Json(name = "brand")
    val brand: String? = null
)
