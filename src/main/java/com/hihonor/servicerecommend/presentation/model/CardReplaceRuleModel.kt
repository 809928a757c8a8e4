/*
 * Pairs a source card id with a target card id, both required non-null Long values.
 */
package com.hihonor.servicerecommend.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardReplaceRuleModel(
    @Json(name = "sourceCardId")
    val sourceCardId: Long,
    @Json(name = "targetCardId")
    val targetCardId: Long,
)
