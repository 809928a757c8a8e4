package unnamed

import android.view.View

interface OnNoticeClickListener {
    /**
     * scrollYText may be null, so implementations must check it before use.
     */
    fun onScrollChanged(scrollYText: View?, l: Int, cloStu: Int)
}
