package unnamed

import android.os.Bundle
import dagger.internal.DoubleCheck
import javax.inject.Provider
import java.util.concurrent.ConcurrentHashMap

/**
 * The expose-event registry: callbacks registered under an event name (the method of a
 * SRComContentProvider call) and their owner's name receive the call's event data.
 */
class EventDispatcher {
    /**
     * Event name to (owner name to callback). Registering again under the same pair replaces the
     * old callback.
     */
    private val callbacks = ConcurrentHashMap<String, MutableMap<String, Callback>>()

    fun register(event: String, name: String, callback: Callback) {
        // getOrPut on a ConcurrentMap keeps a single inner map even when two threads register the
        // same event at once.
        callbacks.getOrPut(event) { ConcurrentHashMap() }[name] = callback
    }

    fun unregister(event: String, name: String) {
        // Unknown events or names are ignored, and an emptied inner map stays in place.
        callbacks[event]?.remove(name)
    }

    /**
     * Hands [data] to every callback of [event]; an event nobody registered gets error 104.
     */
    fun dispatch(event: String, data: String?): Bundle {
        val targets = callbacks[event]?.values
        // A never-registered event and one whose callbacks were all removed both answer
        // CODE_ERROR.
        if (targets.isNullOrEmpty()) {
            return BundleResults.withError(Bundle(), BundleResults.CODE_ERROR, "no handler for $event")
        }
        // Every callback gets CODE_OK, and null data arrives as the empty string.
        targets.forEach { it.handle(BundleResults.CODE_OK, data.orEmpty()) }
        return Bundle().putCodeAndMessage(BundleResults.CODE_OK, "success")
    }

    companion object {
        /**
         * Built once on the first get(), even with concurrent callers.
         */
        @JvmField
        val instance: dagger.Lazy<EventDispatcher> = DoubleCheck.lazy(Provider { EventDispatcher() })
    }
}
