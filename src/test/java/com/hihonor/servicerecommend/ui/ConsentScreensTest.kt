/*
 * Robolectric tests start the consent, about, policy and privacy-notice activities by class name,
 * the way the host starts them. They press views through Start.activity scripts such as
 * "click:conform_btn" or "click:span=...". The tests then check AgreementState, the intents
 * recorded in Start.started, the shown dialog and the URL the WebView loaded. Before each test,
 * boot sets up the app's globals and AgreementState.updateAgreement(false) clears the consent, so
 * every test starts without it.
 */
package com.hihonor.servicerecommend.ui

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import com.hihonor.cloudserver.CloudStandIn
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicerecommend.R
import java.io.File
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.utils.setApplication
import com.hihonor.smartservice.utils.setGlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AgreementState
import unnamed.AppContainer

/**
 * The consent, about and policy screens and the setup wizard's switch, started as the host starts
 * them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentScreensTest {
    /**
     * The activities are named by string and loaded by class name, so each name is ui plus a
     * simple class name.
     */
    private val ui = "com.hihonor.servicerecommend.ui.activity."

    @Before
    fun boot() {
        // The app is handed to init, setApplication, setGlobalContext and AppContainer.init before
        // AgreementState is touched below.
        val app = Start.boot()
        init(app)
        setApplication(app)
        setGlobalContext(app)
        AppContainer.init(app)
        // A new process of the app starts without consent.
        AgreementState.updateAgreement(false)
    }

    private fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        // The lambda returns false, so the search never stops at a match and every shown,
        // non-empty TextView in the tree is collected.
        Start.find(root) { if (it is TextView && it.isShown && it.text.isNotEmpty()) found += it.text.toString(); false }
        return found
    }

    /**
     * The switch value travels under key_oobe_rec_switch to the named method on the
     * com.hihonor.servicerecommend.oobe authority.
     */
    private fun oobeSwitch(method: String, on: Boolean): Bundle? = Start.call(
        "com.hihonor.servicerecommend.oobe", method, null, Bundle().apply { putBoolean("key_oobe_rec_switch", on) })

    @Test
    fun theSetupWizardSwitchSetsTheRecommendationConsent() {
        // The known method answers with update_rec_switch_result true and sets the switch to the
        // value sent.
        assertEquals(true, oobeSwitch("update_rec_switch_method", true)?.getBoolean("update_rec_switch_result"))
        assertTrue(AgreementState.isRecommendSwitchOn())
        assertEquals(true, oobeSwitch("update_rec_switch_method", false)?.getBoolean("update_rec_switch_result"))
        assertFalse(AgreementState.isRecommendSwitchOn())
        // An unknown method returns an empty Bundle and leaves the switch as it was (off).
        assertTrue(oobeSwitch("other_method", true)!!.isEmpty)
        assertFalse(AgreementState.isRecommendSwitchOn())
    }

    @Test
    fun thePermissionPageListsThePermission() {
        val activity = Start.activity(ui + "PermissionShowActivity")
        // Start.dialog returns the dialog on screen, and its positive button closes the whole
        // page.
        val dialog = Start.dialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Permissions", "1 permission", "Network access")))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Start.settle(100)
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "land")
    fun onAPhoneInLandscapeThePageIsFullscreen() {
        val activity = Start.activity(ui + "PermissionShowActivity")
        // The infix and binds tighter than !=, so this tests whether the FLAG_FULLSCREEN bit is
        // set.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
    }

    /**
     * This is the class of the last activity started, or null when none has been started.
     */
    private fun startedClass() = Start.started.lastOrNull()?.component?.className

    @Test
    fun withoutConsentTheEntryOpensTheAgreementPage() {
        Start.activity(ui + "EmptyActivity")
        assertEquals(ui + "AgreementActivity", startedClass())
    }

    @Test
    fun withConsentTheEntryOpensTheAboutPage() {
        AgreementState.updateAgreement(true)
        Start.activity(ui + "EmptyActivity")
        assertEquals(ui + "AboutActivity", startedClass())
        // The about page is told it was opened from the entry through the about_source extra.
        assertEquals("about", Start.started.last().getStringExtra("about_source"))
    }

    @Test
    fun agreeingStoresTheConsentAndTellsTheApp() {
        var told: Boolean? = null
        // observeForever needs no lifecycle owner, so the value posted on privacyState while
        // agreeing is caught.
        LiveEventBus.get("privacyState", Boolean::class.java).observeForever { told = it }
        val page = Start.activity(ui + "AgreementActivity", listOf("click:conform_btn"))
        assertTrue(AgreementState.isAgreed())
        // Agreeing without touching the check leaves the recommendation on, so it is on by
        // default.
        assertTrue(AgreementState.isRecommendSwitchOn())
        assertEquals(true, told)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theRecommendationChoiceStaysAfterReadingAnAgreement() {
        // The page is built directly rather than through Start.activity, so the test can drive its
        // lifecycle by hand.
        val page = Robolectric.buildActivity(Class.forName(ui + "AgreementActivity") as Class<Activity>).setup()
        // This click turns the recommendation off, and the final check proves that the choice
        // survives the stop and restart.
        page.get().findViewById<View>(R.id.recommend_check).performClick()
        // A link opens the agreement over this page; the person reads it and comes back.
        page.pause().stop().restart().start().resume()
        page.get().findViewById<View>(R.id.conform_btn).performClick()
        Start.settle()
        assertTrue(AgreementState.isAgreed())
        assertFalse(AgreementState.isRecommendSwitchOn())
    }

    @Test
    fun cancellingLeavesWithoutConsent() {
        val page = Start.activity(ui + "AgreementActivity", listOf("click:cancel_btn"))
        assertFalse(AgreementState.isAgreed())
        assertTrue(page.isFinishing)
    }

    @Test
    fun theAgreementLinksOpenThePolicyPages() {
        Start.activity(ui + "AgreementActivity", listOf("click:span=User Agreement", "click:span=Permissions", "click:span=Privacy Statement"))
        // The three spans must open the three pages in the order they were clicked.
        assertEquals(listOf("UserAgreementActivity", "PermissionShowActivity", "PrivacyActivity").map { ui + it },
            Start.started.map { it.component?.className })
        // Every policy page started from the agreement is marked as online by intent_flag.
        assertTrue(Start.started.all { it.getStringExtra("intent_flag") == "intent_on_line_flag" })
    }

    @Test
    fun theAboutPageShowsTheVersionAndItsSwitchSetsTheRecommendation() {
        AgreementState.updateAgreement(true)
        // The page is given both the agreement and the agreed flag before it opens.
        AgreementState.setAgreed(true)
        val page = Start.activity(ui + "AboutActivity", listOf("click:switch_recommend"))
        // The version text is found among the shown texts by its prefix only.
        assertTrue(texts(page.window.decorView).any { it.startsWith("Version 1.0") })
        assertFalse(AgreementState.isRecommendSwitchOn())
    }

    @Test
    fun stoppingTheServiceWithdrawsTheConsent() {
        AgreementState.updateAgreement(true)
        // Stop is chosen from the stop_layout first and then confirmed through the text "Stop".
        val page = Start.activity(ui + "AboutActivity", listOf("click:stop_layout", "click:text=Stop"))
        assertFalse(AgreementState.isAgreed())
        assertTrue(page.isFinishing)
    }

    private fun policyUrl(page: String, online: Boolean): String? {
        val activity = Start.activity(ui + page, extras = if (online) Bundle().apply { putString("intent_flag", "intent_on_line_flag") } else null)
        // lastLoadedUrl is null when the page loaded nothing.
        return shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
    }

    @Test
    fun offlineThePolicyPagesShowTheBundledText() {
        // Offline, the page loads the bundled en-us asset with themeName=blue.
        assertEquals("file:///android_asset/reclicensechina/en-us/rec_privacy_policy.htm?themeName=blue", policyUrl("PrivacyActivity", false))
        assertEquals("file:///android_asset/reclicensechina/en-us/rec_user_agreement.htm?themeName=blue", policyUrl("UserAgreementActivity", false))
    }

    @Test
    fun onlineWithConsentThePolicyPagesComeFromTheServerOnceGrsKnowsIt() {
        AgreementState.updateAgreement(true)
        // The first visit asks GRS for the agreement server's address.
        policyUrl("PrivacyActivity", true)
        // Only the second visit's URL is checked, because it is the visit that has the server
        // address from GRS.
        val url = policyUrl("PrivacyActivity", true)!!
        assertTrue(url, url.startsWith(CloudStandIn.install(File("stubs/data/cloud")).baseUrl() + "agrFile/getHtmlFile?agrNo=1339&"))
        assertTrue(policyUrl("InformationSharedListActivity", true)!!.contains("agrNo=1340&"))
    }

    @Test
    fun onlineWithoutConsentThePolicyPageLoadsNothing() {
        // Online without consent, the WebView is never given a URL.
        assertEquals(null, policyUrl("PrivacyActivity", true))
    }

    @Test
    fun thePrivacyChangeNoticeIsNotShownInTheBackground() {
        // With no running processes listed, the app is not seen in the foreground, so the notice
        // gives up and the page finishes.
        shadowOf(Start.app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val activity = Start.activity(ui + "RecommendDialogActivity")
        assertEquals(null, Start.dialog())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePrivacyChangeNoticeLinksToThePrivacyStatement() {
        val activity = Start.activity(ui + "RecommendDialogActivity", listOf("click:span=Privacy Statement"))
        assertTrue(texts(Start.dialog()!!.window!!.decorView).contains("Privacy statement updated"))
        // The span opens the privacy statement while the notice stays up, and the notice's
        // positive button then finishes the page.
        assertEquals(ui + "PrivacyActivity", startedClass())
        (Start.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Start.settle(100)
        assertTrue(activity.isFinishing)
    }
}
