/*
 * Daily video widget provider that hands all real work to the VideoAppWidgetProviderImpl instance.
 * Enabling and disabling the widget register and unregister a privacy observer. Every broadcast
 * goes first to the base class for routing and is then passed to the helper with the current
 * widget exposure flag. Update, show and hide pass on the affected ids. Update and show also pass
 * every id currently bound to this provider.
 */
package com.hihonor.smartservice.biz.dailyvideo

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.getApplication
import unnamed.VideoAppWidgetProviderImpl
import unnamed.WidgetExposureChecker

class DailyVideoAppWidgetProvider : Hilt_DailyVideoAppWidgetProvider() {
    /**
     * Lazy, so the helper instance is fetched on first use rather than at construction.
     */
    private val platformHelperLazy = lazy { VideoAppWidgetProviderImpl.getInstance() }

    val platformHelper by platformHelperLazy

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        // Paired with unregisterPrivacyObserver in onDisabled; AppWidgetProvider calls onEnabled
        // when the first widget of this provider is added and onDisabled when the last is removed.
        platformHelper.registerPrivacyObserver()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        platformHelper.unregisterPrivacyObserver()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so the base class's show, hide, update and delete handling finishes
        // before the helper sees the intent; a null context or intent skips only the helper call.
        super.onReceive(context, intent)
        context?: return
        intent?: return
        // The exposure flag is read again on each broadcast, so a change applies from the next
        // one.
        val isWidgetExpoEnabled = WidgetExposureChecker.isWidgetExposureEnabled()
        platformHelper.onReceive(context, intent, isWidgetExpoEnabled)
    }

    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            recommendWidgetIds: IntArray
    ) {
        Logger.i("VIDEO_DATA DailyVideoAppWidgetProvider onUpdate(), context: $context")
        // All ids bound to this provider are looked up with the application context, while
        // recommendWidgetIds holds only the ids in this update.
        val allWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(getApplication(), DailyVideoAppWidgetProvider::class.java))
        val isWidgetExpoEnabled = WidgetExposureChecker.isWidgetExposureEnabled()
        platformHelper.onUpdate(context, recommendWidgetIds, allWidgetIds, isWidgetExpoEnabled)
    }

    override fun onHide2(
            context: Context?,
            intent: Intent?,
            recommendWidgetIds: IntArray,
            manager: AppWidgetManager
    ) {
        Logger.i("VIDEO_DATA DailyVideoAppWidgetProvider onHide(), context: $context, intent: $intent")
        // A null context or intent drops the hide, but the base class has already reported these
        // ids as not visible.
        context?: return
        intent?: return
        platformHelper.onHide(context, intent, recommendWidgetIds, manager)
    }

    override fun onShow2(
            context: Context?,
            intent: Intent?,
            recommendWidgetIds: IntArray,
            manager: AppWidgetManager
    ) {
        Logger.i("VIDEO_DATA DailyVideoAppWidgetProvider onShow(), context: $context, intent: $intent")
        context?: return
        intent?: return
        val allWidgetIds = manager.getAppWidgetIds(ComponentName(getApplication(), DailyVideoAppWidgetProvider::class.java))
        platformHelper.onShow(context, intent, recommendWidgetIds, allWidgetIds, manager)
    }
}
