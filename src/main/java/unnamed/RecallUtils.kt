package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.view.WindowManager
import com.hihonor.servicecore.utils.FrameworkUtils

/**
 * Only NameNotFoundException becomes false. A package removed for this user throws it because
 * flags are 0.
 */
object RecallUtils {
    /** True when [pkg] is installed for this user; a removed system app is not. */
    fun isAppInstalled(context: Context, pkg: String) = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Sets the window's display side mode through the vendor framework. */
    fun applyWindowFlag(lp: WindowManager.LayoutParams, mode: Int) = FrameworkUtils.setDisplaySideMode(lp, mode)
}
