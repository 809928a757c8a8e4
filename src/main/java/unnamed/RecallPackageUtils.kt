package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.hihonor.android.content.pm.SystemAppRestorer
import java.io.File

/**
 * A removed system app as the package manager still lists it (MATCH_UNINSTALLED_PACKAGES), found
 * by the folder of its APK, and its restore by the framework.
 */
object RecallPackageUtils {
    /**
     * The first package whose APK lies inside path wins. The trailing "/" stops
     * "/system/priv-app/Foo" from matching "/system/priv-app/Foo2/Foo2.apk".
     */
    private fun removedApp(context: Context, path: String): PackageInfo? = context.packageManager
        .getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES or PackageManager.GET_META_DATA)
        .firstOrNull { it.applicationInfo?.sourceDir?.startsWith("$path/") == true }

    /** The folder of [pkg]'s system APK when the package manager still knows the app, else null. */
    fun getFallbackPackage(context: Context, pkg: String): String? = try {
        // Only a system app gives a folder. For "/system/priv-app/Foo/Foo.apk" it returns
        // "/system/priv-app/Foo". Non-system or unknown packages give null.
        context.packageManager.getApplicationInfo(pkg, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            .takeIf { it.flags and ApplicationInfo.FLAG_SYSTEM != 0 }?.sourceDir?.let { File(it).parent }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun getAppMetaData(context: Context, path: String): Bundle? = removedApp(context, path)?.applicationInfo?.metaData

    /**
     * Null when no package's APK lies under path. Otherwise it is the icon the package manager
     * loads.
     */
    fun getIconPath(context: Context, path: String): Drawable? =
        removedApp(context, path)?.applicationInfo?.loadIcon(context.packageManager)

    /** Has the framework restore the removed system app in [path]; true once it is installed again. */
    fun isAppInstalled(path: String) = SystemAppRestorer.restore(path)
}
