package unnamed

/**
 * Source of the device's open advertising id (OAID).
 */
interface OAIDApi {
    /**
     * Suspends, so call it from a coroutine; limit can be null apart from oaId.
     */
    suspend fun fetchOaId(): OAIDResult

    /**
     * @property oaId the id, null when the source has none
     * @property limit whether the user limited ad tracking
     */
    data class OAIDResult(val oaId: String?, val limit: Boolean?)
}
