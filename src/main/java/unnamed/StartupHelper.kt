package unnamed

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.startup.InitializationProvider
import com.hihonor.servicecore.utils.Logger

/**
 * Starts the app's startup initializers: the androidx.startup entries of the manifest's
 * InitializationProvider, which is disabled so that they run only once the user has agreed. Each
 * runs at most once.
 */
object StartupHelper {
    fun start() {
        val app = AppContainer.app
        val metaData = try {
            // The provider is disabled, so without MATCH_DISABLED_COMPONENTS it would not be
            // found.
            app.packageManager.getProviderInfo(
                ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA or PackageManager.MATCH_DISABLED_COMPONENTS
            ).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            // No provider or no meta-data: nothing is started.
            null
        } ?: return
        // Only entries whose value is "androidx.startup" count; each key is the initializer's
        // class name, loaded by reflection.
        metaData.keySet().filter { metaData.getString(it) == "androidx.startup" }.forEach {
            Logger.i("StartupHelper->start $it")
            @Suppress("UNCHECKED_CAST")
            AppInitializer.getInstance(app).initializeComponent(Class.forName(it) as Class<out Initializer<Any?>>)
        }
    }

    fun onAgreed() = start()
}
