/*
 * Loads a per-package list of allowed caller signatures from a JSON asset and checks a caller's
 * signature against one entry of it. getWhiteList reads the asset text, and parseWhiteOrderJson
 * turns each top-level key into a WhiteOrder that holds that package name and its signature
 * strings, stored in the map under the same name. checkSignByWhiteOrder then tests a signature,
 * such as one returned by getAppSignature, for an exact match in that entry's list.
 */
package unnamed

import android.content.Context
import com.hihonor.smartservice.utils.L
import com.hihonor.smartservice.utils.application
import org.json.JSONException
import org.json.JSONObject

object WhiteOrderUtils {
    /**
     * Returns false with an error log when the entry is null, the signature is null or blank, or
     * the entry has no signatures; otherwise the result is plain list membership, so case and
     * spacing must match exactly.
     */
    fun checkSignByWhiteOrder(whiteOrder: WhiteOrder?, callerSign: String?): Boolean {
        val tag = "WhiteOrderUtils->checkSignByWhiteOrder->"
        if (whiteOrder == null) {
            L.e(tag + "whiteOrder is null")
            return false
        }
        if (callerSign == null || callerSign.isBlank()) {
            L.e(tag + "callerSign is null")
            return false
        }

        val signs = whiteOrder.signs
        if (signs == null || signs.isEmpty()) {
            L.e(tag + "signs is null")
            return false
        }

        L.i(tag + "pkgName:" + whiteOrder.pkgName + ",signs:%s", signs)

        return signs.contains(callerSign)
    }

    /**
     * Null context, null package name and empty package name all give null; otherwise the result
     * is whatever SignatureUtils returns.
     */
    fun getAppSignature(context: Context?, packageName: String?): String? {
        var signature: String? = null

        if (context == null) {
            return null
        }
        if (packageName == null) {
            return null
        }
        if (packageName.isNotEmpty()) {
            signature = SignatureUtils.getSignature(context, packageName)
        }
        return signature
    }



    fun getWhiteList(path: String): HashMap<String, WhiteOrder> {
        val tag = "WhiteOrderUtils->getWhiteList->"
        val result = HashMap<String, WhiteOrder>()

        // Any failure, such as a missing asset or malformed JSON, is only logged, so the caller
        // gets an empty map or the entries parsed before the failure.
        try {
            val whiteOrderContent = application.assets.open(path).bufferedReader().use { it.readText() }

            if (whiteOrderContent.isNotEmpty()) {
                parseWhiteOrderJson(whiteOrderContent, result)
            }
        } catch (e: Exception) {
            val msg = e.message
            L.e(tag + "has exception:" + msg)
            L.e(e)
        }

        return result
    }

    /**
     * Expects an object whose values are arrays of strings, e.g. {"p":["s1","s2"]} yields key "p"
     * with a WhiteOrder listing two signs; a value that is not an array throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseWhiteOrderJson(
        whiteOrderContent: String,
        resultHashMap: HashMap<String, WhiteOrder>
    ) {
        val whiteOrderJson = JSONObject(whiteOrderContent)
        val appKeys: MutableIterator<String?> = whiteOrderJson.keys()

        while (appKeys.hasNext()) {
            val packageKey = appKeys.next()
            val signs = whiteOrderJson.getJSONArray(packageKey!!)
            val pkgCallerWhiteList: MutableList<String> = ArrayList<String>()
            for (j in 0..<signs.length()) {
                val sign = signs.getString(j)
                pkgCallerWhiteList.add(sign)
            }
            val whiteOrder = WhiteOrder(packageKey, pkgCallerWhiteList)
            // A key already present in the passed map is overwritten.
            resultHashMap[packageKey] = whiteOrder
        }
    }
}
