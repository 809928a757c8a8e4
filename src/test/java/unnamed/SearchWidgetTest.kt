package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.hihonor.smartservice.biz.search.data.enetity.newsEntityToItemBeanList
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider
import com.hihonor.smartservice.utils.AdConfigCacheUtils
import com.hihonor.smartservice.utils.setApplication
import com.hihonor.smartservice.utils.setGlobalContext
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search card placed on the launcher: its update, the cache in search_card.db, the fetch
 * interval and the exposure limit of news items. The provider's Hilt base waits on the DI graph,
 * so its update is handed to SearchWidgetProviderImpl as the provider does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed", "com.hihonor.cloudserver", "com.hihonor.smartservice.biz.search"])
class SearchWidgetTest {
    private val impl get() = SearchWidgetProviderImpl.getInstance2()
    private val id = 7

    @Before
    fun boot() {
        val app = Start.boot()
        init(app)
        setApplication(app)
        setGlobalContext(app)
        AppContainer.init(app)
        AgreementState.updateAgreement(true)
        Start.settle() // the search initializer's first request, run on agreement, finds no card yet
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(id, AppWidgetProviderInfo().apply {
            provider = ComponentName(app, SearchWidgetProvider::class.java)
        })
    }

    private val cloud get() = CloudStandIn.install(File("stubs/data/cloud"))
    private val card = "sor/v1/card/searchAggCardV2Content"

    private fun texts(): List<String> {
        val found = mutableListOf<String>()
        val root = shadowOf(AppWidgetManager.getInstance(Start.app)).getViewFor(id) ?: return found
        Start.find(root) { if (it is TextView && it.visibility == View.VISIBLE && it.text.isNotEmpty()) found += it.text.toString(); false }
        return found
    }

    private fun waitForText(text: String) {
        repeat(120) { if (text in texts()) return; Start.settle(250) }
        fail("'$text' not shown; the card shows ${texts()}")
    }

    private fun update() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the card takes one update a second
        impl.onUpdate(Start.app, intArrayOf(id), intArrayOf(id), false)
    }

    @Test
    fun updateShowsTheHotWordAndFastServicesAndCachesThem() = runBlocking {
        update()
        waitForText("查快递")
        assertEquals(listOf("附近的电影院", "查快递", "外卖优惠"), texts())
        // A new start of the app serves them from search_card.db, not from the server.
        val before = cloud.received(card).size
        val cached = SearchRemoteUseCase().getRemoteData()
        assertEquals(2, cached.count { it.dataType == DataType.SEARCH_OPERATION })
        assertTrue(cached.any { it.dataType == DataType.SEARCH_WORD })
        assertEquals(before, cloud.received(card).size)
    }

    @Test
    fun onShowWithinTheFetchIntervalServesTheCachedItems() = runBlocking {
        // The host's preset space config of the search card: a fetch interval of 5 minutes.
        val config = JSONObject().put("presetSpaceInfos", JSONArray()
            .put(JSONObject().put("presetSpaceCode", "SR_SEARCH_CARD").put("configs", JSONArray()
                .put(JSONObject().put("configType", "search_card_fetch_interval").put("configMeta", "{\"value\":5}"))
                .put(JSONObject().put("configType", "search_card_expo_ctr").put("configMeta", "{\"value\":3}")))))
        AdConfigCacheUtils.setAllBoothConfig(config.toString())
        val remote = SearchRemoteUseCase()
        remote.requestRemoteData(RequestReason.FROM_ON_UPDATE)
        val requested = cloud.received(card).size
        remote.requestRemoteData(RequestReason.FROM_ON_SHOW)
        assertEquals(requested, cloud.received(card).size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        remote.requestRemoteData(RequestReason.FROM_ON_SHOW)
        assertEquals(requested + 1, cloud.received(card).size)
    }

    @Test
    fun aNewsItemShownThreeTimesIsNoLongerServed() = runBlocking {
        val entities = listOf("n1", "n2", "n3").map { SearchNewsEntity(contentId = it, title = it, appDeepLink = "feed://com.hihonor.hiboard/picText?id=$it") }
        SearchDbUseCase().updateData(DataType.SEARCH_NEWS, newsEntityToItemBeanList(entities))
        val news = SearchNewsUseCase()
        val first = news.getRemoteData().first { it.contentId == "n1" }
        repeat(3) { news.updateCache(first, EventType.EXPOSE_START) }
        assertEquals(listOf("n2", "n3"), SearchNewsUseCase().getRemoteData().map { it.contentId })
    }
}
