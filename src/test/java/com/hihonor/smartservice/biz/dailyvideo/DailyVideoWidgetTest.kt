package com.hihonor.smartservice.biz.dailyvideo

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.hihonor.servicerecommend.start.Start
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AgreementState
import unnamed.DataType
import unnamed.RequestReason
import unnamed.VideoDataUseCase

/** The daily-video card as the launcher and the user meet it, started through the harness. */
@RunWith(RobolectricTestRunner::class)
class DailyVideoWidgetTest {
    private val lines = mutableListOf<String>()

    @Before
    fun setUp() {
        Start.out = { lines += it }
        Start.boot()
    }

    @After
    fun tearDown() {
        Start.out = { println(it) }
    }

    @Test
    fun beforeAgreementTheCardShowsItsPlaceholderAndATapAsksForAgreement() {
        AgreementState.updateAgreement(false)
        // The system's update, as the provider gets it once its Hilt base has injected it: that
        // step needs the app's DI graph, which the Application does not hold yet.
        val manager = AppWidgetManager.getInstance(Start.app)
        shadowOf(manager).bindAppWidgetId(1, ComponentName(Start.app, DailyVideoAppWidgetProvider::class.java))
        DailyVideoAppWidgetProvider().onUpdate(Start.app, manager, intArrayOf(1))
        // The card is drawn off the main thread; the first layout takes a few seconds.
        repeat(20) { if (shadowOf(manager).getViewFor(1) == null) Start.settle(500) }
        Start.show(shadowOf(manager).getViewFor(1), "DailyVideoAppWidgetProvider-1")
        Start.click(shadowOf(manager).getViewFor(1), "click:ll_video_word_container_default")
        Start.activity(shadowOf(Start.app).nextStartedActivity.also { lines += "started activity ${it.component?.className}" })
        assertTrue(lines.toString(), lines.any { it.contains("#tv_video_main_title_default \"美好生活体验馆\"") })
        assertTrue(lines.toString(), lines.any { it.startsWith("started activity ${DailyVideoJumpActivityName}") })
        assertTrue(lines.toString(), lines.any { it.startsWith("started activity com.hihonor.servicerecommend.ui.activity.AgreementActivity") })
    }

    /** Without the hiboard feed and before the daily video is shown, the card takes the presets; a hand-off moves to the next one. */
    @Test
    fun presetsComeDefaultFirstAndAHandOffShowsTheNextPreset() = runBlocking {
        AgreementState.updateAgreement(true)
        val useCase = VideoDataUseCase()
        val shown = useCase.requestData(RequestReason.FROM_ON_UPDATE).currentItem()!!
        assertEquals(DataType.VIDEO_DEFAULT, shown.dataType)
        assertEquals("preset_city", useCase.loadLocalData().currentItem()!!.contentId)
        // What the refresh button does to the item on show: it is no longer kept and counts one hand-off.
        shown.setKeepShowing(false)
        shown.resetCounters()
        useCase.updateData(shown)
        assertEquals(listOf("preset_kitchen", "preset_hiking", "preset_city"), useCase.loadLocalData().items().map { it.contentId })
    }

    private companion object {
        const val DailyVideoJumpActivityName = "com.hihonor.smartservice.biz.dailyvideo.presentation.DailyVideoJumpActivity"
    }
}
