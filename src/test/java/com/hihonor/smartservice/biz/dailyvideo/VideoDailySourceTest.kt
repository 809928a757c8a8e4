/*
 * Boots the app and turns the daily-video display flag on in shared preferences. It then stores
 * three daily rows out of order, loads the card's local state, and expects the rows sorted by
 * ascending handoffCount, with the current item taken from the daily source.
 */
package com.hihonor.smartservice.biz.dailyvideo

import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataType
import unnamed.ItemBean
import unnamed.ReportDataSource
import unnamed.ReportManager
import unnamed.VideoDataUseCase

/**
 * Without the hiboard's feed, once the daily video is on display the card takes the daily videos,
 * those handed off least first. Its own sandbox: the switches are read once per class loader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.hihonor.smartservice.biz.dailyvideo.daily"])
class VideoDailySourceTest {
    @Test
    fun dailyVideosAreChosenLeastHandedOffFirst() = runBlocking {
        val app = Start.boot()
        // Written before the use case loads, so the local load treats daily video as displayed and
        // takes the VIDEO_DAILY rows.
        SPUtils.save(app, "service_recommend_sp", "key_display_daily_video", true)
        // Stored in the order 2, default, 1; the expected order never, once, twice puts the entity
        // with no handoffCount given ahead of the count 1.
        val rows = listOf(
            VideoLocalEntity("twice", handoffCount = 2, videoItem = VideoItemEntity(title = "twice")),
            VideoLocalEntity("never", videoItem = VideoItemEntity(title = "never")),
            VideoLocalEntity("once", handoffCount = 1, videoItem = VideoItemEntity(title = "once")),
        )
        // Each entity goes into an ItemBean of the same type, since saveData takes beans rather
        // than entities.
        ReportManager(ReportDataSource()).saveData(DataType.VIDEO_DAILY, rows.map { ItemBean(DataType.VIDEO_DAILY).apply { localEntity = it } })
        val state = VideoDataUseCase().loadLocalData()
        assertEquals(listOf("never", "once", "twice"), state.items().map { it.contentId })
        assertEquals(DataType.VIDEO_DAILY, state.currentItem()!!.dataType)
    }
}
