/*
 * Maps the agreement language code to a small set of region-tagged codes, falling back to "en-us".
 * The init block fills the table once; each read lowercases the current code, tries an exact table
 * match, then the prefix rules.
 */
package unnamed

import com.hihonor.servicecore.utils.getAgreementLanguageCode
import com.hihonor.smartservice.utils.L

object LanguageCodeResolver {

    private val LANGUAGE_MAP = HashMap<String, String>()

    init {
        populateLanguageMap()
    }

    /**
     * Example: "ZH-Hant-HK" becomes "zh-hant-hk" and matches "zh-hk" exactly. "zh-hant-sg" is not
     * in the table, so the "zh-hant-" prefix rule gives "zh-tw". "fr-fr" falls through to "en-us".
     */
    val language: String? get() {
        val agreementLanguageCode = getAgreementLanguageCode()
        val key = agreementLanguageCode.lowercase()
        L.d("getLanguage key is %s,value is %s", key, LANGUAGE_MAP[key])
        return if (LANGUAGE_MAP.containsKey(key)) {
            LANGUAGE_MAP[key]
        } else if (key.startsWith("ug-")) {
            "ug-cn"
        } else if (key.startsWith("bo-")) {
            "bo-cn"
        } else if (key.startsWith("zh-hans-")) {
            "zh-cn"
        } else if (key.startsWith("zh-hant-")) {
            "zh-tw"
        } else {
            "en-us"
        }
    }

    /**
     * Keys are matched whole, so an entry ending in a hyphen only matches a code that is exactly
     * that string.
     */
    private fun populateLanguageMap() {
        LANGUAGE_MAP["bo-"] = "bo-cn"
        LANGUAGE_MAP["bo-cn"] = "bo-cn"
        LANGUAGE_MAP["ug-"] = "ug-cn"
        LANGUAGE_MAP["ug-cn"] = "ug-cn"
        LANGUAGE_MAP["zh-hans-"] = "zh-cn"
        LANGUAGE_MAP["zh-hant-"] = "zh-tw"
        LANGUAGE_MAP["zh-hans-sg"] = "zh-cn"
        LANGUAGE_MAP["zh-hans-mo"] = "zh-cn"
        LANGUAGE_MAP["zh-hans-hk"] = "zh-cn"
        LANGUAGE_MAP["zh-hans-cn"] = "zh-cn"
        LANGUAGE_MAP["zh-hant-mo"] = "zh-hk"
        LANGUAGE_MAP["zh-hant-hk"] = "zh-hk"
        LANGUAGE_MAP["zh-hant-tw"] = "zh-tw"
        LANGUAGE_MAP["zh-"] = "zh-cn"
        LANGUAGE_MAP["zh-tw"] = "zh-tw"
        LANGUAGE_MAP["en-"] = "en-us"
    }
}
