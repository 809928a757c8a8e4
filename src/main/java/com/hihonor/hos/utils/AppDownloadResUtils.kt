/*
 * Resolves the text for app download dialogs and toasts from string resources that the host app
 * lists in an XML file named by its app_download_dialog meta-data. On the first lookup, parseXML
 * reads that XML and fills resIdMap from known key tags to resource ids. getString2 then loads and
 * formats the string for one key, while getTitle, getContent, getBtnStr, getToast and the download
 * helpers pick keys by dialog type and flags. Lookups return an empty string when the context is
 * missing, the key is unmapped or the resource is not found.
 */
package com.hihonor.hos.utils

import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import unnamed.HosManager

object AppDownloadResUtils {

    /**
     * Toast keys are also entries in resourceKeys and are passed straight to getToast.
     */
    const val SERVER_ERROR_TOAST = "server-error-toast"
    const val NO_NETWORK_TOAST = "no-network-toast"
    const val ADD_MINUS_SCREEN_TOAST = "add-minus-screen-toast"
    const val DOWNLOADING_TOAST = "downloading-toast"


    /**
     * Dialog type codes that select the key set in getTitle, getContent and getBtnStr; any other
     * value yields an empty string there.
     */
    const val WHETHER_INSTALL_APP_DIALOG = 1
    const val MOBILE_TRAFFIC_REMIND_DIALOG = 2

    /**
     * parseXML records only start tags whose name is in this list and skips all other tags in the
     * XML.
     */
    private val resourceKeys = listOf(
        "title",
        "content-wifi",
        "content-nonwifi",
        "content-download-source",
        "download-source",
        "positive",
        "negative",
        "download-statement",
        "download-statement-with-source",
        "traffic-remind-title",
        "traffic-remind-content",
        "traffic-remind-positive",
        "traffic-remind-negative",
        DOWNLOADING_TOAST,
        ADD_MINUS_SCREEN_TOAST,
        NO_NETWORK_TOAST,
        SERVER_ERROR_TOAST
    )

    /**
     * Lazily filled cache from key to resource id, shared by every lookup; a value of -1 means the
     * tag carried no resource attribute.
     */
    private val resIdMap = mutableMapOf<String, Int>()

    fun getString2(string: String, vararg formatArgs: String): String {
        val context = HosManager.getInstance().context
        if (context == null) {
            HosErrorLogger.warn("getString context is null")
            return ""
        }
        // Parsing runs whenever the map is empty, so an XML that yields no keys is parsed again on
        // each lookup.
        if (resIdMap.isEmpty()) {
            parseXML()
        }
        // A key that is absent and a key stored as -1 both give empty text.
        val messageId = resIdMap[string] ?: -1
        if (messageId == -1) {
            return ""
        }
        var text = ""
        try {
            // Strings are loaded from the app's own package, and formatArgs fill the placeholders,
            // for example dataValue in content-nonwifi.
            val resources =
                context.packageManager.getResourcesForApplication(context.packageName)
            text = resources.getString(messageId, *formatArgs)
        } catch (e: Resources.NotFoundException) {
            HosErrorLogger.info(
                e, "log_hos_sdk->getString NotFoundException", emptyArray<Any>()
            )
        }
        return text
    }

    /**
     * 从宿主 meta-data 指定的 XML 中解析各文案的资源 id
     */
    private fun parseXML() {
        // Clearing first means a re-parse leaves no stale ids behind.
        resIdMap.clear()
        val context = HosManager.getInstance().context
        var targetXML: XmlResourceParser? = null
        if (context == null) {
            HosErrorLogger.debug(
                "getXMLResourceParser context is null"
            )
        } else {
            // The meta-data integer is the resource id of the XML that maps keys to strings;
            // Bundle.getInt gives 0 when the key is absent.
            val xmlId = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData.getInt("app_download_dialog")
            val resources = context.packageManager.getResourcesForApplication(context.packageName)
            targetXML = resources.getXml(xmlId)
        }
        if (targetXML == null) {
            HosErrorLogger.debug(
                "parseXML targetXML is null")
            return
        }
        // Pulls events until END_DOCUMENT, acting only on start tags.
        while (true) {
            val eventType = targetXML.next()
            if (eventType == XmlPullParser.START_TAG) {
                if (!resourceKeys.contains(targetXML.name)) {
                    continue
                }
                val resKey = targetXML.name
                // Moves one event past the key tag and reads that event's first attribute as a
                // resource id, with -1 as the default.
                targetXML.next()
                val resourceId = targetXML.getAttributeResourceValue(0, -1)
                // A key that appears twice keeps the id from its last occurrence.
                resIdMap[resKey] = resourceId
            } else if (eventType == XmlPullParser.END_DOCUMENT) {
                break
            }
        }
        HosErrorLogger.info(
            "parseXML resIdMap=$resIdMap"
        )
    }

