/*
 * Requests a named haptic effect by passing a class name, method name, parameter types and the
 * type string to invokeFun, unless DeviceUtils.isLowMagicVersion returns true.
 */
package com.hihonor.servicecore.utils

object VibratorUtils {
    private const val TAG = "VibratorUtils"
    const val HW_VIBRATOR_TYPE_COMMON_LONG_PRESS3 = "haptic.common.long_press3"

    fun setVibrator(type: String) {
        if (DeviceUtils.isLowMagicVersion()) {
            return
        }
        try {
            invokeFun(
                "com.hihonor.android.os.VibratorEx",
                "setHwVibrator",
                arrayOf(String::class.java),
                arrayOf(type)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "setVibrator type:%s", type)
        }
    }
}
