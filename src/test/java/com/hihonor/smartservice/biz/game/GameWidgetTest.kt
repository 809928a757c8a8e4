/*
 * Runs three scenarios on GameWidgetRun. The first shows the big ad, then switches to a grid of
 * four games. The second follows the big image's click through GameJumpActivity and checks its
 * click count in the card cache. The third sends a frequency-control message from the host, which
 * changes the games the grid lists.
 */
package com.hihonor.smartservice.biz.game

import android.widget.TextView
import com.hihonor.hosmananger.HosHostStandIn
import com.hihonor.servicerecommend.start.Start
import com.hihonor.servicerecommend.start.Start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File

/**
 * The mini-game widget from the harness: the grid and the big image, the switch, the big image's
 * click into GameJumpActivity, and the frequency control the list rests on.
 */
@Config(instrumentedPackages = ["isolated.GameWidgetTest"])
class GameWidgetTest : GameWidgetRun() {
    @Test
    fun showsTheBigAdThenSwitchesToFourGames() {
        start()
        showWidget()
        assertEquals("Play now", (shown("tv_start_game") as TextView).text.toString())
        switchToGames()
        assertNull(shown("game_big_img"))
        assertEquals("Bubble Pop", texts()[0])
        // filterNotNull counts only the text cells that are shown; texts() gives null for a hidden
        // cell.
        assertEquals(4, texts().filterNotNull().size)
    }

    @Test
    fun theBigImageOpensItsGameAndItsClickIsCounted() {
        start()
        showWidget()
        assertEquals(listOf("android.intent.action.VIEW https://game.example.com/dragon-run"), clickInto("game_big_img"))
        // The count may reach the cache after clickInto returns, so the test waits for any counted
        // click before checking the mg-big-1 card.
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
