/*
 * Keeps one Channel per name in a map; with returns the channel for a key, creating it on first
 * use, and callers post to it and add or remove observers. Every change to a channel's LiveData or
 * observer map runs through onMain on the main thread. Broadcasts caught by the optional receiver
 * are posted to the same channels, and with auto clear on, a channel leaves the map when its last
 * observer goes.
 */
package com.hihonor.servicecore.liveeventbus.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

/**
 * The in-process bus: one LiveData per channel name. Channels are made on first use.
 */
class LiveEventBusCore private constructor() {
    private val channels = HashMap<String, Channel<Any?>>()
    private val config = Config()
    private var autoClear = false
    private var lifecycleObserverAlwaysActive = true
    private var receiverRegistered = false

    fun config(): Config = config

    fun config(key: String): ObservableConfig = ObservableConfig(key)

    /**
     * The class argument only fixes the static type: two callers naming one key with different
     * classes share the same channel.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): Observable<T> =
        channels.getOrPut(key) { Channel(key) } as Observable<T>

    /** With auto clear on, a channel is dropped once its last observer is removed. */
    fun setAutoClear(clear: Boolean) {
        autoClear = clear
    }

    fun setLifecycleObserverAlwaysActive(active: Boolean) {
        lifecycleObserverAlwaysActive = active
    }

    /**
     * Listens for [ACTION_IPC] broadcasts, so another process can post a String or Boolean value
     * to a channel (extras [KEY_NAME] and [KEY_VALUE]).
     */
    @Synchronized
    fun registerReceiver() {
        if (receiverRegistered) {
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without the key extra or without a value is dropped; the value goes
                // to the channel as delivered, whatever type other callers use for that key.
                val key = intent.getStringExtra(KEY_NAME) ?: return
                this@LiveEventBusCore.with(key, Any::class.java).post(intent.extras?.get(KEY_VALUE) ?: return)
            }
        }
        val filter = IntentFilter(ACTION_IPC)
        // From API 33 the flag form is used, and RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serviceCoreGlobalContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            serviceCoreGlobalContext.registerReceiver(receiver, filter)
        }
        receiverRegistered = true
    }

    @Synchronized
    private fun dropIfUnused(channel: Channel<*>) {
        // Checked after the wrapper is removed, so the channel goes only with its last observer; a
        // later with call for the key starts a new channel with no value.
        if (autoClear && !channel.liveData.hasObservers()) {
            channels.remove(channel.key)
        }
    }

    private inner class Channel<T>(val key: String) : Observable<T> {
        val liveData = MutableLiveData<T>()
        private val wrappers = HashMap<Observer<T>, Observer<T>>()
        private var hasValue = false

        override fun post(value: T) = onMain {
            hasValue = true
            liveData.value = value
        }

        override fun observeForever(observer: Observer<T>) = onMain {
            if (!wrappers.containsKey(observer)) {
                // LiveData hands the current value to a new observer at once; that stale value is
                // skipped.
                var skipStale = hasValue
                val wrapper = Observer<T> { value ->
                    if (skipStale) skipStale = false else observer.onChanged(value)
                }
                wrappers[observer] = wrapper
                liveData.observeForever(wrapper)
                // Cleared once registration returns, so if no replay happened inside
                // observeForever, the next posted value is not swallowed.
                skipStale = false
            }
        }

        override fun removeObserver(observer: Observer<T>) = onMain {
            // LiveData only knows the wrapper, so removal goes through the map; an observer never
            // added removes nothing but still triggers the auto-clear check.
            wrappers.remove(observer)?.let { liveData.removeObserver(it) }
            dropIfUnused(this)
        }
    }

    companion object {
        const val ACTION_IPC = "intent.action.ACTION_LEB_IPC"
        const val KEY_NAME = "leb_ipc_key"
        const val KEY_VALUE = "leb_ipc_value"
        private val INSTANCE = LiveEventBusCore()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun get(): LiveEventBusCore = INSTANCE

        private fun onMain(block: () -> Unit) {
            // Off the main thread the block only runs later, so right after post returns the
            // observers may not have the value yet.
            if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
        }
    }
}
