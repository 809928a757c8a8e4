package com.hihonor.smartservice.base.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.utils.OAIDUtils
import com.hihonor.smartservice.utils.setApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppWidgetLifecycleHandler
import unnamed.IdFilter
import unnamed.RealTimeWidgetProviderUtil

/** The launcher's onShow/onHide broadcasts reach a widget as show and hide; with real-time exposure off they are plain updates. */
@RunWith(RobolectricTestRunner::class)
class ExposureRealTimeWidgetProviderTest {
    /** The smallest widget on the exposure base, wired the way the DI graph wires the real ones. */
    class TestWidgetProvider : ExposureRealTimeWidgetProvider() {
        val calls = mutableListOf<String>()

        init {
            RealTimeWidgetProviderUtil.setProviderField(this, AppWidgetLifecycleHandler(Start.app))
        }

        override fun onShow2(context: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager) {
            calls += "show ${recommendWidgetIds.toList()}"
        }

        override fun onHide2(context: Context?, intent: Intent?, recommendWidgetIds: IntArray, manager: AppWidgetManager) {
            calls += "hide ${recommendWidgetIds.toList()}"
        }

        override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
            calls += "update ${appWidgetIds.toList()}"
        }
    }

    private lateinit var provider: TestWidgetProvider

    @Before
    fun setUp() {
        setApplication(Start.boot())
        init(Start.app)
    }

    private fun install() {
        provider = TestWidgetProvider()
        Start.app.registerReceiver(provider, IntentFilter(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
    }

    private fun send(event: String, vararg ids: Int) = Start.broadcast(Start.lifecycleIntent(TestWidgetProvider::class.java.name, event, *ids))

    @Test
    fun showThenHideReachTheWidgetAndItsVisibleIds() {
        install()
        send("onShow", 11, 12)
        assertEquals(1, OAIDUtils.widgetStatus.value)
        assertArrayEquals(intArrayOf(11, 12), IdFilter.filter(intArrayOf(11, 12)))
        send("onHide", 12)
        assertEquals(listOf("show [11, 12]", "hide [12]"), provider.calls)
        assertEquals(2, OAIDUtils.widgetStatus.value)
        assertArrayEquals(intArrayOf(11), IdFilter.filter(intArrayOf(11, 12)))
    }

    @Test
    fun withRealTimeExposureOffTheBroadcastIsAPlainUpdate() {
        SPUtils.save(Start.app, "APP_CONFIG_FILE", "open_real_time_exposure", 1)
        install()
        send("onShow", 21)
        assertEquals(listOf("update [21]"), provider.calls)
        assertEquals(3, OAIDUtils.widgetStatus.value)
    }

    @Test
    fun updateSyncedFromAnotherProcessIsDropped() {
        install()
        Start.broadcast(Start.lifecycleIntent(TestWidgetProvider::class.java.name, "onShow", 31).putExtra("recommendAppWidgetUpdateOther", "1"))
        assertEquals(emptyList<String>(), provider.calls)
    }
}
