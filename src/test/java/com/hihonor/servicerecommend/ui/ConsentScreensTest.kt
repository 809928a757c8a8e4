package com.hihonor.servicerecommend.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicerecommend.start.Start
import com.hihonor.smartservice.utils.setApplication
import com.hihonor.smartservice.utils.setGlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The consent, about and policy screens, started as the host starts them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentScreensTest {
    @Before
    fun boot() {
        val app = Start.boot()
        init(app)
        setApplication(app)
        setGlobalContext(app)
    }

    private fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        Start.find(root) { if (it is TextView && it.text.isNotEmpty()) found += it.text.toString(); false }
        return found
    }

    @Test
    fun permissionPageListsThePermission() {
        val activity = Start.activity("com.hihonor.servicerecommend.ui.activity.PermissionShowActivity")
        val dialog = Start.dialog() as AlertDialog
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Permissions", "1 permission", "Network access")))
        assertNotNull(shown.find { it.startsWith("Connects to the network") })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Start.settle(100)
        assertTrue(activity.isFinishing)
        assertEquals(null, Start.dialog())
    }
}
