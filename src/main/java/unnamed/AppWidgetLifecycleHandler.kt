/*
 * Turns app-widget update broadcasts into widget lifecycle states, and forwards widget visibility
 * changes to IdFilter. resolveIntent passes an intent through a chain of gates in order: the
 * update action, the cached exposure switch, a non-empty widget-ID array, and a non-empty
 * lifecycle string in a nested bundle. Only after all of them pass does it map "onShow" or
 * "onHide" to Show or Hide, carrying the IDs and an AppWidgetManager. Any failed gate, unknown
 * lifecycle value or thrown exception yields Idle.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.hihonor.servicecore.utils.SPUtils

class AppWidgetLifecycleHandler(private val context: Context) : IntentRouter {

    /**
     * Read once per handler, on first access. A missing or non-numeric stored value becomes 0, and
     * later edits to the stored text are not seen by this instance.
     */
    private val realTimeExposureSwitch by lazy {
        // The cloud configuration stores its values as text.
        SPUtils.getString(
            context,
            "APP_CONFIG_FILE",
            "open_real_time_exposure",
            null
        )?.toIntOrNull() ?: 0
    }

    override fun notifyIdsChanged(ids: IntArray, isVisible: Boolean) {
        SearchLogger.logVerbose("HYQ updateWidgetState ${ids.size} $isVisible")
        IdFilter.updateWidgetState(ids, isVisible)
    }

    override fun resolveIntent(intent: Intent?): WidgetLifecycle {
        try {
            if (intent?.action != AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
                SearchLogger.logVerbose("lifecycle: action = ${intent?.action}")
                return WidgetLifecycle.Idle
            }
            if (!isCloudFeatureEnabled()) {
                SearchLogger.logVerbose("lifecycle: switch closed.")
                return WidgetLifecycle.Idle
            }
            val appWidgetIds = intent?.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                ?.takeIf { it.isNotEmpty() }
                ?: return WidgetLifecycle.Idle.also { SearchLogger.logVerbose("lifecycle: no widget ids") }
            // This check runs only after the ID array is known to be non-empty, so an intent with
            // a lifecycle string but no IDs still resolves to Idle.
            if (!hasExposureKey(intent)) {
                SearchLogger.logVerbose("lifecycle:not support")
                return WidgetLifecycle.Idle
            }

            val data = intent?.extras?.getBundle(BUNDLE_WIDGET_KEY)
            return when (data?.getString(WIDGET_LIFECYCLE_KEY)) {
                ON_SHOW -> WidgetLifecycle.Show(appWidgetIds, AppWidgetManager.getInstance(context))
                ON_HIDE -> WidgetLifecycle.Hide(appWidgetIds, AppWidgetManager.getInstance(context))
                else -> WidgetLifecycle.Idle
            }
        } catch (e: Exception) {
            SearchLogger.logError("lifecycle ex," + e.message)
            return WidgetLifecycle.Idle
        }
    }

    /**
     * Enabled only when the switch is 0. A stored "1" disables resolution, while an absent or
     * unparsable value falls back to 0 and so enables it.
     */
    fun isCloudFeatureEnabled(): Boolean {
        SearchLogger.logVerbose("checkCloudFeature")
        return getExposureSwitchValue() == 0
    }

    /**
     * Returns false instead of throwing when reading the extras fails, and also when the lifecycle
     * string is null or empty.
     */
    fun hasExposureKey(intent: Intent?): Boolean {
        var result = false
        try {
            val data = intent?.extras?.getBundle(BUNDLE_WIDGET_KEY)
            result = !data?.getString(WIDGET_LIFECYCLE_KEY).isNullOrEmpty()
        } catch (e: Exception) {
            SearchLogger.logError("isWidgetExposureRealTime," + e.message)
        }
        SearchLogger.logVerbose("feature hasKey:$result")
        return result
    }

    fun getExposureSwitchValue(): Int {
        return realTimeExposureSwitch
    }

    companion object {
        private const val BUNDLE_WIDGET_KEY = "SEND_DATA_BY_HONOR_APPWIDGET"
        private const val WIDGET_LIFECYCLE_KEY = "WIDGET_LIFECYCLE"
        private const val ON_HIDE = "onHide"
        private const val ON_SHOW = "onShow"
    }
}
