package com.hihonor.hos

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.ResourceLoadedListener
import com.hihonor.hos.api.operation.ResourceLoader
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.hos.provider.FreControlProvider
import com.hihonor.hosmananger.HosHostService
import com.hihonor.hosmananger.HosHostStandIn
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
// Own sandbox: the SDK binds its host once per class loader, and the app's start-up binds it in other tests.
@Config(instrumentedPackages = ["com.hihonor.servicecore.liveeventbus"])
class HosSdkTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var host: HosHostService

    @Before
    fun setUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the INTERNET capability, so the SDK sees the device as online.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        host = HosHostStandIn.install(app, HosHostStandIn.DEFAULT_DATA_DIR)
        HosGlobal.init(app)
    }

    @After
    fun tearDown() {
        // Unbinding after each test keeps one connection from carrying into the next.
        HosGlobal.unbindService()
    }

    /** Runs the main looper (where binding completes) until the host-side answer is there. */
    private fun <T> await(value: () -> T?): T {
        // 300 rounds with a 10 ms sleep give about three seconds before the AssertionError.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null value leaves await at once through the non-local return.
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the host")
    }

    @Test
    fun initBindsTheHostAndCallsReachIt() {
        assertTrue(HosGlobal.checkInit())
        HosGlobal.recordClickEvent("res-001", false, null)
        val call = await { host.calls("exeClickTrack").firstOrNull() }
        // The host receives the parameters as JSON text, so the id is matched as a quoted pair.
        assertTrue(call.params.contains("\"uniqueId\":\"res-001\""))
    }

    @Test
    fun boothQueryReturnsTheHostResourcesOfThatSpace() {
        val loaded = AtomicReference<List<OperationResource>>()
        ResourceLoader.Builder().setResourceLoadedListener(object : ResourceLoadedListener {
            override fun onResourceLoaded(resourceList: List<OperationResource>) = loaded.set(resourceList)
            override fun onResourceFailed(code: Int) = throw AssertionError("failed with $code")
        }).build(listOf(BoothInfo("search_booth"))).loadResource(ResourceReqParam.Builder().build())

        val resources = await { loaded.get() }
        // The host's two resources for the booth arrive in this order.
        assertEquals(listOf("res-001", "res-002"), resources.map { it.baseInfo?.uniqueId })
        assertEquals("search_booth", resources[0].baseInfo?.boothId)
        assertEquals("Weather", resources[0].iconInfo?.serviceName)
        assertEquals("com.example.notes", resources[1].downloadAppInfo?.appPackName)
    }

    @Test
    fun clickAndExposureEventsAreRecordedByTheHost() {
        // The !! fails the test at once if the JSON yields no resource.
        val resource = HosGlobal.createOperationResource("""{"baseInfo":{"uniqueId":"res-001"}}""")!!
        resource.recordClickEvent(Bundle().apply { putString("clickArea", "icon") })
        // Waiting for the click first makes the later single() check see exactly one recorded
        // click.
        await { host.calls("exeClickTrack").firstOrNull() }

        // recordExposureEvent is a suspend function, so runBlocking waits for its result code.
        val code = runBlocking { resource.recordExposureEvent(ExposureData("show-1", "-1", 1000L, 0L)) }

        assertEquals(200, code)
        // single() fails if the click was recorded zero times or more than once.
        val click = host.calls("exeClickTrack").single().params
        assertTrue(click.contains("\"clickArea\":\"icon\"") && click.contains("res-001"))
        val exposure = host.calls("exeExposureTrack").single().params
        assertTrue(exposure.contains("\"showId\":\"show-1\"") && exposure.contains("res-001"))
    }

    @Test
    fun frequencyControlFromTheHostIsAnsweredAndAnUnknownCallerRefused() {
        val authority = "com.hihonor.servicerecommend.hos.frecontrol"

        val answer = host.sendFrequencyControl(app, authority, "com.hihonor.id")
        assertEquals(200, answer.getInt("code"))
        assertEquals(listOf("fc-1"), FreControlProvider.latestResults.map { it.frequencyCtrlId })

        // The app's own package as caller is refused with code 1002.
        val refused = host.sendFrequencyControl(app, authority, app.packageName)
        assertEquals(1002, refused.getInt("code"))
    }
}
