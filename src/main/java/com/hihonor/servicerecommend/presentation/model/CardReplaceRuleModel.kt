package com.hihonor.servicerecommend.presentation.model

import unnamed.Json
import unnamed.JsonClass

/**
 * Both ids are non-null Longs without defaults, so every caller must supply both.
 */
@JsonClass(generateAdapter = true)
data class CardReplaceRuleModel(
    @Json(name = "sourceCardId")
    val sourceCardId: Long,
    @Json(name = "targetCardId")
    val targetCardId: Long,
)
