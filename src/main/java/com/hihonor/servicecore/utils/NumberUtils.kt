package com.hihonor.servicecore.utils

object NumberUtils {

    private const val TAG = "NumberUtils"

    /**
     * The String result of an integer will be parsed into an integer,
     * and if it is not an integer, it will return null
     */
    fun toIntSafely(str: String?): Int? {
        // toIntOrNull already returns null for text that is not a base-10 Int or is out of Int
        // range, for example "3000000000" or "1.5".
        try {
            if (str != null) {
                return str.toIntOrNull()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "toIntSafely error!$e")
        }
        return null
    }

    /**
     * Behaves the same as toIntSafely: a null input, a non-integer or an out-of-range value gives
     * null.
     */
    fun parseIntSafely(str: String?): Int? {
        try {
            return toIntSafely(str)
        } catch (e: Exception) {
            Logger.e(TAG, "parseIntSafely error!$e")
        }
        return null
    }

    /**
     * The String result of an double will be parsed into an double,
     * and if it is not an double, it will return null
     */
    fun toDoubleSafely(str: String?): Double? {
        // A null input gives null. Parsing uses Kotlin's Double format, so "1e3" gives 1000.0 and
        // text such as "abc" gives null.
        try {
            if (str != null) {
                return str.toDoubleOrNull()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "toDoubleSafely error!$e")
        }
        return null
    }

    /**
     * The String result of an float will be parsed into an float,
     * and if it is not an float, it will return null
     */
    fun toFloatSafely(str: String?): Float? {
        // Values beyond the Float range become infinity rather than null, and a null or
        // unparseable input gives null.
        try {
            if (str != null) {
                return str.toFloatOrNull()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "toFloatSafely error!$e")
        }
        return null
    }

    /**
     * The String result of long will be parsed into long,
     * and if it is not long, it will return null
     */
    fun toLongSafely(str: String?): Long? {
        // A null input, a non-integer or a value outside the Long range, such as
        // "9223372036854775808", gives null.
        try {
            if (str != null) {
                return str.toLongOrNull()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "toLongSafely error!$e")
        }
        return null
    }
}
