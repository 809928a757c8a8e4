/*
 * Feeds PrivacyViewModel one action at a time and checks the value its liveEvent holds after each,
 * starting from a newly built model.
 */
package com.hihonor.servicerecommend.ui.viewModel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notice a policy page shows over its web view follows the page's state. */
@RunWith(RobolectricTestRunner::class)
class PrivacyViewModelTest {
    @Test
    fun theNoticeShowsLoadingNoNetworkServerErrorOrNothing() {
        val model = PrivacyViewModel()
        // A lambda rather than a stored value, so each assertion reads the state left by the
        // latest dispatch.
        val notice = { model.liveEvent.eventData().value }
        assertEquals(1, notice())
        model.dispatch(PrivacyViewModel.ViewAction.ErrorAction)
        assertEquals(2, notice())
        model.dispatch(PrivacyViewModel.ViewAction.ServerErrorAction)
        assertEquals(4, notice())
        model.dispatch(PrivacyViewModel.ViewAction.ResetAction)
        assertEquals(0, notice())
        // AgreeAction after a reset brings the value back to the one a new model starts with.
        model.dispatch(PrivacyViewModel.ViewAction.AgreeAction)
        assertEquals(1, notice())
    }
}
