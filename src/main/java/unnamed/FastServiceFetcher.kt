package unnamed

import android.content.Context

import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo

/**
 * Suspends until the service info is handed on; the result is the receiver's code, null when it
 * gave none.
 */
interface FastServiceFetcher {
    suspend fun fetchServiceUrl(context: Context, fastServiceInfo: FastServiceInfo): String?
}
