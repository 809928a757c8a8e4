package unnamed

import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import okhttp3.OkHttpClient

/**
 * Card contents and feed logs, fetched from the cloud.
 */
class CardContentRepository(private val api: CardApi) {
    /** The DI graph's form: the cloud's card API over the given client. */
    constructor(client: OkHttpClient) :
        this(CardContentServiceFactory().createService(RetrofitModule().provideRequestDispatcher(client.newBuilder()).retrofit))

    /**
     * Returns the ResponseTemplate typed as Any; callers must cast to read it.
     */
    suspend fun getCommonCardContents(channelCode: String?, request: AggBizParamRequest?): Any =
        api.getCommonCardContents(channelCode, request)

    /**
     * Errors from the call propagate; nothing here catches them.
     */
    suspend fun reportEventToCloud(action: String?, source: String?, request: LogActionsRequest?): Any =
        api.reportEventToCloud(action, source, request)
}
