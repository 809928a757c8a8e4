package com.hihonor.servicerecommend

import android.content.Context
import android.provider.Settings
import androidx.startup.AppInitializer
import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.shopping.ShoppingInitializer
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.AgreementState
import unnamed.AppComponentBase
import unnamed.AppContainer

/** The app starts as Android starts it: the Application from the manifest, its DI graph and its consent branches. */
@RunWith(RobolectricTestRunner::class)
class ServiceRecommendApplicationTest {
    private lateinit var app: ServiceRecommendApplication
    /**
     * Installed again on every access from the same stubs folder; only its received log is read.
     */
    private val cloud get() = CloudStandIn.install(File("stubs/data/cloud"))
    /**
     * Tests compare counts before and after, so requests made earlier in the run don't matter.
     */
    private fun configRequests() = cloud.received("sor/v1/config").size

    @Before
    fun boot() {
        app = Start.boot() as ServiceRecommendApplication
        // Boot already started one Application; resetting its flags lets the next start()
        // initialize as a new process would.
        newProcess()
    }

    /** The app's initializer and the startup initializers run once per process; each test is a new process. */
    private fun newProcess() {
        // Without this, the AtomicBoolean stays true from the earlier start and the app's
        // initializer is skipped. Clearing sInstance makes AppInitializer.getInstance build a new
        // instance with an empty mInitialized map.
        ReflectionHelpers.getStaticField<AtomicBoolean>(AppContainer.Initializer::class.java, "initialized").set(false)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    }

    /**
     * Becomes false again after newProcess, because it reads the current AppInitializer instance.
     */
    private fun initializerRan() = ReflectionHelpers.getField<Map<Class<*>, Any>>(AppInitializer.getInstance(app), "mInitialized")
        .containsKey(ShoppingInitializer::class.java)

    @Test
    fun bootsWithItsGraphHandingOutSingletons() {
        val graph = (app as GeneratedComponentManagerHolder).generatedComponent() as AppComponentBase
        assertSame(graph, (app as GeneratedComponentManagerHolder).generatedComponent())
        assertSame(graph.getRequestDispatcher(), graph.getRequestDispatcher())
        assertSame(graph.getShoppingDataSync(), graph.getShoppingDataSync())
        // The service helper is new on each request, unlike the two objects above.
        assertNotSame(graph.getServiceHelper(), graph.getServiceHelper())
        // The report params callback is the very object AppContainer.provideApiExecutor returns.
        assertSame(graph.getReportParamsCallback(), AppContainer.provideApiExecutor())
    }

    @Test
    fun withoutConsentTheInitializerWaitsForTheConsentPost() {
        // Set before start(), so the new process begins without consent.
        AgreementState.updateAgreement(false)
        val fresh = start()
        Start.settle()
        assertFalse(initializerRan())
        val before = configRequests()
        // A false post starts nothing: the count stays the same.
        LiveEventBus.get("privacyState", Boolean::class.java).post(false)
        Start.settle()
        assertEquals(before, configRequests())
        LiveEventBus.get("privacyState", Boolean::class.java).post(true)
        Start.settle()
        // The first true post starts the deferred work, which makes exactly one config request.
        assertEquals(before + 1, configRequests())
        // Unregistered after the first true post: a later one starts nothing.
        newProcess()
        // The flags were reset just above, so an unchanged count shows only that the observer is
        // gone.
        LiveEventBus.get("privacyState", Boolean::class.java).post(true)
        Start.settle()
        assertEquals(before + 1, configRequests())
        // Keeps the fresh Application's observer from reacting to later posts on the channel.
        fresh.unregisterPrivacyObserver()
    }

    @Test
    fun withConsentTheInitializerRunsAtStart() {
        AgreementState.updateAgreement(true)
        // Settling and resetting after the consent change means the counted request is the one
        // start() makes.
        Start.settle()
        newProcess()
        val before = configRequests()
        start()
        Start.settle()
        assertEquals(before + 1, configRequests())
        assertTrue(initializerRan())
    }

    @Test
    fun childModeSettingSwitchesChildModeOn() {
        SwitchesUtils.setChildMode(false)
        Settings.Secure.putInt(app.contentResolver, "childmode_status", 1)
        // notifyChange on the setting's URI reaches observers registered for it; settle then lets
        // the app's observer run.
        app.contentResolver.notifyChange(Settings.Secure.getUriFor("childmode_status"), null)
        Start.settle()
        assertTrue(SwitchesUtils.isChildMode() == true)
    }

    /** A new process of the app: a new Application attached to the device's context. */
    private fun start(): ServiceRecommendApplication = ServiceRecommendApplication().also {
        // attachBaseContext is protected, so it is called by reflection with the booted app's base
        // context. onCreate is not called; the consent tests show that startup work begins from
        // this call alone.
        ReflectionHelpers.callInstanceMethod<Any>(it, "attachBaseContext", ClassParameter.from(Context::class.java, app.baseContext))
    }
}
