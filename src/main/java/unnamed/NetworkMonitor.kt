package unnamed

import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.smartservice.utils.getApplication

/**
 * Whether the device has a usable network connection now.
 */
object NetworkMonitor {
    /**
     * Checked on every call, never cached; both names give the same answer.
     */
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkConnected(getApplication())

    fun isConnected(): Boolean = isNetworkAvailable()
}
