package com.hihonor.smartservice.biz.game

import com.hihonor.hosmananger.HosHostService
import com.hihonor.hosmananger.HosHostStandIn
import com.hihonor.servicerecommend.start.Start
import com.hihonor.servicerecommend.start.Start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File

@Config(instrumentedPackages = ["isolated.GameAdDownloadTest"])
class GameAdDownloadTest : GameWidgetRun() {
    private lateinit var host: HosHostService

    @Test
    fun anAdForAGameNotInstalledOpensTheHostsDownloadPage() {
        // The host the app binds, kept to read what it was asked.
        Start.standIns += { app, data -> host = HosHostStandIn.install(app, File(data, "hos")) }
        start()
        // The third cell is the host's ad for Star Puzzle, whose app is not installed.
        Start.widget(provider, listOf("open:view_item_3"))
        // No activity is started: for an app that is not installed, the tap goes to the host
        // instead of opening a link.
        assertEquals(emptyList<String>(), Start.started.map { it.dataString })
        // The host is called asynchronously, so its calls are read only after one has arrived.
        waitFor { host.calls("exeSfDownOrRecallApp").isNotEmpty() }
        // The call must be made exactly once and carry the package of the game to download.
        assertTrue(host.calls("exeSfDownOrRecallApp").single().params.contains("com.example.starpuzzle"))
    }
}
