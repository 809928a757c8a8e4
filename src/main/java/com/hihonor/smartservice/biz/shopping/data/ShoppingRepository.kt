/*
 * Defines the shopping data operations: an observable ShoppingModel stream, a suspending remote
 * list fetch that refreshes by default, and a read of stored items.
 */
package com.hihonor.smartservice.biz.shopping.data

import androidx.lifecycle.LiveData
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.hihonor.smartservice.biz.shopping.domain.model.ShoppingModel

interface ShoppingRepository {

    fun shoppingLiveData(): LiveData<ShoppingModel>

    suspend fun remoteShoppingList(query: String? = null, refresh: Boolean = true)

    suspend fun shoppingItems(): List<ShoppingItemsEntity>

}
