package unnamed

/**
 * Reads the cloud configuration and fetches it again through the repository.
 */
class ConfigUseCase(private val repository: ConfigRepository) {
    /** The request throttling rules: the value of the "rag_limit" configuration. */
    fun getConfigJson(): String? = ConfigCache.get("rag_limit")

    fun getValue(key: String): String = ConfigCache.get(key).orEmpty()

    suspend fun fetchConfig() = repository.getAppConfig()
}
