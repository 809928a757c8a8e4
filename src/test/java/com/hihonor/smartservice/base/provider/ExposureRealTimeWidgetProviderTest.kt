package com.hihonor.smartservice.base.provider

import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.game.GameAppWidgetProvider
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AgreementState
import unnamed.IdFilter

/**
 * The launcher's onShow/onHide broadcasts reach a widget on the exposure base (the mini-game card)
 * as show and hide, and its exposure goes to the analytics recorder; with real-time exposure off
 * they are plain updates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.ExposureRealTimeWidgetProviderTest"])
class ExposureRealTimeWidgetProviderTest {
    private val game = GameAppWidgetProvider::class.java.name
    /**
     * Number of recorded events before this test. The report filter skips them.
     */
    private var before = 0

    @Before
    fun setUp() {
        Start.boot()
        AgreementState.updateAgreement(true)
        // The recorder keeps the events of earlier tests in this process.
        before = HiAnalyticsInstance.getEvents().size
    }

    /** The card's reports of [eventId] to the analytics recorder. */
    private fun reports(eventId: String) =
        HiAnalyticsInstance.getEvents().drop(before).filter { it.eventId == eventId && it.data["card_id"] == "103915" }.map { it.data }

    private fun durations(cells: String?) = JSONArray(cells).let { a -> (0 until a.length()).map { a.getJSONObject(it).getLong("expose_duration") } }

    @Test
    fun shownThenHiddenTheWidgetReportsExposureStartAndEndWithTheDuration() {
        // The widget is added and then sent onShow.
        val id = Start.widget(game, listOf("onShow"))
        // The id passes IdFilter while the card is shown, and the hide filters it out.
        assertArrayEquals(intArrayOf(id), IdFilter.filter(intArrayOf(id)))
        Start.broadcast(Start.lifecycleIntent(game, "onHide", id))
        assertArrayEquals(intArrayOf(), IdFilter.filter(intArrayOf(id)))
        val exposures = reports("882700114")
        val types = exposures.map { it["event_type"] }
        // The show starts an exposure. Its refresh, or content that lands while the card shows, ends it and
        // starts the next; those checks run at once, so their reports come in either order. The hide's end is last.
        assertTrue("$types", types.isNotEmpty() && types.last() == "0")
        assertEquals("$types", types.count { it == "0" }, types.count { it == "-1" })
        // Reports that start an exposure carry zero durations. Only the final end carries the time
        // the card was shown.
        assertTrue(exposures.filter { it["event_type"] == "-1" }.all { durations(it["cells"]).all { d -> d == 0L } })
        assertTrue(durations(exposures.last()["cells"]).let { it.isNotEmpty() && it.all { d -> d > 0 } })
        // Three reports, with sources 0, 2 and 3 in that order.
        assertEquals(listOf("0", "2", "3"), reports("882700107").map { it["source"] })
    }

    @Test
    fun withRealTimeExposureOffTheLaunchersBroadcastIsAPlainUpdate() {
        // As the app's configuration from the cloud stores it.
        SPUtils.saveDatas(Start.app, "APP_CONFIG_FILE", hashMapOf("open_real_time_exposure" to "1"))
        Start.widget(game, listOf("onShow"))
        // With real-time exposure off, the onShow reports source 0, the same as the add.
        assertEquals(listOf("0", "0"), reports("882700107").map { it["source"] })
    }

    @Test
    fun anUpdateSyncedFromAnotherProcessIsDropped() {
        val id = Start.widget(game)
        // recommendAppWidgetUpdateOther=1 marks the update as synced from another process. It is
        // dropped, so only the add's report remains.
        Start.broadcast(Start.lifecycleIntent(game, "onShow", id).putExtra("recommendAppWidgetUpdateOther", "1"))
        assertEquals(listOf("0"), reports("882700107").map { it["source"] })
    }
}
