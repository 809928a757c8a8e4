/*
 * Decides whether a device still needs its first-boot setup flow, and adds immersive full-screen
 * system UI flags to a window. needsSetupGuide reads the provisioned setting, then asks the
 * package manager whether any of three setup packages declares a HOME activity, stopping at the
 * first hit.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.Window

/**
 * 设备初始化相关工具类
 */
object DeviceSetupUtils {

    // 默认UI标志：沉浸式粘性 + 隐藏导航栏 + 全屏布局
    @SuppressLint("InlinedApi")
    @JvmField
    val defaultSystemUiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    /**
     * 设置系统UI标志
     */
    fun setSystemUiFlags(window: Window, flags: Int) {
        window.attributes.apply {
            // Flags are OR-ed into the current value, so bits already set are kept and none are
            // cleared.
            systemUiVisibility = flags or systemUiVisibility
        }.also {
            // Writing the attributes back is what makes the window apply the change; editing the
            // returned object alone does not.
            window.attributes = it
        }
    }

    /**
     * 判断是否需要显示引导页
     * 设备未完成开机配置，或存在开机引导/设置向导桌面时返回 true
     */
    fun needsSetupGuide(context: Context): Boolean {
        // 第一步：设备尚未完成开机配置，需要显示引导页
        if (!isDeviceProvisioned(context)) {
            return true
        }

        // 第二步：检查开机引导桌面
        if (hasHomeActivity(context, "com.hihonor.hwstartupguide")) {
            // Order only affects cost: the first match returns true and the later queries are
            // skipped.
            return true
        }

        // 第三步：检查另一包名的开机引导桌面
        if (hasHomeActivity(context, "com.hihonor.hnstartupguide")) {
            return true
        }

        // 第四步：检查Google设置向导
        if (hasSetupWizard(context)) {
            return true
        }

        // 所有检测均不满足：无需显示引导页
        return false
    }

    /**
     * 检查指定包名是否提供默认Home桌面
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun hasHomeActivity(context: Context, modelPackageName: String): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setPackage(modelPackageName)

        // A non-empty result means the package declares an activity matching MAIN with HOME and
        // DEFAULT; an absent package gives an empty list and so false.
        val list = context.packageManager.queryIntentActivities(intent, 0)
        return list.isNotEmpty()
    }

    /**
     * 检查Google设置向导是否提供默认Home桌面
     * 包名：com.google.android.setupwizard
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun hasSetupWizard(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setPackage("com.google.android.setupwizard")

        val list = context.packageManager.queryIntentActivities(intent, 0)
        return list.isNotEmpty()
    }

    /**
     * 设置默认系统UI标志，window 为空时不处理
     */
    fun applyDefaultSystemUiFlags(window: Window?) {
        if (window == null) return
        setSystemUiFlags(window, defaultSystemUiFlags)
    }

    /**
     * 判断设备是否已完成开机配置
     */
    fun isDeviceProvisioned(context: Context): Boolean {
        // A missing setting falls back to 0, so the device counts as not provisioned and
        // needsSetupGuide returns true.
        return Settings.Global.getInt(
            context.contentResolver,
            "device_provisioned",
            0
        ) == 1
    }
}
