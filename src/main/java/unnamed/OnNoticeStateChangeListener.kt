package unnamed

import android.view.View

/**
 * Told when a notice view moves to another state code (8 hidden, 1 loading, 2.. the notices).
 */
fun interface OnNoticeStateChangeListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda; view is the notice view that changed.
     */
    fun onNoticeStateChanged(view: View, state: Int)
}
