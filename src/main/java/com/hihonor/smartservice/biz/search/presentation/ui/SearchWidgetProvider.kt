/*
 * App widget for the search card that hands each lifecycle callback to a shared helper from
 * SearchWidgetProviderImpl.getInstance2(). Enable and disable register and unregister privacy
 * observers, with disable also removing the quest time. Update and show pass the requested ids
 * together with every id of this provider, and the exposure switch is read anew on each receive
 * and update.
 */
package com.hihonor.smartservice.biz.search.presentation.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.getApplication
import unnamed.SearchWidgetProviderImpl
import unnamed.WidgetExposureChecker

/**
 * 搜索发现卡片：所有逻辑交给 SearchWidgetProviderImpl
 */
class SearchWidgetProvider : Hilt_SearchWidgetProvider() {
    /**
     * Lazy, so the helper is fetched on first use rather than when the receiver is constructed.
     */
    private val platformHelperLazy = lazy { SearchWidgetProviderImpl.getInstance2() }

    val platformHelper by platformHelperLazy

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        platformHelper.registerPrivacyObservers()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        platformHelper.unregisterPrivacyObservers()
        platformHelper.removeQuestTime()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so injection and the base dispatch happen before the helper sees the
        // intent; a null context or intent stops here.
        super.onReceive(context, intent)
        context ?: return
        intent ?: return
        platformHelper.onReceive(context, intent, WidgetExposureChecker.isWidgetExposureEnabled())
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, recommendWidgetIds: IntArray) {
        Logger.i("SEARCH_TAG SearchWidgetProvider onUpdate(), context: $context")
        // Every placed instance of this provider, looked up through the application, goes along
        // with the ids this update targets.
        val allWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(getApplication(), SearchWidgetProvider::class.java))
        platformHelper.onUpdate(context, recommendWidgetIds, allWidgetIds, WidgetExposureChecker.isWidgetExposureEnabled())
    }

    override fun onHide2(context: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager) {
        context ?: return
        intent ?: return
        platformHelper.onHide(context, intent, recommendWidgetIds, manager)
    }

    override fun onShow2(context: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager) {
        context ?: return
        intent ?: return
        val allWidgetIds = manager.getAppWidgetIds(ComponentName(getApplication(), SearchWidgetProvider::class.java))
        platformHelper.onShow(context, intent, recommendWidgetIds, allWidgetIds, manager)
    }
}
