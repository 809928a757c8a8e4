package com.hihonor.servicerecommend.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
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
import org.robolectric.RobolectricTestRunner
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
    private val ui = "com.hihonor.servicerecommend.ui.activity."

    @Before
    fun boot() {
        val app = Start.boot()
        init(app)
        setApplication(app)
        setGlobalContext(app)
        AppContainer.init(app)
    }

    private fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        Start.find(root) { if (it is TextView && it.isShown && it.text.isNotEmpty()) found += it.text.toString(); false }
        return found
    }

    private fun oobeSwitch(method: String, on: Boolean): Bundle? = Start.call(
        "com.hihonor.servicerecommend.oobe", method, null, Bundle().apply { putBoolean("key_oobe_rec_switch", on) })

    @Test
    fun theSetupWizardSwitchSetsTheRecommendationConsent() {
        assertEquals(true, oobeSwitch("update_rec_switch_method", true)?.getBoolean("update_rec_switch_result"))
        assertTrue(AgreementState.isRecommendSwitchOn())
        assertEquals(true, oobeSwitch("update_rec_switch_method", false)?.getBoolean("update_rec_switch_result"))
        assertFalse(AgreementState.isRecommendSwitchOn())
        assertTrue(oobeSwitch("other_method", true)!!.isEmpty)
        assertFalse(AgreementState.isRecommendSwitchOn())
    }

    @Test
    fun thePermissionPageListsThePermission() {
        val activity = Start.activity(ui + "PermissionShowActivity")
        val dialog = Start.dialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Permissions", "1 permission", "Network access")))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Start.settle(100)
        assertTrue(activity.isFinishing)
    }
}
