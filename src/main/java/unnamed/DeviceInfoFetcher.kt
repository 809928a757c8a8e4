/*
 * Reads a JSON asset whose path is chosen by the device model and returns it re-serialised as a
 * string. A failure while building the path, reading the file or parsing the JSON is logged, and
 * the coroutine resumes with null instead.
 */
package unnamed

import com.hihonor.smartservice.utils.L
import com.hihonor.smartservice.utils.getGlobalContext
import com.hihonor.smartservice.utils.getMODEL
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeviceInfoFetcher {
    suspend fun fetchDeviceInfo(): String? = suspendCoroutine { continuation ->
        try {
            val assetPath = DeviceAssetInfo.Builder().model(getMODEL()).build().assetPath()
            val json = JSONObject(AssetReader.readAssetFile(assetPath, getGlobalContext()))
            continuation.resume(json.toString())
        } catch (error: Throwable) {
            L.e(error)
            continuation.resume(null)
        }
    }
}
