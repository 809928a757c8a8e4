package unnamed

/**
 * The app configuration as the DI graph provides it: values from the cloud and their refresh.
 */
interface WorkerProvider {
    /**
     * The whole config as JSON text; it may be null.
     */
    fun getConfigJson(): String?

    fun getValue(key: String): String

    suspend fun fetchConfig(): List<*>?
}
