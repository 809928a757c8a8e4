package unnamed

import android.content.Context
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo

/**
 * Reports a fast service the user opened to the platform's recent services.
 */
class ReportUseCase(private val repository: FastServiceFetcher) {
    /**
     * Delegates entirely to fetchServiceUrl and returns its result.
     */
    suspend fun report(context: Context, info: FastServiceInfo) = repository.fetchServiceUrl(context, info)
}
