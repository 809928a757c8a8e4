package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  小艺配置中心
 */
@JsonClass(generateAdapter = true)
data class RagConfigInfo(
    @Json(name = "rag_limit")
    val ragItemInfo: RagItemInfo?,
)
