/*
 * Reads a system property by name and parses it as a float, with -1.0f as the fallback.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.HonorFrameworkUtils
import com.hihonor.servicecore.utils.NumberUtils

object ReadPropUtil {

    /**
     * 从[name]属性中获取随机数
     * @return 随机数，如果为null或者读取异常则返回-1.0f
     */
    fun getRandomFromProp(name: String): Float {
        // Stays -1.0f when toFloatSafely returns null or when reading or parsing throws, since the
        // catch swallows every Exception.
        var result: Float = -1.0f
        try {
            result =
                NumberUtils.toFloatSafely(
                    HonorFrameworkUtils.getSystemProperty(
                        name,
                        null
                    )
                ) ?: -1.0F
        } catch (exp: Exception) {
        }
        return result
    }
}
