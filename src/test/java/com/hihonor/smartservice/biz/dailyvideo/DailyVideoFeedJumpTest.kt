package com.hihonor.smartservice.biz.dailyvideo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataType

/**
 * A tap on a feed video opens it in its app, with the feed's extra parameter, and is counted: the
 * card leaves the clicked video out when it is shown next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.DailyVideoFeedJumpTest"])
class DailyVideoFeedJumpTest : VideoCardTest("feed-apps.json") {
    @Test
    fun aTapOpensTheVideoInItsAppWithTheExtraParameterAndTheNextShowMovesOn() {
        agreeAndRecommend()
        // The tap, then the started activity, then onShow, which shows the next video.
        card("click:ll_video_word_container", "follow", "onShow")
        // The extra parameter is URL-encoded JSON that begins with trace_id.
        val opened = line("started activity android.intent.action.VIEW dailyvideo://detail?id=feed_1&extra=%7B%22trace_id%22%3A%22")
        // The next title must appear after the launch, which shows the card moved on.
        assertTrue(lines.toString(), opened > 0 && line("#tv_video_main_title \"街头小吃探店\"") > opened)
        // One tap counts one click on the row cp_videofeed_1.
        assertEquals(1, rows(DataType.VIDEO_FEED)["cp_videofeed_1"]?.clickCount)
    }
}
