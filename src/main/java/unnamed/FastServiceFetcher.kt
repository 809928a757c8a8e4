package unnamed

import android.content.Context

import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo

/**
 * Suspends until a URL for the given service info is available; the result is non-null.
 */
interface FastServiceFetcher {
    suspend fun fetchServiceUrl(context: Context, fastServiceInfo: FastServiceInfo): String
}
