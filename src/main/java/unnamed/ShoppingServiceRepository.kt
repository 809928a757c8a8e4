/*
 * Keeps the shopping card's list in LiveData. When the statement has been accepted,
 * remoteShoppingList fetches items and filters them through the service. It then tops them up or
 * trims them to three and posts the result, falling back to stored items on error.
 * shoppingLiveData returns the same LiveData instance that shoppingItems reads, and shoppingItems
 * loads the stored list when the posted one is empty.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.hihonor.smartservice.biz.shopping.data.database.model.toCommonLindModel
import com.hihonor.smartservice.biz.shopping.domain.model.ShoppingModel

class ShoppingServiceRepository(
    private val shoppingCardUseCase: ViewModelRepository,
    private val context: Context,
    private val shoppingCardRepository: ShoppingCardRepository
): ShoppingConfig {
    private val liveData = MutableLiveData<ShoppingModel>()
    override fun shoppingLiveData(): LiveData<ShoppingModel> {
        return getShoppingModelLiveData()
    }

    override suspend fun remoteShoppingList(reqSource: String?, forceRefresh: Boolean) {
        // Without statement acceptance nothing is fetched or posted, and the LiveData keeps its
        // previous value.
        if (!AppEnvironment.getConfig().isStatementAccepted()) {
            Logger.i("shopping_card disagree statement")
            return
        }
        Logger.i("shopping_card remoteShoppingList reqSource:$reqSource")
        val result = shoppingCardUseCase.remoteShoppingList(reqSource)
        when (result) {
            is ViewModelRepository.Result.Success -> {
                val filterDataModel = filterShoppingItems(result.data)
                // 不足 3 个时补充本地数据
                if (filterDataModel.size < 3) {
                    // Stored items are appended even if this pushes the total past three; the
                    // trimming below handles that.
                    filterDataModel.addAll(shoppingCardRepository.getShoppingItemsOrEmpty())
                }
                val shoppingDataModel = if (filterDataModel.size > 3) {
                    // 超过3个，只取3个
                    filterDataModel.filter { it.name == "title" }.toMutableList().apply {
                        val subList = filterDataModel.filter { it.name != "title" }.take(3)
                        addAll(0, subList)
                    }
                } else {
                    filterDataModel
                }
                Logger.d("shopping_card filterDataModel ${filterDataModel.toString()} \n shoppingDataModel ${shoppingDataModel.toString()}")
                // isRefresh is true only when a forced refresh brings a list different from the
                // one currently posted.
                val isRefresh =
                    forceRefresh && (liveData.value?.shoppingItemsList != shoppingDataModel)
                liveData.postValue(ShoppingModel(isRefresh, shoppingDataModel))
                // Stored items are cleared before the posted list is saved, so the store holds
                // only the latest result.
                shoppingCardRepository.deleteLocalShoppingItems()
                shoppingCardRepository.saveLocalShoppingItems(shoppingDataModel)
                Logger.i("shopping_card resultDataSize = ${result.data.size}， dataSize = ${shoppingDataModel.size}")
            }
            is ViewModelRepository.Result.Error -> {
                Logger.i("shopping_card remoteShoppingList error, use local data")
                // On error the loaded list is only posted, not saved.
                val shoppingDataList = shoppingCardUseCase.loadShoppingList()
                val isRefresh =
                    forceRefresh && (liveData.value?.shoppingItemsList != shoppingDataList)
                Logger.d("shopping_card shoppingDataList size = ${shoppingDataList.size}")
                liveData.postValue(ShoppingModel(isRefresh, shoppingDataList))
            }

            else -> {}
        }
    }

    override suspend fun shoppingItems(): List<ShoppingItemsEntity>{
        return getShoppingModelLiveData().value?.shoppingItemsList?.takeIf { it.isNotEmpty() } ?: shoppingCardUseCase.loadShoppingList()
    }

    private fun filterShoppingItems(entityList: List<ShoppingItemsEntity>): MutableList<ShoppingItemsEntity> {
        val demandList: MutableList<ShoppingItemsEntity> = mutableListOf()

        entityList.forEach { entity ->
            val apiResult = getHosService().sendCommonModel(
                context, entity.toCommonLindModel()
            )

            // The service is called for every entity. Only entities it accepts with a non-empty
            // name and a positive rank are kept, and a null rank counts as 0.
            val isBuyItem =
                apiResult.isSuccess && entity.name?.isNotEmpty() == true && (entity.rank ?: 0) > 0

            if (isBuyItem) {
                demandList.add(entity)

            }
        }

        return demandList
    }

    private val  hosServiceLazy = lazy { AppEnvironment.getApiService() }

    private fun getHosService(): ApiService {
        return hosServiceLazy.value
    }

    private val shoppingModelLiveDataLazy = lazy { liveData }

    private fun getShoppingModelLiveData(): MutableLiveData<ShoppingModel> {
        return shoppingModelLiveDataLazy.value
    }

}
