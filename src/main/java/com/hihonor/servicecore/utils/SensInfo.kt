/*
 * Holds five label fields loaded once from the asset sensinfo/sensinfo.json and exposes one shared
 * instance through SensInfo.sensInfo. The instance is built the first time Helper is touched, so
 * serviceCoreGlobalContext must already be set by then.
 */
package com.hihonor.servicecore.utils

import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStreamReader

class SensInfo private constructor() {
    var domain = ""
    var tag = ""
    var modulename = ""
    var keyword = ""
    var procname = ""

    /**
     * Catches every Throwable from opening or reading the asset and returns an empty string, which
     * then makes the JSONObject constructor in init throw JSONException.
     */
    private fun readJsonData(fileName: String): String {
        var data = ""
        val assetManager = serviceCoreGlobalContext.assets
        try {
            InputStreamReader(assetManager.open(fileName)).use {
                data = it.readText()
            }
        } catch (e: IOException) {
            Logger.e("SensInfo", e)
        } catch (e: Throwable) {
            Logger.e("SensInfo", e)
        }
        return data
    }

    /**
     * The fields are declared above init, so their empty defaults are assigned before it runs.
     * getString throws on the first missing key, which leaves that field and every later one
     * empty.
     */
    init {
        try {
            val sensInfoResult = readJsonData("sensinfo/sensinfo.json")
            val jsonObject = JSONObject(sensInfoResult)
            domain = jsonObject.getString("domain")
            tag = jsonObject.getString("tag")
            modulename = jsonObject.getString("modulename")
            keyword = jsonObject.getString("keyword")
            procname = jsonObject.getString("procname")
        } catch (e: JSONException) {
            Logger.e("SensInfo", "sensinfo json analyse failed! " + e.message)
        }
    }

    object Helper {
        val instance = SensInfo()
    }

    companion object {
        val sensInfo: SensInfo
            get() = Helper.instance
    }
}
