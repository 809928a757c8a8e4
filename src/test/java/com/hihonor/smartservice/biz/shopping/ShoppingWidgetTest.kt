package com.hihonor.smartservice.biz.shopping

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.servicerecommend.start.Start
import com.hihonor.servicerecommend.start.Start.waitFor
import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider
import com.hihonor.smartservice.utils.AdConfigCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import unnamed.AgreementState
import unnamed.ShoppingCardRepositoryImpl

/**
 * The shopping card from the harness, with the cloud's hot words and the host's ad: the words and
 * the ad page, the switch, the refresh, a click into ShoppingCardJumpActivity, the withdrawal.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the app's statics it fills (booth configuration, bus observers) stay away from other tests.
@Config(instrumentedPackages = ["isolated.ShoppingWidgetTest"])
class ShoppingWidgetTest {
    /**
     * The same name places the card and addresses the update broadcasts.
     */
    private val provider = ShoppingAppWidgetProvider::class.java.name
    private val cloudWords = listOf("露营帐篷", "机械键盘", "防晒衣")
    /**
     * Id of the card placed last; view() draws that card.
     */
    private var id = 0

    /** Boots and signs the consent on its screen, which starts the app's HOS booth configuration. */
    @Before
    fun start() {
        Start.boot()
        Start.activity("com.hihonor.servicerecommend.ui.activity.AgreementActivity", listOf("click:conform_btn"))
        // The recommendation notice is answered, so a click jumps without it.
        AgreementState.setAgreed(true)
        // The booth configuration loads in the background, and the card has no ad until its area
        // list is cached.
        waitFor { AdConfigCacheUtils.getAllAdConfigCache()?.areaList != null }
    }

    private fun view(): View = shadowOf(AppWidgetManager.getInstance(Start.app)).getViewFor(id)

    /** The views the person sees (they and their parents are visible), or all the card holds (the flipper's hidden pages too). */
    private fun views(shown: Boolean = true): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // A hidden view's children are skipped too, so a flipper page not shown counts only
            // with shown = false.
            if (shown && v.visibility != View.VISIBLE) return
            found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view())
        return found
    }

    /**
     * Views without an id have no name to match, so they are left out before asking for one.
     */
    private fun shown(name: String): View? = views().firstOrNull { it.id != View.NO_ID && Start.idName(it) == name }

    /**
     * Only events that carry a jump result count as clicks; other events under this id are
     * dropped.
     */
    private fun clicks() = HiAnalyticsInstance.getEvents().filter { it.eventId == "882700100" && it.data["jump_res"] != null }.map { it.data }

    /** The texts of the three word cells. */
    private fun words(shown: Boolean = true) = views(shown).filter { it.id != View.NO_ID && Start.idName(it).matches(Regex("shopping_normal_(one|two|three)")) }
        .map { (it as TextView).text.toString() }

    /** Places the card and lets the launcher show it: the request for words and ads runs then. */
    private fun showCard() {
        // onShow is what starts the request for words and ads.
        id = Start.widget(provider, listOf("onShow"))
        waitFor { shown("shop_big_img") != null }
        // The system's next update draws the card from the list and the ads the app holds: the
        // first draw may come before the new list reaches the main thread, which Robolectric runs
        // only between the test's steps.
        Start.broadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(Start.app, provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The words sit on the flipper's hidden page while the ad page shows, so they are read
        // with shown = false.
        waitFor { shown("shop_big_img") != null && words(shown = false) == cloudWords }
    }

    @Test
    fun showsThreeHotWordsAndTheAdPage() {
        showCard()
        assertNotNull(shown("shop_big_img"))
        assertEquals(cloudWords, words(shown = false))
    }

    @Test
    fun theSwitchFlipsToTheWords() {
        showCard()
        Start.click(view(), "click:layout_shop_switch_big")
        // The flip shows only after a redraw, so this waits until the word cells are visible.
        waitFor { words().isNotEmpty() }
        assertNull(shown("shop_big_img"))
        assertEquals(cloudWords, words())
    }

    @Test
    fun theRefreshFetchesANewList() {
        // Placed without onShow, so no request runs and the card shows the words it holds before
        // any.
        id = Start.widget(provider)
        assertEquals(listOf("运动鞋", "保温杯", "双肩包"), words())
        // What the jump activity sends after a jump.
        Start.broadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(Start.app, provider)
            .putExtra("recommendAppWidgetUpdateOther", "customize").putExtra("appRefreshType", "clickShoppingRefresh"))
        waitFor { words() == cloudWords }
        assertEquals(cloudWords, words())
        // The list is kept for the next start, with the "more" title's links.
        assertEquals(cloudWords + "title", runBlocking { ShoppingCardRepositoryImpl(Start.app).loadDaoShoppingItems() }!!.map { it.name })
    }

    @Test
    fun clickingAWordOpensItInTheShoppingAppAndReportsTheClick() {
        showCard()
        Start.click(view(), "click:layout_shop_switch_big")
        waitFor { words().isNotEmpty() }
        Start.click(view(), "click:shopping_item_one")
        // The click starts the jump activity, not the shopping app; it is started by hand below to
        // see where it goes.
        val jump = shadowOf(Start.app).nextStartedActivity
        assertEquals(ShoppingCardJumpActivity::class.java.name, jump.component?.className)
        Start.activity(jump)
        assertEquals("taobao://shop.example.com/search?q=tent", Start.started.last().dataString)
        // The click is reported with its word, its result and the monitor's click URL.
        waitFor { clicks().isNotEmpty() }
        val click = clicks().single()
        // The monitor info is a JSON string, and the regex pulls its trackUrl.
        assertEquals(listOf("露营帐篷", "0", "https://monitor.example.com/click?w=tent"),
            listOf(click["cell_name"], click["jump_res"], Regex("trackUrl\":\"([^\"]+)").find(click["monitorInfo"]!!)?.groupValues?.get(1)))
    }

    @Test
    fun withdrawingTheConsentClearsTheCard() {
        showCard()
        Start.activity("com.hihonor.servicerecommend.ui.activity.AboutActivity", listOf("click:stop_layout", "click:text=Stop"))
        waitFor { shown("shop_big_img") == null }
        assertNull(shown("shop_big_img"))
        // After the withdrawal the card falls back to the words it shows before any request.
        assertEquals(listOf("运动鞋", "保温杯", "双肩包"), words())
        // A switch after the withdrawal brings none of the earlier card back.
        Start.broadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(Start.app, provider)
            .putExtra("recommendAppWidgetUpdateOther", "customize").putExtra("appRefreshType", "click_switch"))
        // A second of settling lets any late redraw land before the check.
        Start.settle(1000)
        // Hidden pages are read too, so the cloud words cannot survive on the page not shown.
        assertEquals(listOf("运动鞋", "保温杯", "双肩包"), words(shown = false))
    }
}
