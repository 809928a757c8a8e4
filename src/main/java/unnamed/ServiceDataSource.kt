package unnamed

/**
 * Source of service data that is asked for results by path and params.
 */
interface ServiceDataSource {

    val isReady: Boolean
    val session: ServiceResult

    suspend fun requestData(
        path: String,
        params: String,
    ): ServiceResult
}
