package unnamed

/**
 * A device token as the cloud issues it: the token, its random key (encrypted for the device
 * key) and the JWT.
 */
data class CertData(val token: String?, val randomKey: String?, val jwt: String?)

sealed class TokenResult {
    data class Success(val token: CertData) : TokenResult()
    data class Failure(val error: Throwable) : TokenResult()
}

/**
 * Alias only: RemoteTokenSource2 and AsyncValueProvider are the same type.
 */
typealias RemoteTokenSource2 = AsyncValueProvider
