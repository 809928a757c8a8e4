package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 链接列表的实体信息
 */
@JsonClass(generateAdapter = true)
public data class LinkListInfo(
    @field:Json(name = "linkList") val linkList: List<LinkItemInfo>? = null
)
