package unnamed

/**
 * Keeps a shop's cart data in memory and in storage in step.
 */
interface ShoppingDataSync {
    /**
     * 同步购物车数据
     *
     * @param shopId 店铺id
     * @param isShoppingMall 是否为商城
     * @param productCounts 商品数量
     */
    suspend fun syncShoppingData(
        shopId: IntArray,
        isShoppingMall: Boolean,
        shopName: String,
        productCounts: IntArray
    )

    /**
     * 刷新购物车数据
     */
    fun refreshShoppingData()

    /**
     * 保存购物车数据
     *
     * @param shopId 店铺id
     * @param productNames 商品名称
     * @param productCounts 商品数量
     */
    fun saveShoppingData(
        shopId: IntArray,
        productNames: String?,
        productCounts: IntArray
    )

    /**
     * 更新单个购物车条目数据
     *
     * @param productNames 商品名称
     * @param productCounts 商品数量
     */
    fun updateShoppingData(
        productNames: String? = null,
        singleShop: IntArray? = null,
        productCounts: IntArray
    )

    /**
     * 获取购物车的IDs
     */
    fun getCachedIds(): IntArray

    /**
     * 清除购物车数据
     */
    fun clearShoppingData()

    /**
     * 重置购物车数据
     */
    fun resetShoppingData()
}
