/*
 * Checks that the search card drops an ad whose displayExpirationTime is past and reports it with
 * code 1016. It writes two ads into a copied resources.json under the search_booth space and adds
 * that space to the COMMEND_RIGHT_SCREEN_SEARCHCARD area in space_config.json. It then boots,
 * signs the agreement and loads the space config before placing the card with an onShow.
 */
package com.hihonor.smartservice.biz.search

import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider
import com.hihonor.smartservice.utils.AdConfigCacheUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AgreementState
import unnamed.AppContainer
import java.io.File

/** The search card's ads from the HOS host: one whose display expiry has passed is dropped and reported. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.SearchAdExpiryTest"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchAdExpiryTest {
    /**
     * A fresh folder per test, so edits to the copied data never reach stubs/data.
     */
    @get:Rule val tmp = TemporaryFolder()

    /**
     * The id fills uniqueId, relativeId, serviceId, serviceName and the deep link, so the card
     * shows the id as the ad's text; expiry is epoch milliseconds.
     */
    private fun ad(id: String, expiry: Long) = JSONObject("""{"baseInfo":{"uniqueId":"$id","resourceType":"icon","relativeId":"$id"},
        "iconInfo":{"iconBaseInfo":{"serviceId":"$id"},"presentInfo":{"serviceName":"$id"}},
        "linkInfo":{"linkList":[{"linkType":1,"h5Param":{"deepLink":"https://ad.example.com/$id","appName":"$id"}}]},
        "launchInfo":{"reportInfo":{"displayExpirationTime":$expiry}}}""")

    @Test
    fun anAdPastItsDisplayExpiryIsDroppedWithCode1016() {
        // The host serves the card's ad space two ads: one expired, one showing for a day more.
        val data = tmp.newFolder("data")
        File("stubs/data").copyRecursively(data)
        val resources = File(data, "hos/resources.json")
        // ad-old expires 1000 ms after the epoch, long past; ad-new expires a day after now.
        resources.writeText(JSONObject(resources.readText())
            .put("search_booth", JSONArray().put(ad("ad-old", 1000)).put(ad("ad-new", System.currentTimeMillis() + 86_400_000))).toString())
        val spaces = File(data, "hos/space_config.json")
        spaces.writeText(JSONObject(spaces.readText()).apply {
            getJSONArray("areaList").put(JSONObject("""{"areaCode":"COMMEND_RIGHT_SCREEN_SEARCHCARD","spaceInfos":[{"spaceCode":"search_booth"}]}"""))
        }.toString())
        Start.boot(data)
        AgreementState.updateAgreement(true)
        AgreementState.setAgreed(true)
        AppContainer.getInitializer().initialize() // as the agreement's privacy state does: the HOS SDK binds its host
        // The booth config comes from the same edited file, so the card's area includes
        // search_booth.
        AdConfigCacheUtils.setAllBoothConfig(spaces.readText())
        val id = Start.widget(SearchWidgetProvider::class.java.name, listOf("onShow"))
        // drop(1) skips the card's first text; both ads are drawn, ad-old included, before its
        // expiry is reported.
        assertEquals(listOf("ad-old", "ad-new"), texts(id).drop(1))
        // The report is found by _e_1016 in cell_ids, which for ad-old reads ad_ad-old_e_1016.
        val expired = await { HiAnalyticsInstance.getEvents().firstOrNull { "_e_1016" in it.data["cell_ids"].orEmpty() } }
        assertEquals("[ad_ad-old_e_1016]", expired.data["cell_ids"])
    }
}
