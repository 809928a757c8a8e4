/*
 * Retrofit interface with one suspending POST to auth/v1/deviceAndUserLogin. It sends a
 * TokenRequest body with a fixed JWT_USERID_NAME header and returns a ResponseTemplate wrapping a
 * TokenResponse.
 */
package unnamed

import com.hihonor.servicecore.token.data.network.model.ResponseTemplate
import com.hihonor.servicecore.token.data.network.model.TokenRequest
import com.hihonor.servicecore.token.data.network.model.TokenResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenApi {
    @POST("auth/v1/deviceAndUserLogin")
    @Headers("JWT_USERID_NAME:HEAD")
    suspend fun loginDeviceAndUser(@Body request: TokenRequest): ResponseTemplate<TokenResponse>
}
