/*
 * Runs a block while a Closeable is open, closing it afterwards and logging any Exception; a null
 * Closeable skips the block.
 */
package com.hihonor.servicecore.utils

import java.io.Closeable

object IoUtils {
    fun safeCall(closeable: Closeable?, block: () -> Unit) {
        closeable?.let {
            try {
                it.use {
                    block()
                }
            } catch (e: Exception) {
                Logger.e("IoUtils safeCall fail: ${e.message}")
            }
        }
    }
}
