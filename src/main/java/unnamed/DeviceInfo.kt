package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.AppUtils

/**
 * What this device offers the widgets: the daily video app, the bitmap memory a widget may use.
 */
object DeviceInfo {
    /** The daily video app of the card configuration is installed at its minimum version or later. */
    fun isDailyVideoSupported(): Boolean {
        // No configuration yet means unsupported.
        val config = DailyVideoManager.dailyVideoConfig ?: return false
        // optString reads a missing key as an empty string, passed on to isExistOfPackage
        // unchanged.
        return AppUtils.isExistOfPackage(config.optString("appPkgName"), config.optString("appMinVersion"))
    }

    /** The bitmap bytes one RemoteViews may carry: the screen filled 1.5 times in ARGB_8888. */
    fun getMemoryLimit(context: Context): Int {
        val metrics = context.resources.displayMetrics
        // Example: 1080 × 2400 pixels × 4 bytes × 1.5 = 15,552,000 bytes.
        return (metrics.widthPixels * metrics.heightPixels * 4 * 1.5).toInt()
    }

    fun getSimCountryIso(context: Context) = CountryCodeResolver.resolveCountryCode(context)

    /** Whether the stored daily videos still stand for the cloud's; cleared once its list arrived. */
    val cacheStore = CacheSwitch()

    class CacheSwitch {
        // Volatile, so a change made on one thread is seen on the others.
        @Volatile
        var isEnabled = true
    }
}
