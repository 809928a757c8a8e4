package unnamed

import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.utils.getApplication

/**
 * The configuration values last fetched from the cloud, as AppConfigRepository saved them.
 */
object ConfigCache {
    private var configs: Map<String, Any?>? = null

    fun updateConfigs(values: Map<String, Any?>) {
        // Copied, so the caller's later edits to its map do not show here.
        configs = HashMap(values)
    }

    fun get(key: String): String? {
        // Loaded from storage once, even when empty, until updateConfigs replaces it.
        val values = configs ?: SPUtils.getAll(getApplication(), "APP_CONFIG_FILE").orEmpty().also { configs = it }
        return values[key]?.toString()
    }
}
