package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The app's cloud services against the cloud stand-in: device token, GRS, link jumps, feed logs.
 * Runs in its own sandbox: the device's magic API level, which the keystore needs, is read once
 * per class loader. The app and the stand-in share Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed", "com.hihonor.cloudserver"])
class CloudServicesTest {
    private val app get() = Start.app
    private lateinit var cloud: CloudStandIn

    @Before
    fun setUp() {
        Start.boot()
        AppContainer.init(app)
        cloud = CloudStandIn.install(File("stubs/data/cloud"))
    }

    @Test
    fun tokenIsStoredEncryptedReusedAndRenewedWhenTheCloudSays206() {
        val data = File("target/test-data/short-token/cloud").apply { mkdirs() }
        File("stubs/data/cloud").copyRecursively(data, overwrite = true)
        File(data, "token.json").writeText("""{"ttlSeconds": 60}""")
        CloudStandIn.install(data)
        val module = RetrofitModule()
        fun tokens() = JwtToken(4, TokenUseCase(4, RequestDispatcherFactory.provide(module, OkHttpBuilderFactory.provide(module, HeaderInterceptor())).retrofit))
        fun contents(tokens: TokenHandler) = runBlocking {
            RequestDispatcherFactory.provide(module, OkHttpBuilderFactory.provide(module, AuthInterceptor { tokens }))
                .create(CardApi::class.java).getCommonCardContents("miniGameCardV1Content", AggBizParamRequest())
        }
        fun lastToken() = cloud.received("sor/v1/card/").last().headers["jwt_token_name"]
        val issued = cloud.tokensIssued()

        assertEquals("1", contents(tokens()).code)
        val token = lastToken()
        assertEquals(issued + 1, cloud.tokensIssued())
        val stored = SPUtils.getString(app, "sp_token", "key_token_new", "")!!
        assertNotEquals(token, stored)
        assertEquals(token, EncryptionUtils.decrypt("ALIAS_ACCOUNT", stored))

        val later = tokens()
        assertEquals("1", contents(later).code)
        assertEquals(token, lastToken())
        assertEquals(issued + 1, cloud.tokensIssued())

        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        assertEquals("1", contents(later).code)
        assertEquals(issued + 2, cloud.tokensIssued())
        assertNotEquals(token, lastToken())
    }

    @Test
    fun grsAddressComesFromTheServerAndFromTheCacheWhenTheServerIsDown() {
        GrsCacheManager.getInstance().getCache().clear()
        fun request() = GrsRequestInfo("servicerecommend", "com.hihonor.smartservice", "ROOT", "CN")
        GrsManager(app, "servicerecommend").resolveUrl(request())
        val saved = System.currentTimeMillis() + 5000
        while (SPUtils.getString(app, GrsUrlFallback.CACHE_FILE, "servicerecommend", "").isNullOrEmpty() && System.currentTimeMillis() < saved) {
            Thread.sleep(20)
        }
        assertEquals(cloud.baseUrl(), GrsManager(app, "servicerecommend").resolveUrl(request()))

        cloud.stop()
        try {
            GrsCacheManager.getInstance().getCache().clear()
            assertEquals(cloud.baseUrl(), GrsManager(app, "servicerecommend").resolveUrl(request()))
        } finally {
            cloud.start()
        }
    }

    @Test
    fun theFirstLinkThatResolvesIsOpened() {
        fun handles(scheme: String, name: String) {
            val component = ComponentName("com.example.$name", "com.example.$name.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        handles("weather", "weather")
        handles("https", "browser")
        val quickApp = object : IQuickAppLink {
            override val linkType = 3
            override val appName = "Weather"
            override val deepLink = "hap://app/com.example.weather"
            override val minPlatformVersion: String? = null
            override val packName = "com.example.weather"
            override val minVersionCode: String? = null
        }
        val native = object : INativeLink {
            override val linkType = 2
            override val packName = "com.example.weather"
            override val deepLink = "weather://today"
            override val appName = "Weather"
            override val androidApiLevel: String? = null
            override val minVersionCode: String? = null
        }
        val h5 = object : IH5Link {
            override val linkType = 1
            override val deepLink = "https://weather.example.com/today"
            override val appName = "Weather"
        }

        val result = AppContainer.apiService().jumpLinks(app, listOf(quickApp, native, h5))

        assertEquals(0, result.code)
        assertSame(native, result.data)
        assertEquals("weather://today", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(1004, AppContainer.apiService().verifyLinks(app, listOf(quickApp)).code)
    }

    @Test
    fun feedLogsReachTheCloudWithTheCommonHeaders() {
        val before = cloud.received("info-stream/v1/user/log/click/ServiceRecommend").size
        val request = LogActionsRequest("14", listOf(mapOf("infoId" to "n1")), 1, 1)

        val result = runBlocking { AppContainer.apiService().logActions("click", "ServiceRecommend", request) }

        assertEquals(1, result.code)
        val log = cloud.received("info-stream/v1/user/log/click/ServiceRecommend").drop(before).single()
        assertTrue(log.body.contains("\"infoId\":\"n1\""))
        for (header in listOf("x-origin-udid", "x-model", "x-app-pkg", "x-request-nonce", "x-timestamp", "x-origin-devicecode")) {
            assertTrue(header, log.headers.containsKey(header))
        }
        assertEquals(app.packageName, log.headers["x-app-pkg"])
    }
}
