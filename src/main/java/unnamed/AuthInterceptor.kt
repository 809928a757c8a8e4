package unnamed

import com.hihonor.servicecore.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device token with each cloud request. When the cloud answers that the token has
 * expired, a new token is fetched and the request is sent once more.
 */
class AuthInterceptor @JvmOverloads constructor(private val handler: () -> TokenHandler = { AppContainer.tokenHandler() }) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val tokens = handler()
        val response = proceed(chain, tokens.refreshTokens(false))
        // Peeks up to 64 KiB, leaving the body unread for the caller.
        val body = response.peekBody(MAX_PEEK).string()
        tokens.onResponseReceived(body)
        if (!tokens.matchesErrorCode(body)) return response
        Logger.i("AuthInterceptor->token expired, refresh")
        // Closed before the retry, since an unclosed response holds its connection.
        response.close()
        // Retried once only; a second expiry is returned as it is.
        return proceed(chain, tokens.refreshTokens(true))
    }

    private fun proceed(chain: Interceptor.Chain, tokens: Map<String, String>): Response {
        val token = tokens["token"].orEmpty()
        return chain.proceed(chain.request().newBuilder().header(handler().name(), token).build())
    }

    companion object {
        private const val MAX_PEEK = 64 * 1024L
    }
}
