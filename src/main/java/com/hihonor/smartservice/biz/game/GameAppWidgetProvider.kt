/*
 * Routes widget broadcasts and lifecycle callbacks for the game widget to an injected
 * WidgetRefresher. An APPWIDGET_UPDATE carrying a non-empty appRefreshType selects one of three
 * actions: switch on click, force a refresh, or update a click count. Every other broadcast is
 * reported through TrackReporter. When anonymous logging is off, a mock update action triggers
 * onUpdate for all widget ids. Enabling and disabling start and stop the refresher. onUpdate,
 * onShow2 and onHide2 record an exposure for each passed id, then refresh, or mark hidden, every
 * widget id this provider owns.
 */
package com.hihonor.smartservice.biz.game

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.smartservice.utils.getApplication
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.TrackReporter
import unnamed.TrackerHelper
import unnamed.WidgetRefresher
import unnamed.getAppWidgetIds2

@AndroidEntryPoint
class GameAppWidgetProvider : Hilt_GameAppWidgetProvider() {

    /**
     * Set by the Hilt base class during super.onReceive, so every use must come after that call.
     */
    @Inject
    lateinit var gameViewModel: WidgetRefresher

    override fun onReceive(context: Context?, intent: Intent?) {
        // Besides injection, AppWidgetProvider's onReceive dispatches standard widget actions to
        // onUpdate, onEnabled, onDisabled and onDeleted.
        super.onReceive(context, intent)
        try {
            Logger.d("" + intent?.action)
            val refreshType = intent?.extras?.getString("appRefreshType")
            // A plain system update without appRefreshType falls to the else branch and is only
            // reported; an unlisted refreshType on an update action does nothing.
            if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && !refreshType.isNullOrEmpty()) {
                when (refreshType) {
                    "click_switch" -> {
                        gameViewModel.onClickSwitch()
                    }

                    "exceptionRemoteViewClick" -> {
                        // The forced refresh is limited to the ids getAppWidgetIds2 returns.
                        val appWidgetIds = getAppWidgetIds2(getApplication())
                        gameViewModel.refresh(
                            isForceRefresh = true,
                            specifyWidgetIds = appWidgetIds
                        )
                    }

                    "update_database_click_count" -> {
                        val uniqueId = intent.extras?.getString("game_uniqueId_key")
                        // The unique id can be null when the extra is absent; it is passed on
                        // unchanged.
                        gameViewModel.updateClickCount(uniqueId)
                    }
                }
            } else {
                TrackReporter.reportEvent(
                    "103915",
                    "小游戏",
                    false,
                    intent = intent
                )
                // 未开启匿名日志时，支持通过 Mock 广播触发 Widget 更新
                if (!BuildConfigEx.isAnonLog() && intent?.action == "android.appwidget.action.APPWIDGET_UPDATE_MOCK") {
                    val allWidgetIds = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(ComponentName(context!!, GameAppWidgetProvider::class.java))
                    // Calls onUpdate directly with every id of this provider, as a system update
                    // would.
                    onUpdate(context, AppWidgetManager.getInstance(context), allWidgetIds)
                }
            }
        } catch (t: Throwable) {
            // Catches Throwable, so failures in the refresher or in tracking are only logged and
            // never leave the receiver.
            Logger.e("GameAppWidgetProvider: onReceive action: ${intent?.action} happen error: ${t.message} !")
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.d("GameAppWidgetProvider: onEnabled")
        // setup runs before startRefresh, the same order GameInitializer.create uses.
        gameViewModel.setup()
        gameViewModel.startRefresh()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.i("GameAppWidgetProvider: onDisabled")
        // Reverses onEnabled by releasing the refresher and then stopping its refresh.
        gameViewModel.release()
        gameViewModel.stopRefresh()
    }

    override fun onUpdate(
        context: Context?,
        manager: AppWidgetManager,
        recommendWidgetIds: IntArray
    ) {
        super.onUpdate(context, manager, recommendWidgetIds)
        Logger.d("GameAppWidgetProvider: onUpdate ${gameViewModel.hashCode()}")
        // Exposure code "0" goes to the passed ids, but the refresh below covers every id of this
        // provider.
        recommendWidgetIds.forEach {
            TrackerHelper.reportWidgetExposure(it.toString(), "0")
        }
        val allWidgetIds = manager.getAppWidgetIds(
            ComponentName(
                getApplication(),
                GameAppWidgetProvider::class.java
            )
        )
        gameViewModel.refresh(reason = "isFromOnUpdate", specifyWidgetIds = allWidgetIds)
    }

    override fun onShow2(
        context: Context?,
        intent: Intent?,
        recommendWidgetIds: IntArray,
        manager: AppWidgetManager
    ) {
        recommendWidgetIds.forEach {
            // Exposure code "2" for show; the refresher receives the shown ids and all ids
            // separately.
            TrackerHelper.reportWidgetExposure(it.toString(), "2")
        }

        val allWidgetIds = manager.getAppWidgetIds(
            ComponentName(
                getApplication(),
                GameAppWidgetProvider::class.java
            )
        )
        Logger.d("GameAppWidgetProvider: onShow widgetIds: ${allWidgetIds?.contentToString()}")
        gameViewModel.refresh(
            reason = "isFromOnShow",
            recommendWidgetIds = recommendWidgetIds,
            specifyWidgetIds = allWidgetIds
        )
    }

    override fun onHide2(
        context: Context?,
        intent: Intent?,
        recommendWidgetIds: IntArray,
        manager: AppWidgetManager
    ) {
        recommendWidgetIds.forEach {
            // Exposure code "3" for hide.
            TrackerHelper.reportWidgetExposure(it.toString(), "3")
        }
        val allWidgetIds = manager.getAppWidgetIds(
            ComponentName(
                getApplication(),
                GameAppWidgetProvider::class.java
            )
        )
        Logger.d("GameAppWidgetProvider: onHide widgetIds: ${allWidgetIds?.contentToString()}")
        // Both the hidden ids and all ids go to the refresher.
        gameViewModel.onHidden(recommendWidgetIds, allWidgetIds)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger.d("GameAppWidgetProvider: onDeleted widgetIds: ${appWidgetIds?.contentToString()}")
    }

    companion object
}
