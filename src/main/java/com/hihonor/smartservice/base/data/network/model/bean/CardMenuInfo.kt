/*
 * Carries a card's optional custom menu entries; an absent menuList stays null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CardMenuInfo(
    /**
     * 卡片自定义菜单
     */
    @Json(name="menuList")
    val menuList:List<MenuItemInfo>?=null
)