    fun getToast(toastType: String): String {
        return getString2(toastType)
    }

    /**
     * Each dialog type has separate positive and negative keys, and unknown types return an empty
     * string.
     */
    fun getBtnStr(dialogType: Int, isPositiveBtn: Boolean): String {
        return when (dialogType) {
            WHETHER_INSTALL_APP_DIALOG -> {
                if (isPositiveBtn) {
                    getString2(
                        "positive",
                    )
                } else {
                    getString2(
                        "negative",
                    )
                }
            }
            MOBILE_TRAFFIC_REMIND_DIALOG -> {
                if (isPositiveBtn) {
                    getString2(
                        "traffic-remind-positive",
                    )
                } else {
                    getString2(
                        "traffic-remind-negative",
                    )
                }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * For the install dialog, Wi-Fi picks content-wifi, and otherwise content-nonwifi formatted
     * with dataValue. When hasSource is true, a second line follows LINE_SYMBOL. For example,
     * isWifi=false and hasSource=true give the non-Wi-Fi text, a newline, then
     * content-download-source filled with the download-source string.
     */
    fun getContent(
        dataValue: String,
        dialogType: Int,
        hasSource: Boolean,
        appName: String = "",
        isWifi: Boolean = true
    ): String {
        HosLog.logInfo("getContent, dataValue=$dataValue,isWifi=$isWifi,dialogType=$dialogType,hasSource=$hasSource")
        var content = ""
        when (dialogType) {
            WHETHER_INSTALL_APP_DIALOG -> {
                content = if (isWifi) {
                    if (!hasSource) {
                        getString2("content-wifi")
                    } else {
                        getString2(
                            "content-wifi"
                        ) + LINE_SYMBOL +
                                getString2(
                                    "content-download-source",
                                    getDownloadSouceStr()
                                )
                    }
                } else {
                    if (!hasSource) {
                        getString2(
                            "content-nonwifi",
                            dataValue,
                        )
                    } else {
                        getString2(
                            "content-nonwifi",
                            dataValue,
                        ) + LINE_SYMBOL +
                                getString2(
                                    "content-download-source",
                                    getDownloadSouceStr()
                                )
                    }
                }
            }
            // The traffic template receives appName as its first argument and dataValue as its
            // second.
            MOBILE_TRAFFIC_REMIND_DIALOG -> {
                content = getString2("traffic-remind-content", appName, dataValue)
            }
        }
        return content
    }

    fun getTitle(dialogType: Int, appName: String = ""):String {
        HosLog.logInfo("getTitle, appName=$appName,dialogType=$dialogType")
        var title = ""
        when (dialogType) {
            WHETHER_INSTALL_APP_DIALOG -> {
                // Only the install dialog title is formatted with appName.
                title = getString2("title", appName)
            }
            MOBILE_TRAFFIC_REMIND_DIALOG -> {
                title = getString2("traffic-remind-title")
            }
        }
        return title
    }

    fun getDownloadSouceStr():String {
        return getString2("download-source")
    }
    fun getDownloadStatement(appName: String, hasSource: Boolean):String {
        var downloadStatementStr = ""
        // With a source, the template takes the download-source string as a second argument after
        // appName.
        downloadStatementStr = if (hasSource) {
            getString2("download-statement-with-source", appName, getDownloadSouceStr())
        } else {
            getString2("download-statement", appName)
        }
        return downloadStatementStr
    }

    /**
     * Separator that getContent puts between the main text and the download-source line.
     */
    const val LINE_SYMBOL = "\n"
}
