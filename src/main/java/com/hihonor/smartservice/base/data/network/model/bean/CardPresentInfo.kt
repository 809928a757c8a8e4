/*
 * Holds five optional card fields (service, brand and card names, preview image, brief) as
 * nullable strings defaulting to null, each mapped to its same-named JSON key.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardPresentInfo(
    @field:Json(name = "serviceName")
    val serviceName: String? = null,
    @field:Json(name = "brandName")
    val brandName: String? = null,
    @field:Json(name = "cardName")
    val cardName: String? = null,
    @field:Json(name = "previewImg")
    val previewImg: String? = null,
    @field:Json(name = "brief")
    val brief: String? = null
)
