package com.hihonor.hos.api.operation.views

import android.app.Activity
import android.view.ViewGroup
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hosmananger.HosHostService
import com.hihonor.hosmananger.HosHostStandIn
import com.hihonor.servicerecommend.start.Start
import com.hihonor.servicerecommend.start.Start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the SDK binds its host once per class loader.
@Config(instrumentedPackages = ["isolated.MonitorViewTest"])
class MonitorViewTest {
    private lateinit var host: HosHostService

    @Test
    fun aResourceShownThenHiddenReportsItsExposureToTheHost() {
        // The host the app binds, kept to read what it was asked.
        Start.standIns += { app, data -> host = HosHostStandIn.install(app, File(data, "hos")) }
        HosGlobal.init(Start.boot())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MonitorView(activity)
        view.setOperationResource(HosGlobal.createOperationResource("""{"baseInfo":{"uniqueId":"res-001"}}""")!!)
        activity.setContentView(view, ViewGroup.LayoutParams(200, 100))
        // Robolectric's window manager never shows the window (its visibility stays GONE): do its part.
        val window = activity.window.decorView.viewRootImpl
        window.dispatchAppVisibility(true)
        // The show half runs and the looper settles for 200 ms before the window is hidden again.
        Start.settle(200)
        window.dispatchAppVisibility(false)
        // waitFor returns quietly after 15 s; if two calls never arrived, the destructuring below
        // fails instead.
        waitFor { host.calls("exeExposureTrack").size == 2 }

        // In order of arrival: the show call comes first (state -1), the hide call second (state
        // 0).
        val (start, end) = host.calls("exeExposureTrack").map { it.params }
        assertTrue(start.contains("\"state\":\"-1\"") && start.contains("res-001"))
        assertTrue(end.contains("\"state\":\"0\"") && end.contains("res-001"))
        // Both halves carry the same show id, made from the resource's uniqueId.
        val showId = Regex("\"showId\":\"(res-001_\\d+)\"")
        assertEquals(showId.find(start)?.groupValues?.get(1), showId.find(end)?.groupValues?.get(1))
    }
}
