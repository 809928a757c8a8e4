/*
 * Base widget provider that sorts each incoming broadcast into an idle, show or hide widget state
 * and passes show and hide on to subclasses. An update broadcast relayed from another process is
 * dropped first. Every other intent goes to the injected router, which resolves it to a
 * WidgetLifecycle state. Idle intents fall through to the standard AppWidgetProvider dispatch.
 * Show and hide post a status value, tell the router which ids changed visibility, and call
 * onShow2 or onHide2. Deleted widgets are also reported to the router as hidden ids.
 */
package com.hihonor.smartservice.base.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.hihonor.smartservice.utils.OAIDUtils
import javax.inject.Inject
import unnamed.IntentRouter
import unnamed.SearchLogger
import unnamed.WidgetLifecycle

/**
 * 数据曝光实时组件
 */
abstract class ExposureRealTimeWidgetProvider : AppWidgetProvider() {
    companion object

    /**
     * Router that maps intents to lifecycle states and records which widget ids are visible; it is
     * lateinit, so it must be injected before the first broadcast or the access throws and is only
     * logged.
     */
    @Inject
    lateinit var exposureManager: IntentRouter

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent?.action) {
                val bundle = intent?.extras
                val wgOtherProcessSync = bundle?.getString("recommendAppWidgetUpdateOther")
                // Any non-empty relay marker means the update came from another process; it
                // returns early, so neither the router nor super.onReceive sees it.
                val isSyncWidget = !wgOtherProcessSync.isNullOrEmpty()
                // 其他进程同步过来的更新，不做处理
                if (isSyncWidget) {
                    val bundle2 = intent?.extras
                    val refreshType = bundle2?.getString("appRefreshType")
                    return
                }
            }

            val dm = exposureManager.resolveIntent(intent)
            // Only the idle state reaches super.onReceive, so onUpdate and the other standard
            // callbacks fire only for intents the router does not classify as show or hide.
            if (dm is WidgetLifecycle.Idle) {
                if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent?.action) {
                    OAIDUtils.widgetStatus.postValue(
                        3
                    )
                }
                super.onReceive(context, intent)
            } else if (dm is WidgetLifecycle.Show) {
                OAIDUtils.widgetStatus.postValue(1)
                // True marks these ids visible, and the hide branch passes false for the same kind
                // of id array.
                exposureManager.notifyIdsChanged(dm.appWidgetIds, true)
                onShow2(context, intent, dm.appWidgetIds, dm.manager)
            } else if (dm is WidgetLifecycle.Hide) {
                OAIDUtils.widgetStatus.postValue(2)
                exposureManager.notifyIdsChanged(dm.appWidgetIds, false)
                onHide2(context, intent, dm.appWidgetIds, dm.manager)
            }
            // This runs after the state dispatch, so a deleted widget is marked not visible
            // whatever state the router returned; a missing id extra makes getInt return 0, and id
            // 0 is reported.
            when (intent?.action) {
                "android.appwidget.action.APPWIDGET_DELETED" -> {
                    val bundle = intent?.extras
                    if (bundle != null) {
                        val appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                        exposureManager.notifyIdsChanged(intArrayOf(appWidgetId), false)
                        SearchLogger.instance.log("delete $appWidgetId")
                    }
                }
            }
        } catch (e: Exception) {
            SearchLogger.instance.log("exposureRealTimeWidgetProvider is exception:${e.message}")
        }
    }


    abstract fun onHide2(context: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager)

    abstract fun onShow2(context: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager)
}
