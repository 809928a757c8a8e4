package unnamed

import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.utils.setApplication
import com.hihonor.smartservice.utils.setGlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.util.Queue

/**
 * The analytics executor every tracking call gets: events reach the analytics SDK's recorder.
 * Runs in its own sandbox, so the locator builds its cloud client for this test's stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed", "com.hihonor.hianalytics"])
class AnalyticsExecutorTest {
    private fun start(intercept: Boolean): ReportHAExecutorApiImpl {
        val app = Start.boot()
        setApplication(app)
        setGlobalContext(app)
        AppContainer.init(app)
        // The lambda is the interceptor's answer, and true stands for no consent.
        return ReportHAExecutorApiImpl(app) { intercept }.also { it.initApi() }
    }

    private fun events(eventId: String) = HiAnalyticsInstance.getEvents().filter { it.eventId == eventId }

    /**
     * Waits, without running the main thread where the SDK starts, until [executor] has queued the
     * reports for it: one that arrives while the SDK drains its queue stays there.
     */
    private fun awaitQueued(executor: ReportHAExecutorApiImpl) {
        // Read by reflection, because the executor shows its queue to nobody.
        val queue = ReflectionHelpers.getField<Queue<*>>(executor, "eventQueue")
        val end = System.currentTimeMillis() + 20_000
        // Sleeps on the test thread instead of settling, so the main thread where the SDK starts
        // stays still meanwhile.
        while (queue.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    /** The SDK starts in the background; waits up to 20 seconds for the event to be recorded. */
    private fun awaitEvents(eventId: String): List<HiAnalyticsInstance.Event> {
        val end = System.currentTimeMillis() + 20_000
        // Settling runs the main thread, which lets the SDK start and drain the queue.
        while (events(eventId).isEmpty() && System.currentTimeMillis() < end) Start.settle(200)
        return events(eventId)
    }

    @Test
    fun aReportedEventReachesTheRecorderWithTheAppIdAndOaid() {
        val executor = start(intercept = false)
        executor.report(ReportParams(true, 0, "882700107", linkedMapOf("card_id" to "103991")))
        awaitQueued(executor)
        val event = awaitEvents("882700107").single()
        assertEquals("103991", event.data["card_id"])
        assertEquals(Start.app.packageName, event.appId)
        // The OAID goes both on the event and into its data.
        assertEquals(event.oaid, event.data["oaid"])
        assertTrue(event.oaid.isNotEmpty())
    }

    @Test
    fun withoutConsentOnlyEventsMarkedAgreedGoOutWithoutTheMark() {
        val executor = start(intercept = true)
        executor.report(ReportParams(false, 1, "882700110", linkedMapOf("card_id" to "1")))
        // The two reports differ only in the _hasAgree mark.
        executor.report(ReportParams(false, 1, "882700111", linkedMapOf("card_id" to "2", "_hasAgree" to "1")))
        awaitQueued(executor)
        val event = awaitEvents("882700111").single()
        assertTrue(events("882700110").isEmpty())
        assertEquals(1, event.type)
        // The mark lets the event out but is stripped before it is recorded.
        assertTrue("_hasAgree" !in event.data)
    }
}
