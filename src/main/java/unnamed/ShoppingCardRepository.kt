package unnamed

import com.hihonor.smartservice.base.data.network.model.bean.space.SpaceInfo
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.hihonor.smartservice.biz.shopping.domain.model.ShopADResourceInfo

/**
 * The shopping card's data: the hot words stored and bundled, the cloud's list, the ad booths and
 * their resources, and the switches they depend on.
 */
interface ShoppingCardRepository {
    /**
     * The result may be null as well as empty; callers must handle both.
     */
    suspend fun getLocalShoppingItems(): List<ShoppingItemsEntity>?

    suspend fun saveLocalShoppingItems(items: List<ShoppingItemsEntity>)

    /**
     * Every stored hot word is removed, not only those about to be replaced.
     */
    suspend fun deleteLocalShoppingItems()

    suspend fun syncGetShopSpaceInfoWithADConfig(): List<SpaceInfo>?

    fun isAuthorized(): Boolean

    /** The personal recommendation switch; ads are requested only while it is on. */
    fun isSwitchOn(): Boolean

    /**
     * The result may be null as well as empty.
     */
    suspend fun loadDaoShoppingItems(): List<ShoppingItemsEntity>?

    suspend fun remoteShoppingItemsFromCloud(keyword: String?): List<ShoppingItemsEntity>?

    suspend fun getShopADResources(count: Int, spaceInfos: List<SpaceInfo>?): List<ShopADResourceInfo>?

    suspend fun getShoppingItemsOrEmpty(): List<ShoppingItemsEntity>
}
