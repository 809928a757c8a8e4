/*
 * Card response envelope of three optional strings, where "data" goes through the String adapter
 * qualified by CardJsonString.
 */
package com.hihonor.smartservice.base.data.network.model

import com.hihonor.smartservice.utils.CardJsonString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardResponseTemplate(
    @Json(name = "data") @CardJsonString val data: String?,
    @Json(name = "cnMessage") val cnMessage: String?,
    @Json(name = "code") val code: String?
)
