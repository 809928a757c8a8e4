package com.hihonor.servicecore.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Parses the text without throwing.
 *
 * @param str : text to parse
 * @return : parsed date, or null if parsing fails
 */
fun SimpleDateFormat.parseSafely(str: String): Date? {
    return try {
        // parse uses the formatter's own pattern and state; SimpleDateFormat is not thread-safe,
        // so shared instances need external locking.
        this.parse(str)
    } catch (e: Exception) {
        // Any parse failure, including ParseException, is logged and turned into null.
        Logger.e("DateUtils parseSafely error!$e")
        null
    }
}
