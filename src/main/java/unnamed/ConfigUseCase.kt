package unnamed

/**
 * Reads the cloud configuration and fetches it again through the repository.
 */
class ConfigUseCase(private val repository: ConfigSource) : WorkerProvider {
    /** The request throttling rules: the value of the "rag_limit" configuration. */
    override fun getConfigJson(): String? = ConfigCache.get("rag_limit")

    /**
     * A missing key gives an empty string, never null.
     */
    override fun getValue(key: String): String = ConfigCache.get(key).orEmpty()

    /**
     * Fetches only; ConfigCache is not updated here.
     */
    override suspend fun fetchConfig() = repository.getAppConfig()
}
