/*
 * Checks when OAIDUtils.getHonorOAID serves its cached OAID and when it calls the API again,
 * counting the fetches while Robolectric's shadow clock is moved forward. OAIDUtils keeps its
 * cache between calls, so each step depends on the clock and the fetch count left by the steps
 * before it. Widget state reaches OAIDUtils through widgetStatus.
 */
package com.hihonor.smartservice.utils

import android.os.Looper
import com.hihonor.servicecore.utils.config.init
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import unnamed.OAIDApi

/** The OAID is cached for 24 hours, an all-zero OAID for 60 seconds, and a widget update refreshes it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.hihonor.smartservice.utils"])
class OAIDUtilsTest {
    /**
     * Counts fetchOaId calls; oaId is mutable so the test can change what the next fetch returns.
     */
    private class CountingApi(var oaId: String) : OAIDApi {
        var fetches = 0
        override suspend fun fetchOaId(): OAIDApi.OAIDResult {
            fetches++
            return OAIDApi.OAIDResult(oaId, false)
        }
    }

    @Test
    fun cachesByAgeAndRefetchesOnWidgetUpdate() = runBlocking {
        init(RuntimeEnvironment.getApplication())
        val api = CountingApi("00000000-0000-0000-0000-000000000000")
        assertEquals(api.oaId, OAIDUtils.getHonorOAID(api))
        // 59 seconds is just short of the 60-second lifetime of an all-zero OAID, so this call is
        // served from the cache and fetches stays at 1.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59))
        OAIDUtils.getHonorOAID(api)
        assertEquals(1, api.fetches)
        // At exactly 60 seconds the entry counts as expired. oaId is changed before the call, so
        // the refetch returns the new value.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        api.oaId = "oaid-1"
        assertEquals("oaid-1", OAIDUtils.getHonorOAID(api))
        assertEquals(2, api.fetches)

        // oaid-1 is not all zeros, so it gets the 24-hour lifetime: 23 hours in, it is still
        // cached.
        ShadowSystemClock.advanceBy(Duration.ofHours(23))
        OAIDUtils.getHonorOAID(api)
        assertEquals(2, api.fetches)
        // Now 24 hours have passed since oaid-1 was fetched, which forces the third fetch.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        OAIDUtils.getHonorOAID(api)
        assertEquals(3, api.fetches)

        // Each widget show or update marks the cached OAID for one refetch.
        OAIDUtils.widgetStatus.postValue(OAIDUtils.WidgetStateType.WIDGET_STATE_SHOW)
        // postValue hands the value to the main thread, so the looper must be idled before the
        // observer runs and marks the cache.
        shadowOf(Looper.getMainLooper()).idle()
        OAIDUtils.getHonorOAID(api)
        assertEquals(4, api.fetches)
        OAIDUtils.widgetStatus.postValue(OAIDUtils.WidgetStateType.WIDGET_STATE_UPDATE)
        shadowOf(Looper.getMainLooper()).idle()
        // The mark is used up by the first call, so two calls after one update cost only one fetch
        // (4 to 5).
        OAIDUtils.getHonorOAID(api)
        OAIDUtils.getHonorOAID(api)
        assertEquals(5, api.fetches)
    }
}
