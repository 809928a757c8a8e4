package com.hihonor.smartservice.biz.dailyvideo

import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AgreementState

/** With the daily video app installed the card asks the cloud for the daily videos, which stubs/data leaves empty. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.DailyVideoStatesTest"])
class DailyVideoStatesTest : VideoCardTest("daily-apps.json") {
    @Test
    fun withoutContentTheCardSaysSo() {
        // The agreement is signed first. This test, unlike the placeholder one, needs the card to
        // reach its content.
        AgreementState.updateAgreement(true)
        card()
        assertTrue(lines.toString(), line("#video_title_exception \"无法获取内容\"") >= 0)
    }

    @Test
    fun withoutNetworkTheCardOffersARetry() {
        AgreementState.updateAgreement(true)
        // The device goes offline before the card is added, so the first load ends in the
        // no-network text, not the empty-content one.
        Start.online(Start.app, false)
        card()
        assertTrue(lines.toString(), line("#video_title_exception \"无网络，点击重试\"") >= 0)
    }
}
