/*
 * Builds one analytics event per widget broadcast and hands it to the app's API service under one
 * fixed event id. trackEvent and reportEvent forward to report unchanged, and both type aliases
 * name this same object.
 */
package unnamed

import android.content.Intent

/**
 * Reports a broadcast a widget received: its action and refresh type.
 */
object IntentReporter {
    fun report(cardId: String, cardName: String, exposureEnabled: Boolean, intent: Intent?) {
        val map = linkedMapOf<String, String>()
        map["card_id"] = cardId
        map["card_name"] = cardName
        map["action"] = intent?.action.orEmpty()
        // A missing intent, action or extra gives an empty string, so each of the five keys is
        // always present in the map.
        map["refresh_type"] = intent?.getStringExtra("appRefreshType").orEmpty()
        map["exposure_type"] = if (exposureEnabled) "0" else "1"
        AppContainer.getApiService().report(true, 0, "882700102", map)
    }

    fun trackEvent(cardId: String, cardName: String, exposureEnabled: Boolean, intent: Intent?) =
        report(cardId, cardName, exposureEnabled, intent)

    fun reportEvent(cardId: String, cardName: String, exposureEnabled: Boolean, intent: Intent?) =
        report(cardId, cardName, exposureEnabled, intent)
}

typealias EventTracker = IntentReporter

typealias TrackReporter = IntentReporter
