/*
 * Serves recommend cards by reporting and fetching card lists through RightSecondScreenApi, and by
 * reading preset cards from DeviceInfoFetcher. The remote results come back as strings, and null
 * stands for a failed or empty fetch.
 */
package unnamed

import com.hihonor.servicecore.utils.toJson
import com.hihonor.servicerecommend.data.network.model.CardListRequest
import com.hihonor.servicerecommend.data.network.model.ReportRecommendRequest
import com.hihonor.smartservice.utils.L

internal class RecommendCardRepositoryImpl(
    recommendCardApi: RightSecondScreenApi,
    recommendCardPresetService: DeviceInfoFetcher,
) : RecommendCardRepository {

    private val api = recommendCardApi
    private val presetService = recommendCardPresetService

    override suspend fun reportRemoteRecommendCards(request: ReportRecommendRequest): String? {
        val reportResponse =
            api.reportRecommendation(request)
        L.i("RecommendCardRepositoryImpl reportRemoteRecommendCards reportRecommendResponse code " + reportResponse.code)
        // A success code of "1" is reported to callers as "0"; any other code is returned
        // unchanged.
        if ("1" == reportResponse.code) {
            return "0"
        }
        return reportResponse.code
    }

    override suspend fun getRemoteRecommendCards(request: CardListRequest): String? {
        return api.fetchCardList(request).let {
            L.i("RecommendCardRepositoryImpl getServiceRecommends serviceRecommendsResponse code " + it.code)
            // Only code "1" yields data, serialized to JSON; any other code, or missing data,
            // gives null.
            if ("1" != it.code) null else it.data?.toJson()
        }
    }

    override suspend fun getPresetRecommendCards(): String? {
        return presetService.fetchDeviceInfo()
    }
}
