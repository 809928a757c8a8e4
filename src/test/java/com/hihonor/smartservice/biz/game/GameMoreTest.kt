package com.hihonor.smartservice.biz.game

import com.hihonor.servicecore.recall.activity.RecallDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(instrumentedPackages = ["isolated.GameMoreTest"])
class GameMoreTest : GameWidgetRun() {
    @Test
    fun moreRecallsTheServiceCenterThatIsMissing() {
        start()
        showGrid()
        // "More" sits in the title row, which takes the tap.
        assertEquals(listOf(RecallDialogActivity::class.java.name), clickInto("layout_game_title_image"))
    }
}
