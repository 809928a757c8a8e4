package com.hihonor.servicecore.liveeventbus.core

/**
 * Settings of one channel, named by its key.
 */
class ObservableConfig internal constructor(val key: String)
