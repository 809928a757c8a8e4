package com.hihonor.smartservice.biz.shopping

import android.content.Intent
import com.hihonor.servicerecommend.start.Start
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import unnamed.AgreementState

/** ShoppingCardJumpActivity opens the quick-app link, else the shopping app's, else the web page. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the activity's debounce keeps its last launch time in a static.
@Config(instrumentedPackages = ["isolated.ShoppingLinkPreferenceTest"])
class ShoppingLinkPreferenceTest {
    /** Starts the activity as the card's "more" title does, with these links; returns the page it opened. */
    private fun jump(quickApp: String?, native: String): String? {
        // Launches closer than the debounce are dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The quick-app link is put even when null, so the activity sees it as an absent extra.
        Start.activity(Intent().setClassName(Start.app, ShoppingCardJumpActivity::class.java.name)
            .putExtra("itemName", "jump_shopping_more").putExtra("packageName", "com.taobao.taobao")
            .putExtra("selfDeeplinkUrl", quickApp).putExtra("nativeUrl", native).putExtra("webUrl", "https://shop.example.com/hot"))
        // The activity jumps by starting another activity; the last one started carries the link
        // it chose.
        return Start.started.last().dataString
    }

    @Test
    fun theFirstLinkTheDeviceCanOpenWinsInTheOrderQuickAppNativeWeb() {
        Start.boot()
        // Consent plus the answered recommendation notice let the activity jump straight to a
        // link.
        AgreementState.updateAgreement(true)
        AgreementState.setAgreed(true)
        // A device with the quick-app engine.
        Start.apps(Start.app, File("stubs/data/shopping/quickapp.json"))
        assertEquals("hap://app/com.example.shop.quick/hot", jump("hap://app/com.example.shop.quick/hot", "taobao://shop.example.com/hot"))
        // With no quick-app link the native one comes next, and an app on this device opens it.
        assertEquals("taobao://shop.example.com/hot", jump(null, "taobao://shop.example.com/hot"))
        // No app on the device opens this native link.
        assertEquals("https://shop.example.com/hot", jump(null, "tmall://shop.example.com/hot"))
    }
}
