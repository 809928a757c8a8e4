/*
 * Declares one call taking widget ids and a RemoteViewResult; callerPkg defaults empty.
 */
package unnamed

import android.content.Context

interface WidgetProvider<T> {

    fun updateAppWidgetView(
        context: Context,
        appWidgetIds: IntArray,
        result: RemoteViewResult,
        callerPkg: String = ""
    )
}
