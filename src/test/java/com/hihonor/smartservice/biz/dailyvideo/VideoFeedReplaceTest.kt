/*
 * Stores one stale feed row, then signs the agreement and turns recommendations on. It then shows
 * a card whose device apps come from feed-apps.json. The card is expected to display the cloud
 * feed's video, and the latest report with this event id is expected to name the stale row.
 */
package com.hihonor.smartservice.biz.dailyvideo

import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataType
import unnamed.ItemBean
import unnamed.ReportDataSource
import unnamed.ReportManager

/**
 * Three fresh feed videos or more replace the stored ones, and the stored videos never shown are
 * reported with their rows (as JSON).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.VideoFeedReplaceTest"])
class VideoFeedReplaceTest : VideoCardTest("feed-apps.json") {
    @Test
    fun aFreshFeedReplacesTheStoredVideosAndReportsThoseNeverShown() {
        agreeAndRecommend()
        val old = VideoLocalEntity("old", videoItem = VideoItemEntity(title = "old"))
        // Saved before the card is added, so the feed fetched on show finds a stored video that
        // was never exposed.
        runBlocking { ReportManager(ReportDataSource()).saveData(DataType.VIDEO_FEED, listOf(ItemBean(DataType.VIDEO_FEED).apply { localEntity = old })) }
        card("onShow")
        assertTrue(lines.toString(), line("#tv_video_main_title \"海边日落航拍\"") >= 0)
        // last() throws if no such event was recorded, which fails the test before the content
        // check.
        val report = HiAnalyticsInstance.getEvents().last { it.eventId == "882700106" }
        assertTrue(report.data.toString(), report.data["item_infos"]!!.contains("\"old\""))
    }
}
