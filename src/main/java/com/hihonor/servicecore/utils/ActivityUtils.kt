/*
 * Starts activities on an Activity or Context inside try/catch, so any Exception from the launch,
 * such as no matching activity, is logged through Logger.e and swallowed. Callers get no return
 * value or error signal. The overloads that take a Bundle pass the options through unchanged.
 */
package com.hihonor.servicecore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Activity launch helpers that log failures instead of throwing.
 */

fun Activity.startActivityForResultSafely(intent: Intent, requestCode: Int) {
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
        // Only Exception is caught here, so an Error still propagates to the caller.
        Logger.e("ActivityUtils startActivityForResultSafely error!$e")
    }
}

fun Context.startActivitySafely(
    intent: Intent,
) {
    try {
        startActivity(intent)
    } catch (e: Exception) {
        Logger.e("ActivityUtils startActivitySafely error!$e")
    }
}

/**
 * Without this JVM name, the wrapper would compile to the same static signature as the Context
 * extension above, startActivitySafely(Context, Intent), and the two would clash.
 */
@JvmName("startActivitySafelyWith")
fun startActivitySafely(context: Context, intent: Intent) = context.startActivitySafely(intent)

fun Activity.startActivityForResultSafely(
    intent: Intent,
    requestCode: Int,
    options: Bundle?,
) {
    try {
        startActivityForResult(intent, requestCode, options)
    } catch (e: Exception) {
        Logger.e("ActivityUtils startActivityForResultSafely error!$e")
    }
}

fun Context.startActivitySafely(
    intent: Intent,
    options: Bundle?,
) {
    try {
        startActivity(intent, options)
    } catch (e: Exception) {
        Logger.e("ActivityUtils startActivitySafely error!$e")
    }
}
