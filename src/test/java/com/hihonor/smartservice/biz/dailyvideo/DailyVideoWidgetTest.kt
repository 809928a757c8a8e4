/*
 * Both tests read the card's state from the harness's printed output. Without consent, a tap on
 * the placeholder is expected to start both the jump activity and the agreement page. With
 * consent, the card shows a first video, and a tap on refresh is expected to bring up a different
 * one.
 */
package com.hihonor.smartservice.biz.dailyvideo

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AgreementState

/** The card without the daily video app or the hiboard's feed: it shows the preset videos of its config. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.DailyVideoWidgetTest"])
class DailyVideoWidgetTest : VideoCardTest() {
    @Test
    fun beforeAgreementTheCardShowsItsPlaceholderAndATapAsksForAgreement() {
        AgreementState.updateAgreement(false)
        card("click:ll_video_word_container_default", "follow")
        assertTrue(lines.toString(), line("#tv_video_main_title_default \"美好生活体验馆\"") >= 0)
        assertTrue(lines.toString(), line("started activity $JUMP") >= 0)
        assertTrue(lines.toString(), line("started activity com.hihonor.servicerecommend.ui.activity.AgreementActivity") >= 0)
    }

    @Test
    fun theCardShowsOneVideoAndTheRefreshButtonTheNext() {
        AgreementState.updateAgreement(true)
        card("click:iv_video_toolbar_refresh")
        val first = line("#tv_video_main_title \"城市夜景延时摄影\"")
        // The printed tree puts the video image two lines above the title, so this checks that the
        // first video shows with its picture.
        assertTrue(lines.toString(), first >= 0 && lines[first - 2].contains("ImageView #iv_video_img"))
        assertTrue(lines.toString(), line("#tv_video_main_title \"十分钟家常菜\"") > line("click iv_video_toolbar_refresh"))
    }
}
