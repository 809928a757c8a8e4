/*
 * Decides whether widget exposure is enabled, which requires both the launcher package's metadata
 * flag and the HOS business value to be true. The check runs once, using the application context
 * on the first call, and the result is kept for the rest of the process. Later package or setting
 * changes are therefore not seen.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.hihonor.hos.utils.HosGetMetaDataUtil
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.application

object WidgetExposureChecker {

    private val widgetExposureSupplier: Boolean by lazy {
        checkWidgetExposure(application)
    }

    private fun checkWidgetExposure(context: Context): Boolean {
        try {
            // A missing launcher package is caught; absent metadata counts as unsupported.
            val metaData = context.packageManager
                .getApplicationInfo("com.hihonor.android.launcher", PackageManager.GET_META_DATA)
                .metaData
            val featureEnableLauncher =
                metaData?.getBoolean("supportWidgetExposure", false) ?: false
            // A null or false value from HOS counts as off.
            val featureEnableHos =
                HosGetMetaDataUtil.INSTANCE.getSupportBizValue(
                    context,
                    "supportWidgetExposure"
                ) == true
            Logger.i(
                "ExposureRealTimeWidgetProvider:",
                "feature enable launcher: %s, Hos: %s",
                featureEnableLauncher,
                featureEnableHos
            )
            // For example, the launcher flag true with HOS null gives false.
            return featureEnableLauncher && featureEnableHos
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e("ExposureRealTimeWidgetProvider:", "check widget exposure failed.")
            return false
        }
    }

    fun isWidgetExposureEnabled(): Boolean = widgetExposureSupplier
}
