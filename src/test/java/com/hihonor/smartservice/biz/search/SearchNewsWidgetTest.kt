/*
 * Tests the search card's news mode, which bootWithNews turns on by flipping support_honor_feed to
 * true in a copy of search/apps.json. One class shows the error layout offline, then checks that a
 * click once online brings the news back. The other checks that the news land in search_news_list
 * of search_card.db. It then deletes the cloud's content file, broadcasts a refresh and expects
 * the news drawn again from there. Each class runs in its own instrumented sandbox.
 */
package com.hihonor.smartservice.biz.search

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AgreementState
import java.io.File

private val provider = SearchWidgetProvider::class.java.name
/**
 * The titles the tests look for; they are checked by membership, since the card shows other texts
 * too.
 */
private val news = listOf("城市绿道全线贯通", "周末短途游去哪儿", "新能源车冬季续航实测")

/** Boots with a copy of the stand-ins' data whose feed app supports the honor feed: the card shows news. */
fun bootWithNews(tmp: TemporaryFolder): File {
    val data = tmp.newFolder("data")
    File("stubs/data").copyRecursively(data)
    val apps = File(data, "search/apps.json")
    // The plain text replace needs this exact spacing; any other leaves the flag false and the
    // card without news.
    apps.writeText(apps.readText().replace("\"support_honor_feed\": false", "\"support_honor_feed\": true"))
    Start.boot(data)
    AgreementState.updateAgreement(true)
    AgreementState.setAgreed(false)
    return data
}

/** The news card without a network: the error layout, whose click retries. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.SearchNewsOfflineTest"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchNewsOfflineTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun withoutNetworkTheErrorShowsAndItsClickRetries() {
        bootWithNews(tmp)
        // Going offline before the card is placed makes its first load fail, so the only text is
        // the retry prompt.
        Start.online(Start.app, false)
        val id = Start.widget(provider)
        assertEquals(listOf("无网络，点击重试"), texts(id))
        Start.online(Start.app, true)
        Start.click(shadowOf(AppWidgetManager.getInstance(Start.app)).getViewFor(id), "click:search_error_layout")
        // await returns once every title is drawn and fails after 15 s otherwise.
        await { texts(id).takeIf { it.containsAll(news) } }
    }
}

/** The news card keeps its news in search_card.db and serves them when the server fails. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.SearchNewsCacheTest"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchNewsCacheTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun theNewsAreCachedAndServedWhenTheServerFails() {
        val data = bootWithNews(tmp)
        val id = Start.widget(provider)
        // filter keeps the news in the order drawn, among the card's other texts.
        assertEquals(news, texts(id).filter { it in news })
        // The table is expected to hold four rows, one more than the titles checked on the card.
        SQLiteDatabase.openDatabase(Start.app.getDatabasePath("search_card.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT title FROM search_news_list", null).use { assertEquals(4, it.count) }
        }
        // The server now fails the news request; the card's refresh shows the skeleton, then the cached news.
        File(data, "cloud/content/searchAggCardV3Content.json").delete()
        val path = "sor/v1/card/searchAggCardV3Content"
        // The count before the refresh; install is called again later to read the count after it.
        val requests = CloudStandIn.install(File(data, "cloud")).received(path).size
        val manager = shadowOf(AppWidgetManager.getInstance(Start.app))
        val shown = manager.getViewFor(id)
        // A customize update of type search_card_click_remote_views is what makes the card reload.
        Start.broadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(Start.app, provider)
            .putExtra("recommendAppWidgetUpdateOther", "customize").putExtra("appRefreshType", "search_card_click_remote_views"))
        // The view must differ from shown, so the news come from a new draw, not the one before
        // the refresh.
        await { texts(id).takeIf { manager.getViewFor(id) !== shown && it.containsAll(news) } }
        // Exactly one more request reached the card's path: the one that failed.
        assertEquals(requests + 1, CloudStandIn.install(File(data, "cloud")).received(path).size)
    }
}
