package com.hihonor.smartservice.biz.game

import android.appwidget.AppWidgetManager
import android.util.LruCache
import android.view.View
import android.widget.TextView
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicerecommend.start.Start
import com.hihonor.servicerecommend.start.Start.waitFor
import com.hihonor.smartservice.biz.game.data.database.GameCardDatabase
import com.hihonor.smartservice.biz.game.presentation.ui.GameJumpActivity
import com.hihonor.smartservice.utils.ValidActionUtil
import com.hihonor.smartservice.utils.setApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import unnamed.AgreementState
import unnamed.AppContainer
import java.io.File

/**
 * The mini-game widget from the harness, with the cloud's games and the host's ads. Each test class
 * has its own sandbox (its own `isolated.<class>` key): the app's statics stay away from other tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class GameWidgetRun {
    protected val provider = GameAppWidgetProvider::class.java.name
    protected var id = 0

    /** Boots with the stand-ins' [data]. */
    protected fun start(data: File = File("stubs/data")) {
        val app = Start.boot(data)
        // Each test is a new process: the taps of the class's earlier tests are not remembered.
        ReflectionHelpers.getStaticField<LruCache<String, Long>>(ValidActionUtil::class.java, "LAST_CLICK_MAP").evictAll()
        setApplication(app)
        init(app)
        AppContainer.init(app)
        AgreementState.updateAgreement(true)
        AgreementState.setAgreed(true)
        AppContainer.getInitializer().initialize()
        // The app's configuration from the cloud switches the ads on.
        waitFor { AppContainer.getConfigs().getSwitches().isAdEnabled() }
    }

    protected fun view(): View = shadowOf(AppWidgetManager.getInstance(Start.app)).getViewFor(id)

    /** The view of that id name that the person sees: it and its parents are visible. */
    protected fun shown(name: String): View? {
        val root = view()
        return Start.find(root) { v -> Start.idName(v) == name && generateSequence(v) { (it.parent as? View)?.takeIf { v !== root } }.all { it.visibility == View.VISIBLE } }
    }

    protected fun texts() = (1..4).map { (shown("view_game_text_$it") as? TextView)?.text?.toString() }

    /** Places the widget and lets the launcher show it: the big image when the host serves one. */
    protected fun showWidget() {
        id = Start.widget(provider)
        waitFor { shown("view_game_text_1") != null }
        Start.broadcast(Start.lifecycleIntent(provider, "onShow", id))
        waitFor { shown("game_big_img") != null }
    }

    /** The switch on the big image flips the card to the games. */
    protected fun switchToGames() {
        Start.click(view(), "click:layout_game_switch_big")
        waitFor { shown("view_game_text_1") != null }
    }

    /** Clicks a view of the widget and runs the GameJumpActivity its PendingIntent starts; returns the activities that opened. */
    protected fun clickInto(name: String): List<String> {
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

    protected fun cards() = runBlocking { GameCardDatabase.getDatabase().cardDao().getCardsByType("ad_game") }
}
