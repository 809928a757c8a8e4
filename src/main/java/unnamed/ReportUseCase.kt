package unnamed

import android.content.Context
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo

/** Hands a recently used service on to [fetcher], which reports it; the result is its code. */
class ReportUseCase(private val fetcher: FastServiceFetcher) {
    suspend fun report(context: Context, info: FastServiceInfo) = fetcher.fetchServiceUrl(context, info)
}
