package com.hihonor.servicecore.utils

import android.os.LocaleList
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.hihonor.servicecore.utils.config.getServiceCoreGlobalContext
import java.util.Locale

/**
 * Reads the process default locale, not the context configuration used by the agreement and I18N
 * helpers below.
 */
fun isRTL(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
}

/**
 * open agreement I18N
 * the code is accuracy
 *
 * @return agreement language code [String]
 */
fun getAgreementLanguageCode(): String {
    // Starts from the configuration's primary locale. When a non-empty locale list exists, its
    // first entry replaces it below, so the list takes precedence.
    var locale: Locale? =
        getServiceCoreGlobalContext().resources?.configuration?.locale
    var localList: LocaleList? = null
    localList = getServiceCoreGlobalContext().resources?.configuration?.locales
    var script = ""
    // A script is only taken from the list's first locale. With a null or empty list the result
    // never carries a script.
    if (localList != null && !localList.isEmpty) {
        locale = localList[0]
        locale.script?.also {
            script = it
        }
    }
    // For example, language "zh", script "Hans" and country "CN" give "zh-Hans-CN". The same
    // locale without a script gives "zh-CN".
    if (script.isNotEmpty()) {
        return getLocaleLanguage(locale) + JOINT_UNDERLINE + script + JOINT_UNDERLINE +
                getLocaleCountry(locale)
    }
    return getLocaleLanguage(locale) + JOINT_UNDERLINE + getLocaleCountry(locale)
}

/**
 * only returns [getLocaleLanguage] and [getLocaleCountry] with a dash in middle
 * without script
 *
 * @return I18N format [String]
 */
fun getI18N(): String {
    val locale: Locale? = getServiceCoreGlobalContext().resources?.configuration?.locale
    return getLocaleLanguage(locale) + JOINT_UNDERLINE + getLocaleCountry(locale)
}

/**
 * get country code with capital letter
 *
 * @param locale [Locale]
 * @return Country Code [String]
 */
fun getLocaleCountry(locale: Locale?): String {
    var country = locale?.country
    // Keeps at most two characters, so a three-character region such as "419" becomes "41". A null
    // locale or country yields "".
    if (country != null && country.length > 2) {
        country = country.substring(0, 2)
    }
    return country ?: ""
}

/**
 * get language code with lower letter
 *
 * @param locale [Locale]
 * @return language code [String]
 */
fun getLocaleLanguage(locale: Locale?): String {
    var language = locale?.language
    // Keeps at most two characters, so "fil" becomes "fi". A null locale yields "".
    if (language != null && language.length > 2) {
        language = language.substring(0, 2)
    }
    return language ?: ""
}

/**
 * 返回完整语言"-"地区
 *
 * @return [String]
 */
fun getWholeI18N(): String {
    val locale: Locale? = getServiceCoreGlobalContext().resources?.configuration?.locale
    // Unlike getI18N, nothing is truncated, so "fil" and "PH" give "fil-PH". A null locale gives
    // "-".
    return (locale?.language ?: "") + JOINT_UNDERLINE + (locale?.country ?: "")
}

fun getCountry(): String {
    return Locale.getDefault().country
}

fun getLanguage(): String {
    return Locale.getDefault().language
}

fun isArabic(): Boolean {
    return ARABIC_LANGUAGE == getLanguage()
}

fun isChinese(): Boolean {
    // Case-insensitive, whereas isZh compares exactly.
    return CHINESE_LANGUAGE.equals(Locale.getDefault().language, ignoreCase = true)
}

fun isEn(): Boolean {
    return "en" == getLanguage()
}

fun isUrdu(): Boolean {
    return URDU_LANGUAGE == getLanguage()
}

fun isZh(): Boolean {
    return CHINESE_LANGUAGE == getLanguage()
}

const val ARABIC_LANGUAGE = "ar"

const val URDU_LANGUAGE = "ur"

const val CHINESE_LANGUAGE = "zh"

const val JOINT_UNDERLINE = '-'
