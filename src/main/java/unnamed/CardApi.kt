/*
 * Retrofit POST calls for per-channel card contents and for feed logs whose path carries action
 * and source.
 */
package unnamed

import com.hihonor.smartservice.base.data.network.model.ResponseTemplate
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The cloud's card contents, one list per channel code, and its feed click/show logs.
 */
interface CardApi {
    /**
     * Retrofit rejects a null channelCode, since it fills a path segment.
     */
    @POST("sor/v1/card/{channelCode}")
    suspend fun getCommonCardContents(
        @Path("channelCode") channelCode: String?,
        @Body request: AggBizParamRequest?
    ): ResponseTemplate<Any>

    /**
     * action comes before source in the path, matching the parameter order.
     */
    @POST("info-stream/v1/user/log/{action}/{source}")
    suspend fun reportEventToCloud(
        @Path("action") action: String?,
        @Path("source") source: String?,
        @Body request: LogActionsRequest?
    ): ResponseTemplate<Any>
}
