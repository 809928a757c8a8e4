package com.hihonor.smartservice.biz.game

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(instrumentedPackages = ["isolated.GameCellClickTest"])
class GameCellClickTest : GameWidgetRun() {
    @Test
    fun aGameCellOpensTheGameThroughItsLink() {
        start()
        showWidget()
        switchToGames()
        assertEquals(listOf("android.intent.action.VIEW https://game.example.com/bubble-pop"), clickInto("view_item_1"))
    }
}
