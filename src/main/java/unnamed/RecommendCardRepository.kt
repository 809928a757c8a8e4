package unnamed

import com.hihonor.servicerecommend.data.network.model.CardListRequest
import com.hihonor.servicerecommend.data.network.model.ReportRecommendRequest

/** Where the right screen's cards come from: the cloud, or the preset of the device model. */
interface RecommendCardRepository {
    /** The report's result code, "0" when the cloud took it. */
    suspend fun reportRemoteRecommendCards(request: ReportRecommendRequest): String?

    /** The card list as JSON, null when the cloud refused. */
    suspend fun getRemoteRecommendCards(request: CardListRequest): String?

    suspend fun getPresetRecommendCards(): String?
}
