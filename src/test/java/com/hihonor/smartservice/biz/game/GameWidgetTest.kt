package com.hihonor.smartservice.biz.game

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.hihonor.hosmananger.HosHostStandIn
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.game.data.database.GameCardDatabase
import com.hihonor.smartservice.biz.game.presentation.ui.GameJumpActivity
import com.hihonor.smartservice.utils.setApplication
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AgreementState
import unnamed.ApiCallback
import unnamed.AppContainer
import unnamed.AppEntryPoint
import unnamed.AppWidgetLifecycleHandler
import unnamed.GameCardRepositoryImpl
import unnamed.GameCardUseCase
import unnamed.GameDataModule
import unnamed.GameWidgetInjector
import unnamed.GameWidgetViewModel
import unnamed.RealTimeWidgetProviderUtil
import unnamed.ReportParams
import unnamed.WidgetInjector
import java.io.File

/**
 * The mini-game widget from the harness, with the cloud's games and the host's ads: the grid and
 * the big image, the switch, the clicks into GameJumpActivity, and the rules the lists rest on.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a package of plain beans instrumented): the app's statics it fills stay away from other tests.
@Config(instrumentedPackages = ["com.hihonor.smartservice.biz.game.data.bean"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameWidgetTest {
    private val provider = GameAppWidgetProvider::class.java.name
    private var id = 0

    /** Boots with the stand-ins' [data]. */
    private fun start(data: File = File("stubs/data")) {
        val app = Start.boot(data)
        setApplication(app)
        init(app)
        AppContainer.init(app)
        AgreementState.updateAgreement(true)
        AgreementState.setAgreed(true)
        AppContainer.getInitializer().initialize()
        // The app's configuration from the cloud switches the ads on.
        waitFor { AppContainer.getConfigs().getSwitches().isAdEnabled() }
    }

    private fun view(): View = shadowOf(AppWidgetManager.getInstance(Start.app)).getViewFor(id)

    /** The view of that id name that the person sees: it and its parents are visible. */
    private fun shown(name: String): View? {
        val root = view()
        return Start.find(root) { v -> Start.idName(v) == name && generateSequence(v) { (it.parent as? View)?.takeIf { v !== root } }.all { it.visibility == View.VISIBLE } }
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) Start.settle(200)
    }

    private fun texts() = (1..4).map { (shown("view_game_text_$it") as? TextView)?.text?.toString() }

    /** Places the widget and lets the launcher show it: the big image when the host serves one. */
    private fun showWidget() {
        id = Start.widget(provider)
        waitFor { shown("view_game_text_1") != null }
        Start.broadcast(Start.lifecycleIntent(provider, "onShow", id))
        waitFor { shown("game_big_img") != null }
    }

    /** The switch on the big image flips the card to the games. */
    private fun switchToGames() {
        Start.click(view(), "click:layout_game_switch_big")
        waitFor { shown("view_game_text_1") != null }
    }

    /** Clicks a view of the widget and runs the GameJumpActivity its PendingIntent starts; returns the activities that opened. */
    private fun clickInto(name: String): List<String> {
        Start.click(shown(name)!!, "click:$name")
        val jump = shadowOf(Start.app).nextStartedActivity
        assertEquals(GameJumpActivity::class.java.name, jump.component?.className)
        val printed = mutableListOf<String>()
        val out = Start.out
        Start.out = { printed += it; out(it) }
        try {
            Start.activity(jump)
        } finally {
            Start.out = out
        }
        return printed.filter { it.startsWith("started activity") }.map { it.removePrefix("started activity ").substringBefore(" {").trim() }
    }

    private fun cards() = runBlocking { GameCardDatabase.getDatabase().cardDao().getCardsByType("ad_game") }

    @Test
    fun showsTheBigAdThenSwitchesToFourGames() {
        start()
        showWidget()
        assertEquals("Play now", (shown("tv_start_game") as TextView).text.toString())
        switchToGames()
        assertNull(shown("game_big_img"))
        assertEquals("Bubble Pop", texts()[0])
        assertEquals(4, texts().filterNotNull().size)
    }

    @Test
    fun theBigImageOpensItsGameAndItsClickIsCounted() {
        start()
        showWidget()
        assertEquals(listOf("android.intent.action.VIEW https://game.example.com/dragon-run"), clickInto("game_big_img"))
        waitFor { cards().any { it.clickCount > 0 } }
        assertEquals(1L, cards().single { it.resource.contains("mg-big-1") }.clickCount)
    }

    @Test
    fun gamesTheHostReportsOverTheirFrequencyAreLeftOut() {
        start()
        HosHostStandIn.install(Start.app, File("stubs/data/hos"))
            .sendFrequencyControl(Start.app, "com.hihonor.servicerecommend.hos.frecontrol", "com.hihonor.id")
        showWidget()
        switchToGames()
        assertEquals(listOf("Bubble Pop", "Sky Racer", "Star Puzzle", "Word Hunt"), texts())
    }
}
