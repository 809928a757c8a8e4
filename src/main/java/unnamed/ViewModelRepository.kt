/*
 * Wraps ShoppingCardRepository for view models: local items come back as a non-null list, and
 * cloud results are wrapped in the sealed Result type.
 */
package unnamed

import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity

class ViewModelRepository(private val shoppingCardRepository: ShoppingCardRepository) {

    /** 获得所有购物记录 */
    suspend fun loadShoppingList(): List<ShoppingItemsEntity> =
        shoppingCardRepository.getLocalShoppingItems().orEmpty()

    /** 获取购物卡详情 */
    suspend fun remoteShoppingList(attachId: String?): Result {
        // The attachId is passed on only when it is non-empty and local DAO items exist; otherwise
        // the cloud call gets null.
        val finalAttachId =
            if (attachId.isNullOrEmpty() || shoppingCardRepository.loadDaoShoppingItems()
                    .isNullOrEmpty()
            ) null else attachId

        // A null cloud response becomes an Error with the message EMPTY DATA.
        return shoppingCardRepository.remoteShoppingItemsFromCloud(finalAttachId)?.let { Result.Success(it) }
            ?: Result.Error(
                Throwable(
                    "EMPTY DATA"
                )
            )
    }

    sealed class Result {
        data class Success(
            val data: List<ShoppingItemsEntity>,
        ) : Result()

        data class Error(
            val error: Throwable,
        ) : Result()
    }
}
