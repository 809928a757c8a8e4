/*
 * Checks that when the host serves no big image, the widget draws its big ad from the card cache
 * and deletes cached ad_game cards whose display expiry has passed. It copies the data folder and
 * takes the first minigame_big resource as a template. It then empties that list in the host's
 * resources.json and boots. Finally it rewrites the cache with one expired and one valid card
 * before showing the widget.
 */
package com.hihonor.smartservice.biz.game

import com.hihonor.smartservice.biz.game.data.database.GameCardDatabase
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File

@Config(instrumentedPackages = ["isolated.GameExpiryTest"])
class GameExpiryTest : GameWidgetRun() {
    @Test
    fun expiredBigAdsAreRemovedAndAValidOneIsShownFromTheCache() {
        // The host has no big image to serve: it comes from the cache.
        val data = File("target/test-data/game-no-big").apply { File("stubs/data").copyRecursively(this, overwrite = true) }
        val resources = JSONObject(File(data, "hos/resources.json").readText())
        // The resource is kept before the list is emptied, so the cached cards reuse a real
        // resource, each renamed by replacing mg-big-1 with its own name.
        val resource = resources.getJSONArray("minigame_big").getJSONObject(0).toString()
        // This must happen before start(data), so the host has nothing to serve and the big image
        // can only come from the cache.
        File(data, "hos/resources.json").writeText(resources.put("minigame_big", JSONArray()).toString())
        start(data)
        val now = System.currentTimeMillis()
        // Example: card("old", now - 1000) expired a second ago; card("fresh", now + 86_400_000)
        // stays valid for a day.
        fun card(name: String, expires: Long) = GameCardEntity(name, "ad_game", "COMMEND_RIGHT_SCREEN_MINIGAME_BIGIMAGE", "minigame_big",
            resource.replace("mg-big-1", name), cacheTime = now, displayExpirationTime = expires)
        runBlocking {
            // Clearing ad_game first removes anything start() cached, so only the two cards below
            // remain.
            GameCardDatabase.getDatabase().cardDao().deleteByType("ad_game")
            GameCardDatabase.getDatabase().cardDao().insertCards(listOf(card("old", now - 1000), card("fresh", now + 86_400_000)))
        }
        showWidget()
        assertNotNull(shown("game_big_img"))
        // Only fresh survives: old was removed while the widget loaded, because its expiry lies
        // before now.
        assertEquals(listOf("fresh"), cards().map { it.uniqueId })
    }
}
