package unnamed

import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest

/**
 * Card contents and feed logs, fetched from the cloud.
 */
class CardContentRepository(private val api: CardApi) {
    suspend fun getCommonCardContents(channelCode: String?, request: AggBizParamRequest?): Any =
        api.getCommonCardContents(channelCode, request)

    suspend fun reportEventToCloud(action: String?, source: String?, request: LogActionsRequest?): Any =
        api.reportEventToCloud(action, source, request)
}
