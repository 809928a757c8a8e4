/*
 * Handles home-screen broadcasts for the shopping card and passes the work to the injected
 * ShoppingDataSync and ShoppingRepository. An update broadcast that carries an appRefreshType
 * extra is treated as an in-card action and returns early. Other broadcasts are tracked, and the
 * mock update action replays onUpdate with cached ids. onUpdate and onShow2 both clear the data
 * before repopulating it, and each reports widget ids with its own code: 0 on update, 2 on show, 3
 * on hide.
 */
package com.hihonor.smartservice.biz.shopping.presentation.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.smartservice.biz.shopping.data.ShoppingRepository
import com.hihonor.smartservice.utils.getApplication
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.EventTracker
import unnamed.NetworkMonitor
import unnamed.ShopTrackerHelper
import unnamed.ShoppingAdWidgetCache
import unnamed.ShoppingDataSync
import unnamed.WidgetExposureChecker
import kotlinx.coroutines.Dispatchers

/**
 * 购物卡片提供者类
 */
@AndroidEntryPoint
class ShoppingAppWidgetProvider : Hilt_ShoppingAppWidgetProvider() {
    @Inject
    lateinit var shoppingWidgetManager: ShoppingDataSync

    @Inject
    lateinit var shoppingListManager: ShoppingRepository

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.i("shopping_card onEnabled()")
    }

    /**
     * 处理小部件接收到的广播。
     * 此方法根据不同的操作类型执行相应的逻辑，
     * 包括更新小部件、模拟更新以及处理特定的应用操作。
     * @param context 上下文对象，用于获取系统服务和访问资源
     * @param intent 接收到的广播意图，包含用于识别操作和数据的信息
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        try {
            // The in-card branch is chosen only when the action is an update and appRefreshType is
            // non-empty; any other update falls through to tracking.
            val refreshType = intent?.extras?.getString("appRefreshType")
            if (intent?.action == ACTION_APPWIDGET_UPDATE && !refreshType.isNullOrEmpty()) {
                if ("clickShoppingRefresh" == refreshType) {
                    // The remote list fetch runs on a new IO coroutine that nothing waits on or
                    // cancels.
                    CoroutineScope(Dispatchers.IO).launch {
                        shoppingListManager.remoteShoppingList()
                    }
                } else if ("click_switch" == refreshType) {
                    shoppingWidgetManager.resetShoppingData()
                }
                // Returning here skips the event tracking below, so refresh and switch clicks are
                // not reported as broadcast events.
                return
            }
            // 上报购物卡片广播事件
            EventTracker.trackEvent("103917", "购物", false, intent = intent)
            // The mock action re-runs onUpdate with the ids cached by ShoppingDataSync, and it
            // does so only when isAnonLog is false.
            if (!BuildConfigEx.isAnonLog() && intent?.action == "android.appwidget.action.APPWIDGET_UPDATE_MOCK") {
                val cachedIds = shoppingWidgetManager.getCachedIds()
                val manager = AppWidgetManager.getInstance(context)
                this.onUpdate(context, manager, cachedIds)
            }
        } catch (e: Throwable) {
            // Any failure, including one from tracking or the mock update, is logged with its
            // action instead of leaving the receiver.
            Logger.e("shopping_card onReceive action: ${intent?.action} happen error: ${e.message} !")
        }
    }

    // 桌卡隐藏时上报
    override fun onHide2(ctx: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager) {
        Logger.i("shopping_card onHide()")
        // With no network, neither the pending ad report nor the hide exposures are sent.
        if (!NetworkMonitor.isNetworkAvailable()) {
            return
        }
        ShoppingAdWidgetCache.reportPendingAds(recommendWidgetIds)
        recommendWidgetIds.forEach {
            ShopTrackerHelper.reportWidgetShow(it.toString(), "3", WidgetExposureChecker.isWidgetExposureEnabled())
        }
    }

    override fun onAppWidgetOptionsChanged(ctx: Context?, manager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(ctx, manager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger.i("shopping_card onDeleted()")
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.i("shopping_card onDisabled()")
        shoppingWidgetManager.refreshShoppingData()
    }

    override fun onUpdate(context: Context?, manager: AppWidgetManager, recommendWidgetIds: IntArray) {
        super.onUpdate(context, manager, recommendWidgetIds)
        Logger.i("shopping_card", " onUpdate in shop,showWidgetIds:%s", Arrays.toString(recommendWidgetIds))
        // 桌卡曝光上报
        if (NetworkMonitor.isNetworkAvailable()) {
            recommendWidgetIds.forEach {
                ShopTrackerHelper.reportWidgetShow(it.toString(), "0", WidgetExposureChecker.isWidgetExposureEnabled())
            }
        }
        val allWidgetIds = manager.getAppWidgetIds(ComponentName(getApplication(), ShoppingAppWidgetProvider::class.java))
        // The flag inverts the exposure check; for example, if isWidgetExposureEnabled returns
        // true, isNeedToRequest is false.
        val isNeedToRequest = !WidgetExposureChecker.isWidgetExposureEnabled()
        Logger.i("shopping_card  isNeedToRequest：${isNeedToRequest}")
        // Clearing runs on the calling thread before the coroutine launches, so it always comes
        // before the sync.
        shoppingWidgetManager.clearShoppingData()
        CoroutineScope(Dispatchers.IO).launch {
            shoppingWidgetManager.syncShoppingData(
                recommendWidgetIds,
                isNeedToRequest,
                "isFromOnUpdate",
                allWidgetIds
            )
        }
    }

    override fun onShow2(context: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager) {
        Logger.i("shopping_card", "onShow in shop,showWidgetIds:%s", Arrays.toString(recommendWidgetIds))
        if (!NetworkMonitor.isNetworkAvailable()) {
            return
        }
        // Shopping items are reported for the shown ids before each id's show exposure is tracked.
        ShoppingAdWidgetCache.reportShoppingItems(recommendWidgetIds)
        recommendWidgetIds.forEach {
            ShopTrackerHelper.reportWidgetShow(it.toString(), "2", WidgetExposureChecker.isWidgetExposureEnabled())
        }
        val allWidgetIds = manager.getAppWidgetIds(ComponentName(getApplication(), ShoppingAppWidgetProvider::class.java))
        // Unlike onUpdate, the clear and the save both run on the calling thread, and no request
        // flag is passed.
        shoppingWidgetManager.clearShoppingData()
        shoppingWidgetManager.saveShoppingData(
            recommendWidgetIds, "isFromOnShow", allWidgetIds
        )
    }

}
