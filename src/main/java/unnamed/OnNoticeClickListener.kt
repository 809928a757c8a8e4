package unnamed

import android.view.View

interface OnNoticeClickListener {
    /**
     * clickType is the button index (0, 1) or -1 for the view itself; state is the notice state.
     */
    fun onNoticeClick(view: View, clickType: Int, state: Int)
}
