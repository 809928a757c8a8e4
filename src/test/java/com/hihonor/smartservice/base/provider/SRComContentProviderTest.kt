package com.hihonor.smartservice.base.provider

import android.content.AttributionSource
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.hihonor.servicerecommend.start.Start
import com.hihonor.servicecore.utils.config.init
import com.hihonor.smartservice.utils.setApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import unnamed.Callback
import unnamed.EventDispatcher

/** SRComContentProvider serves only whitelisted, correctly signed callers and hands their event data to what registered. */
@RunWith(RobolectricTestRunner::class)
class SRComContentProviderTest {
    private val authority = "com.hihonor.servicerecommend.SRComContentProvider"
    private val received = mutableListOf<String>()
    private val exposeHandler = object : Callback {
        override fun handle(code: Int, message: String) {
            received += message
        }
    }

    @Before
    fun setUp() {
        setApplication(Start.boot())
        init(Start.app)
        EventDispatcher.instance.get().register("doExposeEvent", "test", exposeHandler)
    }

    /** Calls the provider the way another app does: through its binder, as [pkg]. */
    private fun callAs(pkg: String, method: String, eventData: String): Bundle? {
        val client = Start.app.contentResolver.acquireContentProviderClient(authority)!!
        try {
            val uid = Start.app.packageManager.getPackageUid(pkg, 0)
            ShadowBinder.setCallingUid(uid)
            val caller = AttributionSource.Builder(uid).setPackageName(pkg).build()
            val extras = Bundle().apply { putString("eventData", eventData) }
            return client.localContentProvider!!.iContentProvider.call(caller, authority, method, null, extras)
        } finally {
            ShadowBinder.reset()
            client.close()
        }
    }

    @Test
    fun launcherReachesTheRegisteredHandler() {
        val result = callAs("com.hihonor.android.launcher", "doExposeEvent", "{\"duration\":\"1200\"}")!!
        assertEquals(200, result.getInt("code"))
        assertEquals(listOf("{\"duration\":\"1200\"}"), received)
    }

    @Test
    fun callerWithoutIdentityGetsErrorBundle() {
        val result = Start.call(authority, "doExposeEvent", null, Bundle().apply { putString("eventData", "{}") })!!
        assertEquals(104, result.getInt("code"))
        assertTrue(received.isEmpty())
    }

    @Test
    fun whitelistedPackageWithOtherSignatureIsRefused() {
        val launcher = Start.app.packageManager.getPackageInfo("com.hihonor.android.launcher", 0)
        shadowOf(Start.app.packageManager).installPackage(PackageInfo().apply {
            packageName = launcher.packageName
            applicationInfo = launcher.applicationInfo
            signatures = arrayOf(Signature("not-the-launcher".toByteArray()))
        })
        assertEquals(104, callAs("com.hihonor.android.launcher", "doExposeEvent", "{}")!!.getInt("code"))
        assertTrue(received.isEmpty())
    }

    @Test
    fun eventNobodyRegisteredGetsErrorBundle() {
        assertEquals(104, callAs("com.hihonor.android.launcher", "unknownEvent", "{}")!!.getInt("code"))
        assertTrue(received.isEmpty())
    }
}
