package unnamed

/**
 * A device token that authorizes cloud requests: sent in the header [name], refreshed when the
 * cloud answers with its expiry code.
 */
interface TokenHandler {
    /**
     * The header that carries the token on each cloud request.
     */
    fun name(): String

    /** The token ("token") and its key ("random_key"), fetched when missing or when forced. */
    fun refreshTokens(forceUpdate: Boolean): Map<String, String>

    fun onResponseReceived(response: String)

    /** Whether a response body says the token has expired. */
    fun matchesErrorCode(result: String): Boolean

    /**
     * After this, the next refreshTokens finds the token missing and fetches it.
     */
    fun clearToken()
}
