package com.hihonor.hos.api.operation.views

import android.view.ViewTreeObserver

/**
 * Watches a [MonitorView]'s exposure: the view passes on its window callbacks, and the helper
 * registers itself on the view tree for layout and scroll changes.
 */
interface IViewExposureHelper : ViewTreeObserver.OnGlobalLayoutListener,
    ViewTreeObserver.OnScrollChangedListener {

    fun onAttachedToWindow(view: MonitorView)

    fun onDetachedFromWindow(view: MonitorView)

    /**
     * Receives the view's own window visibility as View reports it: VISIBLE, INVISIBLE or GONE.
     */
    fun onWindowVisibilityChanged(visibility: Int)
}
