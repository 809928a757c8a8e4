package com.hihonor.servicecore.liveeventbus.core

import androidx.lifecycle.Observer

/**
 * One channel of the bus. Observers only receive values posted after they were added.
 */
interface Observable<T> {
    /** Delivers the value to the channel's observers on the main thread. */
    fun post(value: T)

    /**
     * The observer stays until removeObserver; no lifecycle ends it.
     */
    fun observeForever(observer: Observer<T>)

    fun removeObserver(observer: Observer<T>)
}
