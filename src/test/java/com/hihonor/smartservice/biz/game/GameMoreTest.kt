package com.hihonor.smartservice.biz.game

import com.hihonor.servicecore.recall.activity.RecallDialogActivity
import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(instrumentedPackages = ["isolated.GameMoreTest"])
class GameMoreTest : GameWidgetRun() {
    @Test
    fun moreRecallsTheServiceCenterThatIsMissing() {
        start()
        // "More" sits in the title row, which takes the tap.
        Start.widget(provider, listOf("open:layout_game_title_image"))
        // Since the service center is missing, the tap opens the recall dialog and nothing else.
        assertEquals(listOf(RecallDialogActivity::class.java.name), Start.started.map { it.component?.className })
    }
}
