package com.hihonor.smartservice.biz.dailyvideo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataType

/**
 * A tap on a preset video whose app is not installed opens its H5 page; the click is counted and
 * the card moves on. Its own sandbox: the card's double-tap guard outlives a test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.DailyVideoJumpTest"])
class DailyVideoJumpTest : VideoCardTest() {
    @Test
    fun aTapOpensTheH5PageAndTheCardMovesToTheNextVideo() {
        agreeAndRecommend()
        card("click:ll_video_word_container", "follow")
        // The tap goes through JUMP before the H5 page opens.
        assertTrue(lines.toString(), line("started activity $JUMP") >= 0)
        val opened = line("started activity android.intent.action.VIEW https://dailyvideo.example.com/")
        // The next preset title appears only after the H5 launch.
        assertTrue(lines.toString(), opened > 0 && line("#tv_video_main_title \"十分钟家常菜\"") > opened)
        // The click is stored on the preset row preset_city.
        assertEquals(1, rows(DataType.VIDEO_DEFAULT)["preset_city"]?.clickCount)
    }
}
