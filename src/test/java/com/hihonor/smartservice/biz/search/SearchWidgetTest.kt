/*
 * Tests the search card against the cloud's hot words and fast services. It checks what the card
 * draws and how a cell's click opens its link and is reported. It also checks how the host's
 * preset fetch interval gates onShow requests, and that a news item drops out after three
 * exposures. Each test boots and clears the static versionCode first. The file also holds texts
 * and await, which the other search tests share: texts collects every non-empty TextView text of
 * the drawn card, and await polls a value for up to 15 seconds.
 */
package com.hihonor.smartservice.biz.search

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.hihonor.smartservice.biz.search.data.enetity.newsEntityToItemBeanList
import com.hihonor.smartservice.utils.AdConfigCacheUtils
import java.io.File
import kotlinx.coroutines.runBlocking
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
import org.robolectric.util.ReflectionHelpers
import unnamed.AgreementState
import unnamed.DataType
import unnamed.EventType
import unnamed.SearchDbUseCase
import unnamed.SearchNewsUseCase
import unnamed.SearchRecommendManager

/** The search card from the harness with the cloud's hot words and fast services, and the rules of its requests and news. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.SearchWidgetTest"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchWidgetTest {
    private val provider = SearchWidgetProvider::class.java.name
    /**
     * The cloud path whose received requests measure how often the card asks the server.
     */
    private val card = "sor/v1/card/searchAggCardV2Content"

    @Before
    fun boot() {
        Start.boot()
        // Each test is a new process: the version code that an earlier test's run remembered is gone.
        ReflectionHelpers.setStaticField(SearchRecommendManager::class.java, "versionCode", null)
        AgreementState.updateAgreement(true)
        AgreementState.setAgreed(false) // the recommendation switch decided: no notice before a jump
    }

    @Test
    fun updateShowsTheHotWordAndTheFastServices() {
        val id = Start.widget(provider)
        // The hot word comes first, then the fast services, in draw order.
        assertEquals(listOf("明天天气怎么样", "查快递", "火车票"), texts(id))
    }

    @Test
    fun aCellOpensItsLinkThroughTheJumpActivityAndTheClickIsReported() {
        Start.widget(provider, listOf("open:relative_first"))
        assertEquals("https://express.example.com/track", Start.started.last().dataString)
        val click = await { HiAnalyticsInstance.getEvents().firstOrNull { it.eventId == "882700100" } }
        // Pairs the two values so one assertion checks the service id and the jump result
        // together.
        assertEquals("svc_op_express" to "0", click.data["cell_serviceId"] to click.data["jump_res"])
    }

    @Test
    fun onShowAsksTheServerOnlyOnceTheFetchIntervalHasPassed() {
        // The host's preset config of the card: a fetch interval of 5 minutes.
        AdConfigCacheUtils.setAllBoothConfig("""{"presetSpaceInfos":[{"presetSpaceCode":"SR_SEARCH_CARD","configs":[""" +
            """{"configType":"search_card_fetch_interval","configMeta":"{\"value\":5}"}]}]}""")
        val id = Start.widget(provider)
        val cloud = CloudStandIn.install(File("stubs/data/cloud"))
        // Counted after placing the card, so only requests from the onShow broadcasts are
        // measured.
        val requests = cloud.received(card).size
        val onShow = Start.lifecycleIntent(provider, "onShow", id)
        Start.broadcast(onShow)
        // Three seconds give a request time to appear; none should, since the card asked moments
        // ago.
        Start.settle(3000)
        assertEquals(requests, cloud.received(card).size)
        // The last request was six minutes ago.
        SPUtils.save(Start.app, "search_config_adv_sp", "last_common_request_time", System.currentTimeMillis() - 6 * 60_000)
        // Six minutes back exceeds the interval, so this onShow sends exactly one more request.
        Start.broadcast(onShow)
        await { cloud.received(card).size.takeIf { it == requests + 1 } }
    }

    @Test
    fun aNewsItemShownThreeTimesIsNoLongerServed() = runBlocking {
        // Each item gets a feed deep link keyed by its content id.
        val entities = listOf("n1", "n2", "n3").map { SearchNewsEntity(contentId = it, title = it, appDeepLink = "feed://com.hihonor.hiboard/picText?id=$it") }
        SearchDbUseCase().insertData(DataType.SEARCH_NEWS, newsEntityToItemBeanList(entities))
        val news = SearchNewsUseCase()
        val first = news.getRemoteData().first { it.contentId == "n1" }
        // Three EXPOSE_START events on n1 reach the limit, so a new SearchNewsUseCase reads only
        // n2 and n3.
        repeat(3) { news.updateCache(first, EventType.EXPOSE_START) }
        assertEquals(listOf("n2", "n3"), SearchNewsUseCase().getRemoteData().map { it.contentId })
    }
}

/** The texts the card shows, in order. */
fun texts(id: Int): List<String> {
    val found = mutableListOf<String>()
    Start.find(shadowOf(AppWidgetManager.getInstance(Start.app)).getViewFor(id)) {
        (it as? TextView)?.text?.takeIf { t -> t.isNotEmpty() }?.let { t -> found += t.toString() }
        // The callback never matches, so Start.find keeps walking and every view's text is
        // collected.
        false
    }
    return found
}

/** Waits up to 15 s for a value. */
fun <T> await(what: () -> T?): T {
    val end = System.currentTimeMillis() + 15_000
    // Each miss settles the app for 200 ms, letting posted work run, before trying again.
    while (System.currentTimeMillis() < end) what()?.let { return it } ?: Start.settle(200)
    // One last try after the deadline; a null result fails with "not seen in 15 s".
    return checkNotNull(what()) { "not seen in 15 s" }
}
