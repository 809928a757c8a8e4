package com.hihonor.smartservice.biz.dailyvideo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataType

/** The card with the launcher's widget exposure and the hiboard's feed: it shows the cloud's popular videos. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.DailyVideoFeedTest"])
class DailyVideoFeedTest : VideoCardTest("feed-apps.json") {
    @Test
    fun showingTheCardCountsAnExposureOfItsVideo() {
        agreeAndRecommend()
        // A single onShow counts one exposure of the shown video.
        card("onShow")
        assertTrue(lines.toString(), line("#tv_video_main_title \"海边日落航拍\"") >= 0)
        assertEquals(1, rows(DataType.VIDEO_FEED)["cp_videofeed_1"]?.exposeCount)
    }
}
