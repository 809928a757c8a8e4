package unnamed

import android.content.Context
import com.hihonor.servicecore.grs.domain.reposity.GrsRepository
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.getCountry
import com.hihonor.smartservice.utils.EV
import com.hihonor.smartservice.utils.getApplication
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * GRS addresses from the GRS server and from the route file in the assets. The server is the
 * mock address (smartService.address) when set, else the "com.hihonor.grs" entry of the file.
 */
class GrsDefaultConfig : GrsRepository {

    /** The first address the route file gives for the service, whatever country and root. */
    override fun getLocalAddress(context: Context, serviceName: String, filePath: String?): String {
        // A missing file, unreadable JSON or an unknown service all give "".
        val countries = routes(context, filePath)?.optJSONObject(serviceName) ?: return ""
        // Countries and then roots in keys() order; non-object countries are skipped. Example:
        // {"CN":{"ROOT":"a"}} gives "a".
        return countries.keys().asSequence().mapNotNull { countries.optJSONObject(it) }
            .flatMap { roots -> roots.keys().asSequence().map { roots.optString(it) } }
            .firstOrNull().orEmpty()
    }

    override fun getLocalJsonData(
        context: Context, serviceName: String, countryCode: String, root: String, filePath: String?
    ): String = routes(context, filePath)?.optJSONObject(serviceName)?.optJSONObject(countryCode)?.optString(root).orEmpty()

    /** Asks the GRS server; null when it cannot be reached or knows no address. */
    override fun getSyncSdkUrl(appName: String, serviceName: String, root: String): String? {
        // With EV empty the file is used. When both are empty the URL has no scheme, fails to
        // parse, and null is returned.
        val server = EV.ifEmpty { getLocalAddress(getApplication(), GRS_SERVICE) }
        val url = "${server.trimEnd('/')}/grs/v1/route".toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("appName", appName)
            ?.addQueryParameter("serviceName", serviceName)
            ?.addQueryParameter("root", root)
            ?.addQueryParameter("country", getCountry())
            ?.build() ?: return null
        return try {
            // use closes the response on every path; a non-2xx answer gives null.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                // A missing or empty url gives null. A body that is not JSON throws and is caught
                // below.
                JSONObject(response.body?.string().orEmpty()).optString("url").ifEmpty { null }
            }
        } catch (e: Exception) {
            LogUtils.e("%s getSyncSdkUrl failed: %s", "grs_log_console", e.message)
            null
        }
    }

    private fun routes(context: Context, filePath: String?): JSONObject? = try {
        // The file is read and parsed on every call; a null filePath uses the default route file.
        context.assets.open(filePath ?: ROUTE_FILE).bufferedReader().use { JSONObject(it.readText()) }
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val ROUTE_FILE = "grs_route_config.json"
        private const val GRS_SERVICE = "com.hihonor.grs"
        /**
         * One client is shared by all instances, and each whole call is limited to 5 seconds.
         */
        private val client = OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build()
    }
}
