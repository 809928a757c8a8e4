/*
 * Two Robolectric tests check the state notice and its button row on a booted app. The first sets
 * NoticeView.state to 2, 1 and 8 in turn and checks what each state shows. After each change it
 * waits with Start.settle before checking, and its listener records every reported click as
 * "clickType/state". The second lays out a ButtonContainer at two widths and checks the button
 * order in right to left, the stacked heights, and that a change of column count asks for a new
 * layout.
 */
package com.dorbebex.noticeview

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorbebex.servicecore.widgetex.button.ButtonContainer
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.servicerecommend.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // The booted app supplies the expected strings, so the checks follow the app's resources
        // rather than fixed text.
        val app = Start.boot()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val notice = NoticeView(activity).also { activity.setContentView(it) }
        // Each reported click becomes "clickType/state". The final check expects only "0/2": the
        // click in state 2 is reported with type 0, and the click made while loading adds nothing.
        val told = mutableListOf<String>()
        notice.clickListener = object : OnNoticeClickListener {
            override fun onNoticeClick(view: View, clickType: Int, state: Int) {
                told += "$clickType/$state"
            }
        }

        // State 2 shows the disconnected text, the settings label on the error button and the
        // image, and hides the nature button.
        notice.state = 2
        Start.settle(100)
        assertEquals(View.VISIBLE, notice.visibility)
        assertEquals(app.getString(R.string.notice_view_network_disconnected), notice.findViewById<TextView>(R.id.textView).text.toString())
        val settings = notice.findViewById<TextView>(R.id.errorButton)
        assertEquals(app.getString(R.string.notice_view_wifi_error_btn_setting), settings.text.toString())
        assertEquals(View.GONE, notice.findViewById<View>(R.id.natureButton).visibility)
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.imageView).visibility)
        settings.performClick()

        // State 1 shows the progress bar, and the same settings button is clicked again to prove
        // that the loading state swallows the click.
        notice.state = 1
        Start.settle(100)
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.progressBar).visibility)
        settings.performClick()

        // State 8 hides the whole notice.
        notice.state = 8
        Start.settle(100)
        assertEquals(View.GONE, notice.visibility)
        assertEquals(listOf("0/2"), told)
    }

    @Test
    fun theButtonsKeepTheirOrderRightToLeftFitWhenStackedAndResizeWithTheColumns() {
        // A host app that supports right to left.
        Start.boot().applicationInfo.flags = Start.app.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Layout direction is set on the container, so the order check below depends on the RTL
        // flag set on the app.
        val container = ButtonContainer(activity).apply { layoutDirection = View.LAYOUT_DIRECTION_RTL }
        val first = HwTextView(activity).apply { text = "First" }
        val second = HwTextView(activity).apply { text = "Second" }
        container.addView(first)
        container.addView(second)
        // The width is exactly 1000 and the height is unspecified, so the container picks its own
        // height and both short labels fit in one row.
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        repeat(2) { container.layout(0, it, 1000, container.measuredHeight + it) }
        // In right to left the first button added sits to the right of the second.
        assertTrue(first.left > second.left)

        container.setPadding(0, 10, 0, 10)
        (second.layoutParams as FrameLayout.LayoutParams).topMargin = 6
        second.text = "A label much too wide to share a row with another button"
        // At 100 px the long label cannot share a row, so the buttons stack and the second one's
        // top margin of 6 lies between them.
        container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        container.layout(0, 0, 100, container.measuredHeight)
        assertTrue(second.top > first.bottom)
        // The measured height ends at the bottom padding of 10 below the last button, with no
        // other space, for example a bottom of 90 gives a height of 100.
        assertEquals(second.bottom + 10, container.measuredHeight)

        container.buttonColumn = 3
        // Setting buttonColumn must request a layout, or the new column count would only show
        // after some other change.
        assertTrue(container.isLayoutRequested)
    }
}
