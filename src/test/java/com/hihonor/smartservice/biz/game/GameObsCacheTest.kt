/*
 * Checks that when the cloud returns fewer games than the card needs, games from the OBS file fill
 * it. The file is fetched once and again only after a day. The test trims the cloud's
 * managerRecoBiz list to two entries, boots, and counts requests under obs/. It then fires onShow
 * twice, moving the stored fetch time back past a day before the second.
 */
package com.hihonor.smartservice.biz.game

import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicerecommend.start.Start
import com.hihonor.servicerecommend.start.Start.waitFor
import com.hihonor.smartservice.utils.SharePrefUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File

@Config(instrumentedPackages = ["isolated.GameObsCacheTest"])
class GameObsCacheTest : GameWidgetRun() {
    @Test
    fun theObsGamesFillACardShortOfGamesAndAreFetchedOnceADay() {
        // The cloud has two games only: the OBS file's games (address in the cloud config) fill the card.
        val data = File("target/test-data/game-obs").apply { File("stubs/data").copyRecursively(this, overwrite = true) }
        val content = File(data, "cloud/content/miniGameCardV1Content.json")
        val body = JSONObject(content.readText())
        val games = body.getJSONObject("default").getJSONObject("aggBizBody").getJSONArray("managerRecoBiz")
        // Removing index 2 until two remain keeps the first two games; anything shown beyond them,
        // such as Moon Miner, comes from the OBS file.
        while (games.length() > 2) games.remove(2)
        content.writeText(body.toString())
        start(data)
        val cloud = CloudStandIn.install(File(data, "cloud"))
        showWidget()
        switchToGames()
        assertTrue(texts().toString(), "Moon Miner" in texts())
        assertEquals(1, cloud.received("obs/").size)
        Start.broadcast(Start.lifecycleIntent(provider, "onShow", id))
        Start.settle()
        // The second onShow falls within the day, so the count stays at one.
        assertEquals(1, cloud.received("obs/").size)
        // A day after the last fetch the file is fetched again.
        SharePrefUtil.save("service_recommend_sp", "game_obs_request_time_key", System.currentTimeMillis() - 86_400_000 - 60_000)
        // The stored time now lies a day plus 60_000 ms back, so this onShow finds the interval
        // passed and fetches once more, taking the count to 2.
        Start.broadcast(Start.lifecycleIntent(provider, "onShow", id))
        waitFor { cloud.received("obs/").size > 1 }
        assertEquals(2, cloud.received("obs/").size)
    }
}
