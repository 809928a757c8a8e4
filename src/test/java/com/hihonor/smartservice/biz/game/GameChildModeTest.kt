/*
 * Checks that with child mode on, a click on the first game cell starts no activity and instead
 * shows the minors-protection toast.
 */
package com.hihonor.smartservice.biz.game

import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.R
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@Config(instrumentedPackages = ["isolated.GameChildModeTest"])
class GameChildModeTest : GameWidgetRun() {
    @Test
    fun inChildModeAGameClickOnlyShowsTheToast() {
        start()
        // Child mode is set after start(), so the widget boots as usual and only the later click
        // meets the switch.
        SwitchesUtils.setChildMode(true)
        Start.widget(provider, listOf("open:view_item_1"))
        // An empty list means the click opened nothing, not even the link that the same cell opens
        // in GameCellClickTest.
        assertEquals(emptyList<Any>(), Start.started)
        assertEquals(Start.app.getString(R.string.protect_minors_toast), ShadowToast.getTextOfLatestToast())
    }
}
