/*
 * Reports whether night mode is on, either from a Context's resource configuration or from a
 * system setting. Both checks mask the night bits of a uiMode value and compare them with
 * UI_MODE_NIGHT_YES.
 */
package com.hihonor.servicecore.utils

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

/**
 * UI显示模式相关工具类
 */
object UiModeUtils {
    private const val TAG = "UiModeUtils"

    /**
     * 系统设置中当前UI模式的键名
     */
    const val GLOBAL_CURRENT_UIMODE = "global_current_uimode"

    /**
     * @Description: 判断当前是否为黑暗模式
     */
    fun isDarkMode(context: Context): Boolean {
        val cfg = context.resources?.configuration
        // If resources or the configuration is null, the left side is null, which never equals
        // UI_MODE_NIGHT_YES, so the result is false.
        val isDarkMode: Boolean =
            (cfg?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) ==
                    Configuration.UI_MODE_NIGHT_YES
        Logger.i(TAG, "isDarkMode: $isDarkMode")
        return isDarkMode
    }

    /**
     * @Description: 从系统配置中判断当前模式是否为黑暗模式
     */
    fun isDarkModeFromSystem(): Boolean {
        val cfg = Settings.System.getInt(
            serviceCoreGlobalContext.contentResolver, GLOBAL_CURRENT_UIMODE, 0
        )
        // For example, a stored value of 0x21 masked with 0x30 gives 0x20, which is
        // UI_MODE_NIGHT_YES, so the result is true; a missing setting reads as 0 and gives false.
        val isDarkModeFromSystem: Boolean = (cfg and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        Logger.i(TAG, "isDarkModeFromSystem: $isDarkModeFromSystem")
        return isDarkModeFromSystem
    }
}
