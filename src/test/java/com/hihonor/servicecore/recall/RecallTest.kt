/*
 * Drives package recalls through Start.recall and the app's recallAppByPkg extension. Each test
 * checks the codes the callback receives, whether a dialog shows, and whether the package ends up
 * installed. Every test boots the app afresh and collects what Start prints, so started activities
 * can be checked by their printed text.
 */
package com.hihonor.servicecore.recall

import com.hihonor.servicecore.recall.anno.RecallPackages
import com.hihonor.servicecore.recall.callback.RecallLogResult
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.RecallUtils

@RunWith(RobolectricTestRunner::class)
class RecallTest {
    /**
     * The package the dialog tests recall: the confirm test expects it installed afterwards, and
     * the cancel test expects it still absent.
     */
    private val center = RecallPackages.SERVICE_CARD_CENTER
    /**
     * Every line Start prints during a test, in order. The confirm test searches it for the
     * started-activity line.
     */
    private val lines = mutableListOf<String>()

    @Before
    fun boot() {
        // Set before boot, so the booted line is collected too.
        Start.out = { lines += it; println(it) }
        Start.boot()
        init(Start.app) // what the Application does at start
    }

    @Test
    fun answersAtOnceForAnInstalledPackageOrNone() {
        val codes = mutableListOf<Int>()
        val callback = object : RecallLogResult() {
            override fun onRecall(code: Int, message: String?) { codes += code }
        }
        Start.app.recallAppByPkg(Start.app.packageName, callback)
        Start.app.recallAppByPkg(null, callback)
        // Both answers arrive synchronously, before any settle: 5006 for this app's own installed
        // package, 5002 for null.
        assertEquals(listOf(5006, 5002), codes)
        // Neither answer opens a dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun confirmInTheDialogActivityRestoresAndLaunchesTheApp() {
        // With fromActivity false the recall starts from the Application, so the dialog comes
        // through RecallDialogActivity (DIALOG_ACTIVITY). Button1 confirms, and the callback hears
        // recall 0, then start 0.
        assertEquals(listOf("dialog", "click dialog_recall", "recall 0", "start 0"), Start.recall(center, false, listOf("click:button1")))
        assertTrue(RecallUtils.isAppInstalled(Start.app, center))
        // The launched main activity carries from_tag=recall_ followed by this app's package.
        assertTrue(lines.any { it.startsWith("started activity com.hihonor.servicecenter.MainActivity") && "from_tag=recall_${Start.app.packageName}" in it })
    }

    @Test
    fun cancelInTheActivityReportsUserCancel() {
        // From an activity, the dialog shows inside it; button2 cancels with 5005.
        assertEquals(listOf("dialog", "click dialog_cancel", "recall 5005"), Start.recall(center, true, listOf("click:button2")))
        assertTrue(!RecallUtils.isAppInstalled(Start.app, center))
    }

    @Test
    fun homeKeyClosesTheDialog() {
        // The close-system-dialogs broadcast with reason homekey is reported as a click outside
        // and ends with 5005.
        assertEquals(listOf("dialog", "click outside_recall", "recall 5005"), Start.recall(center, false, listOf("homekey")))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFailedRestoreReportsTheFramework() {
        // Once the package is gone, confirming leads to a failed restore: code 5001 and a toast
        // naming the package.
        shadowOf(Start.app.packageManager).removePackage(center) // a device without the app
        assertEquals(listOf("dialog", "click dialog_recall", "recall 5001"), Start.recall(center, true, listOf("click:button1")))
        assertEquals("$center could not be restored", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPackageWithNoSystemAppIsNotSupported() {
        // A package with no system app to restore gets only 5003, with no dialog and no click.
        assertEquals(listOf("recall 5003"), Start.recall("com.example.none", false))
    }
}
