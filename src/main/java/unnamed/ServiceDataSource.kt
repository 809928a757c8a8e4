package unnamed

/**
 * Source of service data that is asked for results by request source and error code.
 */
interface ServiceDataSource {

    fun isReady(): Boolean
    var lastResult: AdData?

    suspend fun requestData(
        reqSource: String,
        errorCode: String?,
    ): AdData
}
