/*
 * Pairs a CardBaseInfo and a CardParamInfo read from JSON, each defaulting to null when absent.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DpRelativeCardInfo(
    @Json(name = "cardBaseInfo")
    val cardBaseInfo: CardBaseInfo? = null,
    @Json(name = "cardParam")
    val cardParam: CardParamInfo? = null
)
