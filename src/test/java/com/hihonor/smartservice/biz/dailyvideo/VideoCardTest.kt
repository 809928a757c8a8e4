package com.hihonor.smartservice.biz.dailyvideo

import android.os.Bundle
import com.hihonor.servicerecommend.start.Start
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import unnamed.AgreementState
import unnamed.DataType
import unnamed.ReportDataSource
import unnamed.ReportManager
import java.io.File
import java.nio.file.Files

/**
 * The daily-video card started through the harness: boots with stubs/data, or with a copy of it to
 * which [apps] (a file under stubs/data/video) adds the apps of the device, and keeps what the
 * harness prints in [lines].
 */
abstract class VideoCardTest(private val apps: String? = null) {
    protected val lines = mutableListOf<String>()

    @Before
    fun boot() {
        // Every printed line is kept in order. Tests search it with [line] and print it whole when
        // an assertion fails.
        Start.out = { lines += it }
        // With [apps], a temporary copy of stubs/data is booted instead. The chosen file replaces
        // video/apps.json in that copy only, so stubs/data itself is never changed.
        val data = apps?.let { name ->
            Files.createTempDirectory("video-data").toFile().also {
                File("stubs/data").copyRecursively(it)
                File("stubs/data/video/$name").copyTo(File(it, "video/apps.json"))
            }
        }
        Start.boot(data ?: File("stubs/data"))
    }

    @After
    fun tearDown() {
        // Printing goes back to the console, so nothing printed after the test lands in this
        // instance's list.
        Start.out = { println(it) }
    }

    /** Adds the card and performs the actions (see [Start.widget]). */
    protected fun card(vararg actions: String) = Start.widget(PROVIDER, actions.toList())

    /** Signs the agreement and, as the setup wizard does, turns the recommendations on. */
    protected fun agreeAndRecommend() {
        AgreementState.updateAgreement(true)
        Start.call("com.hihonor.servicerecommend.oobe", "update_rec_switch_method", null, Bundle().apply { putBoolean("key_oobe_rec_switch", true) })
    }

    /** The rows of daily_video.db of one source, by content id. */
    protected fun rows(type: DataType) = runBlocking { ReportManager(ReportDataSource()).queryByType(type) }.associateBy { it.contentId }

    /** The index of the first printed line that contains [text], or -1. */
    protected fun line(text: String) = lines.indexOfFirst { it.contains(text) }

    companion object {
        const val PROVIDER = "com.hihonor.smartservice.biz.dailyvideo.DailyVideoAppWidgetProvider"
        const val JUMP = "com.hihonor.smartservice.biz.dailyvideo.presentation.DailyVideoJumpActivity"
    }
}
