/*
 * Turns intents into widget lifecycle values and receives changed widget ids.
 */
package unnamed

import android.content.Intent

interface IntentRouter {

    fun notifyIdsChanged(ids: IntArray, searchWordVisible: Boolean)

    fun resolveIntent(intent: Intent?): WidgetLifecycle
}
