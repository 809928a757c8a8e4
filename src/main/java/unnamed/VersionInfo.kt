package unnamed

import android.os.Build
import com.hihonor.servicecore.utils.AppUtils
import org.json.JSONObject

/**
 * The versions the widgets send with their wake-up reports (version_json): this app's version
 * name and the Android release.
 */
object VersionInfo {
    /**
     * A two-key object: app_version and os_version. JSONObject.put with a null value drops that
     * key.
     */
    fun getVersionJson(): String = JSONObject().apply {
        put("app_version", AppUtils.APP_VERSION_NAME)
        put("os_version", Build.VERSION.RELEASE)
    }.toString()
}

typealias VersionInfoProvider = VersionInfo
