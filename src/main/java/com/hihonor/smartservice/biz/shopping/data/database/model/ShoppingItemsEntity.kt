/*
 * Row of the shoppingItems Room table, also serialised to JSON by a Moshi adapter. Rank is the
 * primary key and defaults to -1, and every other column is a nullable string defaulting to null.
 */
package com.hihonor.smartservice.biz.shopping.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "shoppingItems")
data class ShoppingItemsEntity(
    val name: String? = null,
    @PrimaryKey val rank: Int? = -1,
    val tag: String? = null,
    val tagUrl: String? = null,
    val h5Url: String? = null,
    val deeplinkUrl: String? = null,
    val exposureUrl: String? = null,
    val clickUrl: String? = null,
    val selfDeeplinkUrl: String? = null
)
