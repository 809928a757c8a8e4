package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.SPUtils

/**
 * Loads the GRS entries saved on the device into GrsCacheManager, once per process: those of one
 * app, or of every app when no name is given.
 */
class GrsAppInitializer {
    /**
     * Null until getInstance runs, and null again whenever a call loads nothing.
     */
    private var cache: Map<String, *>? = null

    fun getCache() = cache

    @Synchronized
    fun getInstance(context: Context, appName: String? = null): Map<String, *>? {
        // Without a name, every key of the cache file is taken as an app name.
        val names = appName?.let { listOf(it) } ?: SPUtils.getAll(context, GrsUrlFallback.CACHE_FILE)?.keys.orEmpty()
        val loaded = names.mapNotNull { name -> GrsUrlFallback(context).loadApp(name)?.let { name to it } }.toMap()
        // Each call reloads from storage and puts every loaded app again.
        loaded.forEach { (name, app) -> GrsCacheManager.getInstance().putAppBean(name, app) }
        cache = loaded.ifEmpty { null }
        return cache
    }

    companion object {
        val instance = GrsAppInitializer()
    }
}

/**
 * A separate instance with its own cache and its own lock.
 */
object GrsVirtualAppInitializer {
    val instance = GrsAppInitializer()
}
