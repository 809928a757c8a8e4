/*
 * Keeps the shopping home-screen widgets in step with shopping-list data, ad resources and the
 * privacy-agreement state. Data reaches the widgets by two routes: a live-data observer set up at
 * construction, and updateShoppingData, which fetches the list and the ads in parallel and then
 * rebuilds the RemoteViews. The built views are cached in widgetViews so that resetShoppingData
 * can move the flipper to the next child and push the same views again without rebuilding them.
 * Rebuilds run on IO coroutines, and the mutex together with @Synchronized lets only one rebuild
 * write widgetViews and adIndex at a time.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import androidx.lifecycle.Observer
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.R
import com.hihonor.smartservice.biz.shopping.data.ShoppingRepository
import com.hihonor.smartservice.biz.shopping.domain.model.ShopADResourceInfo
import com.hihonor.smartservice.biz.shopping.domain.model.ShoppingModel
import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider
import com.hihonor.smartservice.utils.getApplication
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 购物数据和widget view绑定、数据同步
 */
class ShoppingWidgetManager(
    private val context: Context,
    private val shoppingDataManager: ConfigRepository,
    private val shoppingListManager: ShoppingRepository,
) : ShoppingDataSync {
    /**
     * Serializes the coroutine rebuilds started by updateNormalWidgetWithAD.
     */
    private val mutex = Mutex()
    /**
     * Set by the live-data observer, by syncShoppingData, and to null by clearWidgets or a privacy
     * refusal.
     */
    var shoppingModel: ShoppingModel? = null
    /**
     * Stops the privacy observer from being registered twice; refreshShoppingData sets it back to
     * false.
     */
    private var privacyRegistered = false
    /**
     * Last views built; null means resetShoppingData must start a full fetch before it can rotate.
     */
    private var widgetViews: RemoteViews? = null
    /**
     * Flipper child to show on the next resetShoppingData call; a rebuild sets it to 1.
     */
    private val adIndex = AtomicInteger(1)
    /**
     * Latest ad list; readyToRequestAD replaces it whole, and markAdExposed flags its entries.
     */
    private var adResourceInfos: List<ShopADResourceInfo>? = null
    /**
     * Set while a fetch is in flight; only requests tagged "isFromOnSwitch" are turned away by it.
     */
    private var requestingAd = false

    private val privacyObserver: Observer<Boolean> by lazy {
        // Does nothing when no widget is placed; true fetches fresh data, false drops the model
        // and blanks every widget.
        Observer { privacyState ->
            Logger.i("shopping_card agreement is $privacyState")
            val allShoppingWidgetIds = getCachedIds()
            // Fetching uses the filtered subset, while clearing covers every placed widget.
            val appWidgetIds = IdFilter.filter(allShoppingWidgetIds)
            if (allShoppingWidgetIds.isNotEmpty()) {
                if (privacyState) {
                    Logger.i("shopping_card agreement confirm")
                    updateShoppingData(
                        partialAppWidgetIds = appWidgetIds,
                        allWidgetIds = allShoppingWidgetIds
                    )
                } else {
                    shoppingModel = null
                    clearWidgets(allShoppingWidgetIds)
                }
            }
        }
    }

    init {
        // Each emission replaces the model; only emissions with refresh set rebuild all widgets,
        // using the ads already held.
        shoppingListManager.shoppingLiveData().observeForever { shoppingListData ->
            Logger.i("shopping_card observeForever shoppingListData dataSize:${shoppingListData.shoppingItemsList?.size}")
            shoppingModel = shoppingListData
            if (shoppingListData.refresh) {
                // update all with refresh
                val allShoppingWidgetIds = getCachedIds()
                Logger.i("shopping_card observeForever refreshData")
                updateNormalWidgetWithAD(adResourceInfos, allShoppingAppWidgetIds = allShoppingWidgetIds)
            }
        }
        // Registers the privacy observer once, right after the list observer.
        clearShoppingData()
    }

    override fun saveShoppingData(
        showWidgetIds: IntArray,
        keepUpdate: String?,
        allWidgetIds: IntArray
    ) {
        // Ads are allowed only when the repository reports its TB data as invalid.
        if (isAdAllowed()) {
            updateShoppingData(keepUpdate, allWidgetIds = allWidgetIds)
        } else {
            // Reports one card-closed event per shown widget id.
            showWidgetIds.forEach {
                ShopTrackerHelper.reportCardClosed("7")
            }
        }
    }

    override suspend fun syncShoppingData(
        partialAppWidgetIds: IntArray,
        isForceRefreshAd: Boolean,
        keepUpdate: String,
        allWidgetIds: IntArray
    ) {
        //加载商品列表
        if (shoppingModel == null || shoppingModel?.shoppingItemsList.isNullOrEmpty()) {
            if (AppContainer.getEnvironment().isOnline()) {
                val shoppingItemsList = shoppingListManager.shoppingItems()
                shoppingModel = ShoppingModel(false, shoppingItemsList)
            }
        }

        // Builds and caches the views but does not push them to AppWidgetManager here.
        widgetViews = ShoppingCardBuilder.buildWidgetViews(
            context,
            shoppingModel,
            adResourceInfos,
            allWidgetIds,
            partialAppWidgetIds
        )
        if (isForceRefreshAd) {
            Logger.i(" shopping_card updateNormalWidget request")
            updateShoppingData(keepUpdate, partialAppWidgetIds, allWidgetIds)
        }
    }

    override fun getCachedIds(): IntArray {
        // Returns the ids of every placed instance of ShoppingAppWidgetProvider, or an empty array
        // when none is placed.
        val appWidgetManager = AppWidgetManager.getInstance(getApplication())
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                getApplication(),
                ShoppingAppWidgetProvider::class.java
            )
        )
        return appWidgetIds
    }

    private fun isAdAllowed(): Boolean {
        return !shoppingDataManager.isTBDataValid()
    }

    fun clearWidgets(appWidgetIds: IntArray) {
        shoppingModel = null
        widgetViews = null
        ShoppingCardBuilder.refreshShoppingWidgets(
            WidgetExposureChecker.isWidgetExposureEnabled(),
            context,
            shoppingModel = null,
            appWidgetIds
        )
    }

    override fun clearShoppingData() {
        if (!privacyRegistered) {
            // A failed registration is only logged and leaves privacyRegistered false, so a later
            // call tries again.
            try {
                Logger.i("shopping_card registerShoppingLiveData,privacyObserver:" + privacyObserver)
                LiveEventBus.get("privacyState", Boolean::class.java)
                    .observeForever(privacyObserver)
                privacyRegistered = true
            } catch (throwable: Throwable) {
                Logger.e("shopping_card registerShoppingLiveData,Throwable:$throwable")
            }
        }
    }

    override fun refreshShoppingData() {
        LiveEventBus.get("privacyState", Boolean::class.java)
            .removeObserver(privacyObserver)
        privacyRegistered = false
    }

    /**
     * Moves every widget to the next flipper child, reports which cells are leaving and entering
     * view, then advances adIndex.
     */
    override fun resetShoppingData() {
        val allShoppingWidgetIds = getCachedIds()
        val appWidgetIds = IdFilter.filter(allShoppingWidgetIds)
        // With no cached views there is nothing to rotate, so a full fetch is started instead.
        if (widgetViews == null) {
            updateShoppingData("isFromOnSwitch", appWidgetIds, allShoppingWidgetIds)
            return
        }
        val adSize = adResourceInfos?.size ?: 0
        val currentAdIndex = adIndex.get()
        // The flipper holds one child per ad plus one more.
        val totalSize = adSize + 1
        // Reports the position left behind, (currentAdIndex − 1) mod totalSize: with 2 ads
        // (totalSize 3), index 1 reports 0 and index 0 reports 2.
        ShopTrackerHelper.reportCellType(
            "6",
            (totalSize + currentAdIndex - 1) % totalSize,
            totalSize
        )
        val remoteViews = widgetViews
        if (remoteViews != null) {
            // With 2 ads, index 1 takes the else branch, index 2 the adSize branch and index 0 the
            // first branch; when there are no ads, 0 equals adSize and the first branch wins.
            when (currentAdIndex) {
                0 -> {
                    // When exposure checking is on, reports go only to the filtered ids; when it
                    // is off, they go to all ids and the data is also sent out.
                    if (WidgetExposureChecker.isWidgetExposureEnabled()) {
                        ShoppingAdWidgetCache.reportShoppingList(appWidgetIds)
                        ShoppingAdWidgetCache.reportAdFromIndex(currentAdIndex, appWidgetIds)
                    } else {
                        ShoppingAdWidgetCache.reportShoppingList(allShoppingWidgetIds)
                        ShopTrackerHelper.sendAdDataToUser(
                            adResourceInfos?.getOrNull(currentAdIndex),
                            allShoppingWidgetIds
                        )
                    }
                }

                adSize -> {
                    if (WidgetExposureChecker.isWidgetExposureEnabled()) {
                        ShoppingAdWidgetCache.reportAdAtIndex(currentAdIndex - 1, appWidgetIds)
                        ShoppingAdWidgetCache.reportShoppingListOnLoad(appWidgetIds)
                    } else {
                        ShoppingAdWidgetCache.reportAdAtIndex(
                            currentAdIndex - 1,
                            allShoppingWidgetIds
                        )
                        ShopTrackerHelper.sendDataToUser(
                            shoppingModel?.shoppingItemsList ?: emptyList(),
                            allShoppingWidgetIds
                        )
                    }
                }

                else -> {
                    if (WidgetExposureChecker.isWidgetExposureEnabled()) {
                        ShoppingAdWidgetCache.reportAdAtIndex(currentAdIndex - 1, appWidgetIds)
                        ShoppingAdWidgetCache.reportAdFromIndex(currentAdIndex, appWidgetIds)
                    } else {
                        ShoppingAdWidgetCache.reportAdAtIndex(
                            currentAdIndex - 1,
                            allShoppingWidgetIds
                        )
                        ShopTrackerHelper.sendAdDataToUser(
                            adResourceInfos?.getOrNull(currentAdIndex),
                            allShoppingWidgetIds
                        )
                    }
                    // Only this branch flags an ad as exposed here; ad 0 is flagged by
                    // updateRemoteViews.
                    markAdExposed(currentAdIndex)
                }
            }
            remoteViews.setDisplayedChild(R.id.v_shop_flipper, currentAdIndex)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Pushes the whole cached view set to every placed widget, not only the filtered ones.
            appWidgetManager.updateAppWidget(allShoppingWidgetIds, remoteViews)
        } else {
            updateShoppingData(partialAppWidgetIds = appWidgetIds, allWidgetIds = allShoppingWidgetIds)
        }
        // Advances the index, then wraps it to 0 once it passes the last child: with 2 ads, 2
        // becomes 3 and is then set to 0.
        adIndex.getAndIncrement()
        adIndex.compareAndSet(adSize + 1, 0)
    }

    /**
     * 并行请求购物列表与广告配置数据，完成后刷新widget
     */
    override fun updateShoppingData(
        keepUpdate: String?,
        partialAppWidgetIds: IntArray?,
        allWidgetIds: IntArray
    ) {
        // A duplicate switch-triggered request is dropped while one is in flight; calls with any
        // other tag still start another fetch.
        if (requestingAd && keepUpdate == "isFromOnSwitch") return
        requestingAd = true
        val requestTime = System.currentTimeMillis()
        // The request time goes both to the repository and to shared preferences under
        // "shoppingAd".
        shoppingDataManager.setLastRequestTime(requestTime)
        CoroutineScope(Dispatchers.IO).launch {
            SPUtils.save(
                context,
                "shoppingAd",
                "shop_tb_request_time_key",
                requestTime
            )
            // The list and the ads are fetched concurrently, and both must finish before the views
            // are rebuilt with the new adResourceInfos.
            val requestShoppingCallable =
                async { shoppingListManager.remoteShoppingList(keepUpdate, false) }
            val requestAdCallable = async { readyToRequestAD() }
            requestShoppingCallable.await()
            requestAdCallable.await()
            requestingAd = false
            ShopTrackerHelper.trackShoppingCard(shoppingModel)
            updateNormalWidgetWithAD(
                adResourceInfos,
                partialAppWidgetIds,
                allWidgetIds
            )
        }
    }

    private fun markAdExposed(currentAdIndex: Int) {
        // Ignores any index outside the list, such as the index that equals adSize.
        if (!adResourceInfos.isNullOrEmpty() && adResourceInfos!!.size > currentAdIndex) {
            adResourceInfos!![currentAdIndex].isExposed = true
        }
    }

    private suspend fun readyToRequestAD() {
        // The new list is fetched before the old list is inspected, so ads never shown from the
        // previous round are reported before they are replaced.
        val resourceInfoList = shoppingDataManager.getADResource()
        if (adResourceInfos?.isNotEmpty() == true) {
            // 上次服务端存的adResourceInfos没有完全给广告呈现和点击
            val failedExposures = adResourceInfos!!.filter { adResource -> adResource.isExposed == false }
            ShopTrackerHelper.reportAdFailedExposure(failedExposures)
        }
        adResourceInfos = resourceInfoList
        Logger.i("shopping_card resourceInfos.isNotEmpty readyToRequestAD resourceInfos size:" + resourceInfoList?.size)
    }

    private fun updateNormalWidgetWithAD(
        adResourceInfoList: List<ShopADResourceInfo>?,
        distributingAppWidgetIds: IntArray? = null,
        allShoppingAppWidgetIds: IntArray
    ) {
        Logger.i("shopping_card updateNormalWidgetWithAD")
        // Each call starts its own coroutine, and the mutex makes concurrent calls rebuild one
        // after another.
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                updateRemoteViews(allShoppingAppWidgetIds, adResourceInfoList, distributingAppWidgetIds)
            }
        }
    }

    @Synchronized
    private fun updateRemoteViews(
        allShoppingAppWidgetIds: IntArray,
        adResourceInfoList: List<ShopADResourceInfo>?,
        distributingAppWidgetIds: IntArray?
    ) {
        // Reads shoppingModel at the time it runs, so it uses whatever data is current when the
        // coroutine gets the lock.
        widgetViews =
            ShoppingCardBuilder.buildWidgetViews(
                context,
                shoppingModel,
                adResourceInfoList,
                allShoppingAppWidgetIds,
                distributingAppWidgetIds
            )
        // After a rebuild, the next rotation shows child 1, and ad 0 counts as exposed.
        adIndex.set(1)
        markAdExposed(0)
    }

}
