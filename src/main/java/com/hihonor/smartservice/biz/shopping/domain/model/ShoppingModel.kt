/*
 * Holds a refresh flag and an optional list of shopping items, and picks out the item named
 * "title" from that list.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.squareup.moshi.JsonClass

/**
 * 购物条目列表对象
 */
@JsonClass(generateAdapter = true)
data class ShoppingModel(
    val refresh: Boolean,
    val shoppingItemsList: List<ShoppingItemsEntity>?
) {
    /**
     * Null when the list is null or empty, or when no item's name is exactly "title".
     */
    val titleIem: ShoppingItemsEntity? get() = shoppingItemsList?.firstOrNull { it.name == "title" }
}
