/*
 * Tests RecommendCardManager directly against CloudStandIn, and the bound IRecommendService as the
 * launcher calls it. setUp boots the app, initialises AppContainer and the global context,
 * installs the cloud data and turns consent off. The callbacks write each message into told, which
 * answer polls, and each test expects exactly one message per call. Direct manager calls succeed
 * even with consent off. The bound service refuses the launcher without consent and answers it
 * with consent.
 */
package unnamed

import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicerecommend.IRecommendCallback
import com.hihonor.servicerecommend.IReportRecommendCallback
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.utils.setGlobalContext
import java.io.File
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The right screen's cards, from the cloud stand-in and the preset asset, as the launcher is told them. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed", "com.hihonor.cloudserver"])
class RecommendCardsTest {
    private lateinit var cloud: CloudStandIn
    /**
     * Synchronized because answer reads it while the callbacks add to it.
     */
    private val told = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Each message starts with a word that names the callback, so one string says both which
     * callback fired and with what.
     */
    private val callback = object : IRecommendCallback.Stub() {
        override fun recommendServiceFail(code: Int) { told += "fail $code" }
        override fun recommendCards(cards: String) { told += "cards $cards" }
        override fun recommendNewCards(cards: String) { told += "new $cards" }
    }
    private val reported = object : IReportRecommendCallback.Stub() {
        override fun reportRecommendResult(result: Int) { told += "report $result" }
    }

    /** The card chain as the app's DI graph builds it for RecommendService. */
    private val manager get() = RecommendCardManager(RecommendCardUseCase(
        RecommendCardRepositoryImpl(AppContainer.requestDispatcher.create(RightSecondScreenApi::class.java), DeviceInfoFetcher())))

    @Before
    fun setUp() {
        val app = Start.boot()
        AppContainer.init(app)
        setGlobalContext(app)
        cloud = CloudStandIn.install(File("stubs/data/cloud"))
        AgreementState.updateAgreement(false)
    }

    /**
     * Lets Start.settle run for up to 10 seconds until a message arrives. single fails on none or
     * on several, so a test that makes two calls clears told in between.
     */
    private fun answer(): String {
        val end = System.currentTimeMillis() + 10_000
        while (told.isEmpty() && System.currentTimeMillis() < end) Start.settle(100)
        return told.single()
    }

    @Test
    fun cardsOfTheDeviceCityComeFromTheCloud() {
        manager.loadRecommendCards("com.hihonor.android.launcher", callback)

        val cards = JSONObject(answer().removePrefix("cards ")).getJSONObject("layout").getJSONArray("cards")
        // The serviceIds come in the order that the cloud data for the device's city lists them.
        assertEquals(listOf("s101", "s102", "s104"), (0 until cards.length()).map { cards.getJSONObject(it).getString("serviceId") })
    }

    @Test
    fun aCardNoLongerListedIsReplacedByOneNotShownYet() {
        // 101 is still listed and 999 is not, so only 999 is replaced, by card 102, which is not
        // among the cards shown.
        manager.loadRemoteRecommendCards("com.hihonor.android.launcher", listOf("101", "999"), callback)

        val replacements = JSONArray(answer().removePrefix("new "))
        assertEquals(1, replacements.length())
        assertEquals("999", replacements.getJSONObject(0).getString("originalCardId"))
        assertEquals(102, replacements.getJSONObject(0).getJSONObject("targetCardInfo").getInt("cardId"))
    }

    @Test
    fun localCardsAreTheDeviceModelsPreset() {
        manager.getLocalRecommendCards(callback)

        val cards = JSONObject(answer().removePrefix("cards ")).getJSONObject("layout").getJSONArray("cards")
        assertEquals("preset_weather", cards.getJSONObject(0).getString("serviceId"))
    }

    @Test
    fun aReportReachesTheCloudAndItsAnswerIsReturned() {
        // Reports of card 102 so far, so that exactly one new report can be confirmed.
        val before = cloud.cardReports("102")
        manager.reportRemoteRecommendCards("""{"batchId":"b1","serialNo":"s1","serialNoChain":"c1","cardIdList":["102"]}""", reported)

        assertEquals("report 0", answer())
        assertEquals(before + 1, cloud.cardReports("102"))
    }

    @Test
    fun aReportThatIsNoRequestIsRefusedWith2() {
        // A bare JSON array instead of the request object with batchId and cardIdList is refused
        // with 2.
        manager.reportRemoteRecommendCards("[102]", reported)

        assertEquals("report 2", answer())
    }

    @Test
    fun aServerFailureGives3ForCardsAnd4ForReplacements() {
        val data = File("target/test-data/no-cards/cloud").apply { mkdirs() }
        File("stubs/data/cloud").copyRecursively(data, overwrite = true)
        // Without cards.json the cloud cannot answer card requests: a card load fails with 3 and a
        // replacement request with 4.
        File(data, "rightscreen/cards.json").delete()
        CloudStandIn.install(data)

        manager.loadRecommendCards("com.hihonor.android.launcher", callback)
        assertEquals("fail 3", answer())
        told.clear()
        manager.loadRemoteRecommendCards("com.hihonor.android.launcher", listOf("101"), callback)
        assertEquals("fail 4", answer())
    }

    private val service = "com.hihonor.servicerecommend.IRecommendService"

    /** What the launcher's callback is told when it calls the bound service. */
    private fun launcherCall(method: String, vararg args: String): String {
        // Calls the named method of the bound service with string arguments and returns the list
        // that its callback writes to.
        val heard = Start.service(service, method, args.toList())
        val end = System.currentTimeMillis() + 10_000
        while (heard.isEmpty() && System.currentTimeMillis() < end) Start.settle(100)
        return heard.single()
    }

    @Test
    fun withoutConsentTheServiceRefusesTheLauncher() {
        assertEquals("recommendServiceFail 1", launcherCall("getRemoteRecommendCards", "com.hihonor.android.launcher"))
        assertEquals("reportRecommendResult 1", launcherCall("reportRemoteRecommendCards", "[102]"))
    }

    @Test
    fun withConsentTheLauncherGetsTheCardsOfItsCity() {
        // Consent is switched on before the call; the three cards match the three serviceIds of
        // the city.
        AgreementState.updateAgreement(true)
        val cards = JSONObject(launcherCall("getRemoteRecommendCards", "com.hihonor.android.launcher").removePrefix("recommendCards "))
        assertEquals(3, cards.getJSONObject("layout").getJSONArray("cards").length())
    }
}
