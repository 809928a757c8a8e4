/*
 * Two tests check where the game widget's "More" tap leads, each booting its own sandbox through
 * GameWidgetRun.start. Without the service center the tap opens the recall dialog. When the center
 * is installed and a recall is locked, the tap opens the center instead.
 */
package com.hihonor.smartservice.biz.game

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.hihonor.android.content.pm.SystemAppRestorer
import com.hihonor.servicecore.recall.activity.RecallDialogActivity
import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RecallManager

/**
 * The isolated key gives this class its own copy of the app's statics.
 */
@Config(instrumentedPackages = ["isolated.GameMoreTest"])
class GameMoreTest : GameWidgetRun() {
    @Test
    fun moreRecallsTheServiceCenterThatIsMissing() {
        start()
        // "More" sits in the title row, which takes the tap.
        Start.widget(provider, listOf("open:layout_game_title_image"))
        // Exactly one activity must open, and it must be the recall dialog.
        assertEquals(listOf(RecallDialogActivity::class.java.name), Start.started.map { it.component?.className })
    }

    @Test
    fun moreOpensTheInstalledServiceCenterWhileARecallIsUnderway() {
        start()
        // The recall has put the service center back; it has the game tab.
        SystemAppRestorer.restore("/system/priv-app/ServiceCenter")
        val center = "com.hihonor.servicecenter"
        // The installed center declares the small-game initializer in its metadata, and that entry
        // marks it as having the game tab.
        shadowOf(Start.app.packageManager).installPackage(PackageInfo().apply {
            packageName = center
            applicationInfo = ApplicationInfo().apply {
                packageName = center
                metaData = Bundle().apply { putString("com.hihonor.servicecardcenter.feature.smallgame.SmallGameInitializer", "") }
            }
        })
        // Locking the recall marks one as underway, so the tap must not start a second one.
        RecallManager.lockRecall()
        Start.widget(provider, listOf("open:layout_game_title_image"))
        // Only the center's package must be started.
        assertEquals(listOf(center), Start.started.map { it.`package` })
    }
}
