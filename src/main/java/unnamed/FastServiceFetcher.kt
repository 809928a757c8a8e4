package unnamed

import android.content.Context

import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo

/**
 * Suspends until a URL for the given service info is available; the result is the platform's result code.
 */
interface FastServiceFetcher {
    suspend fun fetchServiceUrl(context: Context, fastServiceInfo: FastServiceInfo): String?
}
