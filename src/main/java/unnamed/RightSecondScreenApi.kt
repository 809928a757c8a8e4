/*
 * Retrofit service with two suspending POST calls that send a request body and return a
 * wildcard-typed response template; paths are relative to the client's base URL.
 */
package unnamed

import com.hihonor.servicerecommend.data.network.model.CardListRequest
import com.hihonor.servicerecommend.data.network.model.ReportRecommendRequest
import com.hihonor.smartservice.base.data.network.model.ResponseTemplate
import retrofit2.http.Body
import retrofit2.http.POST

interface RightSecondScreenApi {
    @POST("sor/v1/rightsecondscreen/report")
    suspend fun reportRecommendation(
        @Body request: ReportRecommendRequest
    ): ResponseTemplate<*>

    @POST("sor/v1/rightsecondscreen/cardlist")
    suspend fun fetchCardList(
        @Body request: CardListRequest
    ): ResponseTemplate<*>
}
