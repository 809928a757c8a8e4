package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonClass

/**
 * 查询结果附加信息
 *
 */
@JsonClass(generateAdapter = true)
data class SearchPresentationInfo(
    val cpLogoUrl:String? = null,
    var defaultDisplayText:String = "",
)
