package com.dorbebex.noticeview

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.OnNoticeClickListener

/** The state notice: each state shows its text and buttons; clicks are told unless it is loading. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dorbebex.noticeview"])
class NoticeViewTest {
    @Test
    fun noNetworkShowsItsTextAndSettingsButtonAndTellsTheClickButLoadingIgnoresIt() {
        // The booted app resolves the expected strings.
        val app = Start.boot()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val notice = NoticeView(activity).also { activity.setContentView(it) }
        val told = mutableListOf<String>()
        notice.clickListener = object : OnNoticeClickListener {
            override fun onNoticeClick(view: View, clickType: Int, state: Int) {
                told += "$clickType/$state"
            }
        }

        // State 2 is no network: the text, the settings button and the image are shown, and
        // natureButton is hidden.
        notice.state = 2
        // Gives the view time to apply the state before the checks.
        Start.settle(100)
        assertEquals(View.VISIBLE, notice.visibility)
        assertEquals(app.getString(R.string.notice_view_network_disconnected), notice.findViewById<TextView>(R.id.textView).text.toString())
        val settings = notice.findViewById<TextView>(R.id.errorButton)
        assertEquals(app.getString(R.string.notice_view_wifi_error_btn_setting), settings.text.toString())
        assertEquals(View.GONE, notice.findViewById<View>(R.id.natureButton).visibility)
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.imageView).visibility)
        // This click should be recorded as "0/2": click type 0 in state 2.
        settings.performClick()

        // State 1 shows the progress bar, and the same click must not reach the listener.
        notice.state = 1
        Start.settle(100)
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.progressBar).visibility)
        settings.performClick()

        // State 8 hides the whole view.
        notice.state = 8
        Start.settle(100)
        assertEquals(View.GONE, notice.visibility)
        // Only the click made in state 2 was reported.
        assertEquals(listOf("0/2"), told)
    }
}
