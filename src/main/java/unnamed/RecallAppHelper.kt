package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.hihonor.servicecore.recall.R
import com.hihonor.servicecore.recall.anno.RecallPackages

/**
 * The system apps the recall knows where to find, and the texts of its dialog and toasts.
 */
object RecallAppHelper {
    /** Recallable package to the folder its removed system APK sits in. */
    private val recallPaths = mapOf(RecallPackages.SERVICE_CARD_CENTER to "/system/priv-app/ServiceCenter")

    /**
     * Null when pkg has no entry. startRecall then tries the app's own system folder instead.
     */
    fun getRecallPath(pkg: String): String? = recallPaths[pkg]

    /**
     * Exact string match against the listed folders. A folder from getFallbackPackage counts only
     * when it equals one of them.
     */
    fun isSupported(path: String) = path in recallPaths.values

    /** The app's label as the package manager keeps it for the removed app, else the package name. */
    fun getAppName(context: Context, pkg: String, path: String): String = try {
        val pm = context.packageManager
        // MATCH_UNINSTALLED_PACKAGES lets the lookup still find an app removed for this user.
        pm.getApplicationInfo(pkg, PackageManager.MATCH_UNINSTALLED_PACKAGES).loadLabel(pm).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        pkg
    }

    /**
     * pkg and scene are not used. The text depends only on appName.
     */
    fun getRecallText(context: Context, pkg: String, scene: String?, appName: String): String =
        context.getString(R.string.recall_dialog_content, appName)

    fun getRecallToastText(context: Context, appName: String): String =
        context.getString(R.string.recall_dialog_fail, appName)
}
