/*
 * Each test boots the app with consent, adds the mini-game card, and calls the provider through
 * Start.call with a launcher-style exposure payload. It then checks the returned code and which
 * widget ids the analytics recorder logged as woken. The cases vary the caller extra, the
 * signature installed for the whitelisted package, and the method name. Only the launcher with its
 * own signature calling doExposeEvent is expected to get 200 and one wake-up for the card.
 */
package com.hihonor.smartservice.base.provider

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.biz.game.GameAppWidgetProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AgreementState

/**
 * SRComContentProvider serves only whitelisted, correctly signed callers and hands their event data
 * to what registered: the mini-game card's exposure handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["isolated.SRComContentProviderTest"])
class SRComContentProviderTest {
    private val authority = "com.hihonor.servicerecommend.SRComContentProvider"
    private val launcher = "com.hihonor.android.launcher"
    private var id = 0
    private var before = 0

    @Before
    fun setUp() {
        Start.boot()
        AgreementState.updateAgreement(true)
        // The card is added before any call so its exposure handler has registered and its widget
        // id can be matched in the reports.
        id = Start.widget(GameAppWidgetProvider::class.java.name)
        // The recorder keeps the events of earlier tests in this process.
        before = HiAnalyticsInstance.getEvents().size
    }

    /** The launcher's report that the card's ad was on screen for 1.2 s. */
    private fun exposure(caller: String?, method: String = "doExposeEvent"): Int {
        val content = JSONObject().put("card_id", "103915").put("ad_source", JSONArray().put(JSONObject().put("uniqueId", "ad-1")))
        val eventData = JSONObject().put("card_id", "103915").put("duration", "1200").put("widget_provider_content", content.toString())
        val extras = Bundle().apply { putString("eventData", eventData.toString()); caller?.let { putString("caller", it) } }
        // The non-null assertion means every case, refused ones included, expects a bundle back;
        // only its code differs.
        return Start.call(authority, method, null, extras)!!.getInt("code")
    }

    /** The card's exposure reports woken by the launcher (source 1). */
    private fun woken() = HiAnalyticsInstance.getEvents().drop(before).filter { it.eventId == "882700107" && it.data["source"] == "1" }.map { it.data["widget_id"] }

    @Test
    fun theLauncherReachesTheCardsExposureHandler() {
        assertEquals(200, exposure(launcher))
        assertEquals(listOf("$id"), woken())
    }

    @Test
    fun anUnknownCallerGetsTheErrorBundle() {
        // With no caller extra the request is refused, so no wake-up for the card reaches the
        // recorder.
        assertEquals(104, exposure(caller = null))
        assertEquals(emptyList<String>(), woken())
    }

    @Test
    fun aWhitelistedPackageWithAnotherSignatureIsRefused() {
        // Reuses the existing applicationInfo so the reinstalled package differs from the launcher
        // only in its signature.
        val info = Start.app.packageManager.getPackageInfo(launcher, 0)
        shadowOf(Start.app.packageManager).installPackage(PackageInfo().apply {
            packageName = launcher
            applicationInfo = info.applicationInfo
            signatures = arrayOf(Signature("not-the-launcher".toByteArray()))
        })
        assertEquals(104, exposure(launcher))
        assertEquals(emptyList<String>(), woken())
    }

    @Test
    fun anEventNobodyRegisteredGetsTheErrorBundle() {
        // The caller is the real launcher here, so the 104 comes from the method name alone.
        assertEquals(104, exposure(launcher, "unknownEvent"))
    }
}
