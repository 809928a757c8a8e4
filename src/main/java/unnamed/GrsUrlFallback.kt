package unnamed

import android.content.Context
import com.hihonor.servicecore.grs.domain.model.AppInfo
import com.hihonor.servicecore.grs.domain.model.CountryInfo
import com.hihonor.servicecore.grs.domain.model.RootInfo
import com.hihonor.servicecore.grs.domain.model.ServiceInfo
import com.hihonor.servicecore.utils.SPUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * GRS addresses kept on the device: the ones the server gave before, saved by GrsCacheManager,
 * and the ones of the route file shipped in the assets.
 */
class GrsUrlFallback(private val context: Context) {

    /** The saved address of the app's service for the country and root. */
    fun getLocalUrl(appName: String, serviceName: String, countryCode: String, rootName: String): String? =
        loadApp(appName)?.service?.firstOrNull { it.serviceName == serviceName }
            ?.countryBean?.firstOrNull { it.country == countryCode }
            ?.rootInfo?.firstOrNull { it.root == rootName }?.sdkUrl

    /**
     * Same result as getLocalUrl.
     */
    fun getUrlForApp(appName: String, serviceName: String, countryCode: String, rootName: String) =
        getLocalUrl(appName, serviceName, countryCode, rootName)

    /** The address of the service in the route file, null when the file has none. */
    fun getUrlFromFile(serviceName: String, countryCode: String, rootName: String, filePath: String?): String? =
        GrsDefaultConfig().getLocalJsonData(context, serviceName, countryCode, rootName, filePath).ifEmpty { null }

    /** The saved GRS entries of the app, in the form GrsCacheManager saves them. */
    fun loadApp(appName: String): AppInfo? {
        // A missing or empty entry returns null before parsing. Malformed JSON throws
        // JSONException to the caller.
        val json = SPUtils.getString(context, CACHE_FILE, appName, "").orEmpty().ifEmpty { return null }
        val app = JSONObject(json)
        // Missing arrays become empty lists and missing strings become "".
        return AppInfo(app.optString("appName"), app.optJSONArray("service").map { service ->
            ServiceInfo(service.optString("serviceName"), service.optJSONArray("countryBean").map { country ->
                CountryInfo(country.optString("country"), country.optJSONArray("rootInfo").map { root ->
                    RootInfo(root.optString("sdkUrl"), root.optString("root"))
                })
            })
        })
    }

    /**
     * A null array gives no items, so the !! is never reached. An element that is not an object
     * makes getJSONObject throw.
     */
    private fun <T> JSONArray?.map(item: (JSONObject) -> T): MutableList<T> =
        (0 until (this?.length() ?: 0)).mapTo(mutableListOf()) { item(this!!.getJSONObject(it)) }

    companion object {
        /**
         * GrsAppInitializer also reads every key of this file as an app name.
         */
        const val CACHE_FILE = "grs_local_cache_sp"
    }
}
