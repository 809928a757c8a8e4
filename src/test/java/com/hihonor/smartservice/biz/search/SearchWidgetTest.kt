package com.hihonor.smartservice.biz.search

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AgreementState

/** The search card from the harness with the cloud's hot words and fast services. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.SearchWidgetTest"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchWidgetTest {
    private val provider = SearchWidgetProvider::class.java.name

    @Before
    fun boot() {
        Start.boot()
        AgreementState.updateAgreement(true)
        AgreementState.setAgreed(false) // the recommendation switch decided: no notice before a jump
    }

    @Test
    fun updateShowsTheHotWordAndTheFastServices() {
        val id = Start.widget(provider)
        assertEquals(listOf("明天天气怎么样", "查快递", "火车票"), texts(id))
    }

    @Test
    fun aCellOpensItsLinkThroughTheJumpActivityAndTheClickIsReported() {
        Start.widget(provider, listOf("open:relative_first"))
        assertEquals("https://express.example.com/track", Start.started.last().dataString)
        val click = await { HiAnalyticsInstance.getEvents().firstOrNull { it.eventId == "882700100" } }
        assertEquals("svc_op_express" to "0", click.data["cell_serviceId"] to click.data["jump_res"])
    }
}

/** The texts the card shows, in order. */
fun texts(id: Int): List<String> {
    val found = mutableListOf<String>()
    Start.find(shadowOf(AppWidgetManager.getInstance(Start.app)).getViewFor(id)) {
        (it as? TextView)?.text?.takeIf { t -> t.isNotEmpty() }?.let { t -> found += t.toString() }
        false
    }
    return found
}

/** Waits up to 15 s for a value. */
fun <T> await(what: () -> T?): T {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) what()?.let { return it } ?: Start.settle(200)
    return checkNotNull(what()) { "not seen in 15 s" }
}
