package unnamed

import android.widget.RemoteViews

/**
 * Views built for a widget together with the status they show.
 */
data class RemoteViewResult(val remoteViews: RemoteViews, val remoteViewStatus: ViewStatus) {
    /**
     * Same values as the properties, for callers that use method syntax.
     */
    fun remoteViews() = remoteViews

    fun viewStatus() = remoteViewStatus
}
