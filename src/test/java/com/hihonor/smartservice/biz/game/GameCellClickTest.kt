/*
 * Boots the mini-game widget through GameWidgetRun, clicks its first grid cell, and checks that
 * exactly one activity was started, carrying the game's web link as its data.
 */
package com.hihonor.smartservice.biz.game

import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(instrumentedPackages = ["isolated.GameCellClickTest"])
class GameCellClickTest : GameWidgetRun() {
    @Test
    fun aGameCellOpensTheGameThroughItsLink() {
        start()
        Start.widget(provider, listOf("open:view_item_1"))
        assertEquals(listOf("https://game.example.com/bubble-pop"), Start.started.map { it.dataString })
    }
}
