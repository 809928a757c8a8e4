/*
 * Retrofit declaration of the single suspending call that posts a config request and gets the app
 * configuration back.
 */
package unnamed

import com.hihonor.smartservice.base.data.network.model.ConfigResponseInfo
import com.hihonor.smartservice.base.data.network.model.ResponseTemplate
import com.hihonor.smartservice.base.data.network.model.requset.ConfigRequestInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The cloud's configuration of the app.
 */
interface ConfigRetrofitService {
    /**
     * Suspends until the response arrives.
     */
    @POST("sor/v1/config")
    suspend fun getConfig(@Body request: ConfigRequestInfo): ResponseTemplate<ConfigResponseInfo>
}
