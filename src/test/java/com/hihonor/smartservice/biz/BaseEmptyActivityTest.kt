package com.hihonor.smartservice.biz

import android.os.Looper
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.dailyvideo.presentation.DailyVideoJumpActivity
import com.hihonor.smartservice.biz.search.presentation.ui.SearchJumpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AgreementState
import java.time.Duration

/** The jump activities' base: without consent they open the agreement page, and a repeat within 500 ms does nothing. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the 500 ms window of each class is kept in a static across tests.
@Config(instrumentedPackages = ["isolated.BaseEmptyActivityTest"])
class BaseEmptyActivityTest {
    @Before
    fun setUp() {
        Start.boot()
        // A new process of the app starts without consent.
        AgreementState.updateAgreement(false)
    }

    /**
     * Counts every agreement page started during the test, not just the last one.
     */
    private fun agreementPages() = Start.started.count { it.component?.className == "com.hihonor.servicerecommend.ui.activity.AgreementActivity" }

    @Test
    fun withoutConsentAJumpActivityOpensTheAgreementPage() {
        val jump = Start.activity(DailyVideoJumpActivity::class.java.name)
        assertEquals(1, agreementPages())
        assertTrue(jump.isFinishing)
    }

    @Test
    fun aJumpActivityStartedTwiceWithin500msActsOnce() {
        Start.activity(SearchJumpActivity::class.java.name)
        // This second start falls within 500 ms of the first and opens nothing.
        Start.activity(SearchJumpActivity::class.java.name)
        assertEquals(1, agreementPages())
        // 501 ms on the main looper clock puts the next start just past the window, so it acts
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(501))
        Start.activity(SearchJumpActivity::class.java.name)
        assertEquals(2, agreementPages())
    }
}
