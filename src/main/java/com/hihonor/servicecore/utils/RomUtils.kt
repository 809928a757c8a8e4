/*
 * Turns on a fixed activity component of the service-center package, but only when
 * DeviceUtils.magicApiLevel reaches ROM_LEVER_8. enableServiceCenterLauncher checks isRom8 and
 * hands off to enableLauncher, which writes the enabled state only when the component is not
 * already enabled and logs any exception instead of rethrowing it.
 */
package com.hihonor.servicecore.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object RomUtils {
    private const val TAG = "RomUtils"
    private const val ROM_LEVER_8 = 38
    private const val ENABLE_PACKAGE_SERVICE_CENTER = "com.hihonor.servicecenter"
    private const val ENABLE_CLASS_SERVICE_CENTER = "com.hihonor.servicecardcenter.activity.DesktopLauncherActivity"

    /**
     * Rom8激活负1屏
     */
    fun enableServiceCenterLauncher(context: Context?) {
        if (isRom8()) {
            Logger.i(TAG, "RomUtils enableServiceCenterLauncher")
            enableLauncher(context, ENABLE_PACKAGE_SERVICE_CENTER, ENABLE_CLASS_SERVICE_CENTER)
        } else {
            Logger.i(TAG, "RomUtils not need enableServiceCenterLauncher")
        }
    }

    fun enableLauncher(context: Context?, pkg: String, cls: String) {
        try {
            val component = ComponentName(pkg, cls)
            // A null context skips the call without logging, and reading the current state first
            // avoids a redundant write when the component is already enabled.
            if (context != null && context.packageManager.getComponentEnabledSetting(component)
                != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                val flag = PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                context.packageManager.setComponentEnabledSetting(component,
                    flag, PackageManager.DONT_KILL_APP)
                Logger.i(TAG, "RomUtils enableLauncher success")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "enableServiceCenterLauncher error = " + e.message)
        }
    }

    /**
     * Rom8以上
     */
    fun isRom8(): Boolean {
        return DeviceUtils.magicApiLevel >= ROM_LEVER_8
    }
}
