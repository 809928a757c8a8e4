package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 菜单项的实体类信息
 */
@JsonClass(generateAdapter = true)
public data class MenuItemInfo(
    @field:Json(name = "id") val id: String? = null,
    @field:Json(name = "menuType") val menuType: String? = null,
    @field:Json(name = "link") val link: String? = null,
    @field:Json(name = "itemName") val itemName: String? = null
)
