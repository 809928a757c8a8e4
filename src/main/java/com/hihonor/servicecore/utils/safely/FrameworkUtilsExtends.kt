/*
 * Reads system properties by reflection. Each extension picks a SystemPropertiesEx class name and
 * falls back to android.os.SystemProperties when that class cannot be loaded. It then calls the
 * class's static get(String, String) through invokeStaticFun. A failure is logged and the caller's
 * default is returned, and a successful read is logged with its elapsed milliseconds.
 */
package com.hihonor.servicecore.utils.safely

import android.util.Log

import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.HonorFrameworkUtils
import com.hihonor.servicecore.utils.HwFrameworkUtils
import com.hihonor.servicecore.utils.invokeStaticFun

private const val METHOD_NAME_GET = "get"
private const val TAG = "FrameworkUtilsExtends"

/**
 * 获取类名
 *
 * @param className 类名
 * @return 类名，找不到该类时返回 android.os.SystemProperties
 */
fun getPropertyName(className: String): String {
    // Returns the given name if Class.forName can load it; only a ClassNotFoundException switches
    // to the fallback name, and other loading errors propagate to the caller.
    var propertyName = className
    try {
        Class.forName(propertyName)
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
        Log.e(TAG, "$e")
        propertyName = "android.os.SystemProperties"
    }
    return propertyName
}

/**
 * 对应 Honor 的 com.hihonor.android.os.SystemPropertiesEx
 *
 * @param propertyName 属性名
 * @param defValue 默认值
 * @return 属性值
 */
fun HonorFrameworkUtils.getSystemPropertyEx(propertyName: String, defValue: String? = null): String? {
    // Starts at defValue, so any Throwable, including a non-String result failing the cast, leaves
    // the default in place; a null returned by the call replaces it with null.
    var result: String? = defValue
    try {
        val start = System.currentTimeMillis()
        // honor荣耀  com.hihonor.android.os.SystemPropertiesEx
        val classPropertyName = getPropertyName("com.hihonor.android.os.SystemPropertiesEx")
        // defValue is also passed as get's second argument, so the property class receives the
        // same default.
        result = invokeStaticFun(
            className = classPropertyName,
            funName = METHOD_NAME_GET,
            paramsType = arrayOf(String::class.java, String::class.java),
            params = arrayOf(propertyName, defValue)
        ) as String?
        val end = System.currentTimeMillis()
        Log.d(
            TAG,
            "HonorFrameworkUtils getSystemProperty propertyName: $propertyName , $result, time: ${end - start}"
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.e(TAG, "HonorFrameworkUtils getSystemProperty propertyName: $propertyName e $e")
    }
    return result
}

/**
 * 对应 com.{EM_VENDOR}.android.os.SystemPropertiesEx
 *
 * @param propertyName 属性名
 * @param defValue 默认值
 * @return 属性值
 */
fun HwFrameworkUtils.getSystemPropertyEx(propertyName: String, defValue: String? = null): String? {
    // Same flow as the Honor variant, but the class name is built from DeviceUtils.EM_VENDOR.
    var result: String? = defValue
    try {
        val start = System.currentTimeMillis()
        // 按厂商名拼出 SystemPropertiesEx 的类名
        val classPropertyName =
            getPropertyName("com.${DeviceUtils.EM_VENDOR}.android.os.SystemPropertiesEx")
        result = invokeStaticFun(
            className = classPropertyName,
            funName = METHOD_NAME_GET,
            paramsType = arrayOf(String::class.java, String::class.java),
            params = arrayOf(propertyName, defValue)
        ) as String?
        val end = System.currentTimeMillis()
        Log.d(
            TAG,
            "HwFrameworkUtils getSystemProperty propertyName: $propertyName , $result, time: ${end - start}"
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.e(TAG, "HwFrameworkUtils getSystemProperty propertyName: $propertyName e $e")
    }
    return result
}
