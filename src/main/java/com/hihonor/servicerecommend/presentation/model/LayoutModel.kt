package com.hihonor.servicerecommend.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * description: 排版布局类
 */
@JsonClass(generateAdapter = true)
data class LayoutModel(
    @Json(name = "cards") val cardModels: List<CardModel>,
    @Json(name = "halfScreen") val halfScreen: Boolean
)
