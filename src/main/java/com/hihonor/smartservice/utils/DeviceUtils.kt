/*
 * Reads device traits once per process and exposes them as lazy top-level values: tablet and
 * foldable flags, brand, model, UI version, a five-character IMSI prefix and a device mode taken
 * from a system property. EV, AGREEMENT_URL, TEV and MODEL share one pattern. When
 * BuildConfigEx.isSSLSafe1() is false, a non-empty system property wins and is saved to the
 * MOCK_DATA_TRACK preferences; otherwise the saved copy is reused. When it is true, both are
 * ignored. Because each value is lazy, a property changed after first access has no effect until
 * the process restarts.
 */
package com.hihonor.smartservice.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.hihonor.android.fsm.HwFoldScreenManagerEx
import com.hihonor.android.util.HwNotchSizeUtil
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

const val DEVICE_CHARACTER = "ro.build.characteristics"
private const val EXCEPTION_MODE = -1
private const val NEW_MODE = 1
private const val OLD_MODE = 2
/**
 * Matches exactly "tablet"; a missing property falls back to the empty default and gives false.
 */
val IS_TABLET by lazy {
    "tablet" == HonorFrameworkUtil.getSystemProperty(DEVICE_CHARACTER, "")
}
val EV by lazy {
    val BuildConfigEx = BuildConfigEx.isSSLSafe1()
    // Example: a non-empty property is persisted and returned. If the property is empty on a later
    // run, the persisted copy is returned. If neither exists, the value is the empty string.
    var value = if (!BuildConfigEx) {
        val address = HonorFrameworkUtil.getSystemProperty("smartService.address", null) ?: ""
        if (address.isEmpty()) {
            SharePrefUtil.getString("MOCK_DATA_TRACK", "smartService.address", "") ?: ""
        } else {
            SharePrefUtil.save("MOCK_DATA_TRACK", "smartService.address", address)
            address
        }
    } else ""
    value
}
val AGREEMENT_URL by lazy {
    val BuildConfigEx = BuildConfigEx.isSSLSafe1()
    var value = if (!BuildConfigEx) {
        val address = HonorFrameworkUtil.getSystemProperty("mock.asm.url", null) ?: ""
        if (address.isEmpty()) {
            SharePrefUtil.getString("MOCK_DATA_TRACK", "mock.asm.url", "") ?: ""
        } else {
            SharePrefUtil.save("MOCK_DATA_TRACK", "mock.asm.url", address)
            address
        }
    } else ""
    value
}
val IMSI by lazy {
    var result = ""
    // The safe cast leaves tmg null if the service is missing, so result stays empty.
    val tmg = serviceCoreGlobalContext.getSystemService(
        Context.TELEPHONY_SERVICE
    ) as? TelephonyManager
    try {
        result = tmg?.subscriberId ?: ""
    } catch (securityException: SecurityException) {
        Logger.e("getIMSI", securityException)
    }
    // Only the first five characters are kept, so a 15-character id becomes its first 5. Ids
    // shorter than 5 pass unchanged, and empty stays empty.
    result = if (result.isEmpty()) {
        Logger.e("getIMSI isEmpty")
        result
    } else if (result.length < 5) {
        result
    } else {
        result.substring(0, 5)
    }
    result
}
/**
 * Computed on every access, but it only reads the two lazy flags; foldable is checked first.
 */
val isPadOrTahiti: Boolean
    get() = if (isTahiti()) true else isTablet()
val BRAND by lazy {
    HonorFrameworkUtil.getSystemProperty("ro.product.brand") ?: ""
}
val MODEL by lazy {
    val BuildConfigEx = BuildConfigEx.isSSLSafe1()
    val model_value = if (!BuildConfigEx) {
        val model = HonorFrameworkUtil.getSystemProperty("mock.sc.product.model", null) ?: ""
        Logger.i("MODEL->get MODEL from system model:$model")
        if (model.isEmpty()) {
            // Build.MODEL is the fallback both as the preference default and when the read returns
            // null.
            SharePrefUtil.getString("MOCK_DATA_TRACK", "mock.sc.product.model", Build.MODEL)
                ?: Build.MODEL
        } else {
            SharePrefUtil.save("MOCK_DATA_TRACK", "mock.sc.product.model", model)
            model
        }
    } else Build.MODEL

    Logger.i("MODEL->get MODEL end model:$model_value")
    model_value
}
@JvmName("modelOf")
fun getMODEL(): String = MODEL

val MAGIC_UI_VERSION by lazy {
    HonorFrameworkUtil.getSystemProperty("ro.build.version.magic") ?: ""
}
val DEVICE_TYPE by lazy {
    // Foldables that are not tablets report PHONE.
    val deviceType = if (isTablet()) {
        "PAD"
    } else {
        "PHONE"
    }
    deviceType
}

/***
 * 是否刘海屏
 */
fun isNotch(): Boolean {
    return HwNotchSizeUtil.hasNotchInScreen()
}

/**
 * 是否平板
 */
fun isTablet(): Boolean {
    return IS_TABLET
}

val IS_FOLD_DEVICE by lazy {
    HwFoldScreenManagerEx.isFoldable()
}

fun isTahiti(): Boolean {
    return IS_FOLD_DEVICE
}

val TEV by lazy {
    val BuildConfigEx = BuildConfigEx.isSSLSafe1()
    var value = if (!BuildConfigEx) {
        val address = HonorFrameworkUtil.getSystemProperty("servicerecommend.trackEvent.address", null) ?: ""
        if (address.isEmpty()) {
            SharePrefUtil.getString("MOCK_DATA_TRACK", "servicerecommend.trackEvent.address", "")
                ?: ""
        } else {
            SharePrefUtil.save("MOCK_DATA_TRACK", "servicerecommend.trackEvent.address", address)
            address
        }
    } else ""
    value
}

val DEVICE_MODE by lazy {
    // Empty property gives NEW_MODE (1); a value containing MagicUI or MagicOS gives OLD_MODE (2);
    // any other value gives -1. If the lookup fails or returns null, the cast throws, the
    // Throwable is caught and mode stays -1.
    var mode = EXCEPTION_MODE
    try {
        val clazz = Class.forName("android.os.SystemProperties")
        val method = clazz.getDeclaredMethod("get", String::class.java)
        val result = method?.invoke(method, "ro.build.version.emui") as String
        var v: Int
        if (TextUtils.isEmpty(result)) {
            v = NEW_MODE
        } else if ((result.contains("MagicUI") || result.contains("MagicOS"))) {
            v = OLD_MODE

        } else {
            v = EXCEPTION_MODE
        }
        Logger.i("getDeviceMode emuiValues=$result")
        mode = v
    } catch (e: Throwable) {
        Logger.e("getDeviceMode Exception=" + e.message)
    }
    Logger.i("getDeviceMode mode=$mode")
    mode
}

@JvmName("tevOf")
fun getTEV(): String = TEV
