/*
 * Runs an action and turns any thrown Exception into a logged null result; a null can therefore
 * mean failure or an action that returned null.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.Logger

object SafelyUtil {
    fun <U> doActionSafely(tag: String, action: () -> U): U? {
        return try {
            action.invoke()
        } catch (e: Exception) {
            Logger.i("SafelyUtil", "toDoActionSafely->%s->e:%s", tag, e.message)
            Logger.e("SafelyUtil", e)
            null
        }
    }
}
