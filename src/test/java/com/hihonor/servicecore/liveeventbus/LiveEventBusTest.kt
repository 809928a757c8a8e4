package com.hihonor.servicecore.liveeventbus

import androidx.lifecycle.Observer
import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privacy-state channel: observers get values posted after they join, until removed. */
@RunWith(RobolectricTestRunner::class)
class LiveEventBusTest {
    @Test
    fun deliversOnlyNewValuesToCurrentObservers() {
        // The app observes this channel: it is booted with its stand-ins first.
        Start.boot()
        // Posted before any observer joins, so the observer added below must not be handed this
        // value.
        LiveEventBus.get("privacyState", Boolean::class.java).post(true)
        val seen = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { seen.add(it) }
        LiveEventBus.get("privacyState", Boolean::class.java).observeForever(observer)
        LiveEventBus.get("privacyState", Boolean::class.java).post(false)
        LiveEventBus.get("privacyState", Boolean::class.java).removeObserver(observer)
        // Posted after removal, so only the false in between may appear in seen.
        LiveEventBus.get("privacyState", Boolean::class.java).post(true)
        assertEquals(listOf(false), seen)
    }
}
