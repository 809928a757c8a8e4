package com.hihonor.smartservice.biz.dailyvideo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DataType
import unnamed.ItemBean
import unnamed.ReportDataSource
import unnamed.ReportManager
import unnamed.VideoDataUseCase

/**
 * With the launcher's widget exposure and the hiboard's feed, the card takes the popular-video
 * feed, leaving out the videos already clicked or shown as often as allowed. Its own sandbox: the
 * switches are read once per class loader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.hihonor.smartservice.biz.dailyvideo.feed"])
class VideoFeedSourceTest {
    @Test
    fun theFeedIsChosenWithoutConsumedVideos() = runBlocking {
        val app = Start.boot()
        // The hiboard package must be installed with support_honor_feed true in its metadata;
        // without it the feed source is not chosen.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.hihonor.hiboard"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.hihonor.hiboard"
                metaData = Bundle().apply { putBoolean("support_honor_feed", true) }
            }
        })
        // Shown three times (the limit when no preset config sets one), clicked once, shown once.
        val rows = listOf(
            VideoLocalEntity("seen", exposeCount = 3, videoItem = VideoItemEntity(title = "seen")),
            VideoLocalEntity("clicked", clickCount = 1, videoItem = VideoItemEntity(title = "clicked")),
            VideoLocalEntity("new", exposeCount = 1, videoItem = VideoItemEntity(title = "new")),
        )
        ReportManager(ReportDataSource()).saveData(DataType.VIDEO_FEED, rows.map { ItemBean(DataType.VIDEO_FEED).apply { localEntity = it } })
        val state = VideoDataUseCase().loadLocalData()
        // Only new is left. Seen has reached the limit and clicked has a click, while new has one
        // exposure and no click.
        assertEquals(listOf("new"), state.items().map { it.contentId })
        // The current item must come from the feed, not the daily source.
        assertEquals(DataType.VIDEO_FEED, state.currentItem()!!.dataType)
    }
}
