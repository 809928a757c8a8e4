/*
 * Checks whether apps are present on the device. isExistOfApp looks up an installed package and
 * compares its version. isRecallApp asks a platform class, loaded by reflection, for a list of
 * archive paths and matches their package names against a given one. Both return false when inputs
 * are missing or the package or list cannot be found.
 */
package com.hihonor.hos.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Method
import unnamed.StringUtils

object CardFilter {

    /**
     * 通过包名判断是否存在该app
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun isExistOfApp(context: Context?, packageName: String?, versionCode: Long?): Boolean {
        if (packageName.isNullOrEmpty() || context == null) {
            HosErrorLogger.debug(
                "CardFilter isExistOfApp, $packageName not found"
            )
            return false
        }
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            HosErrorLogger.info(
                "CardFilter isExistOfApp, $packageName found"
            )
            // A null versionCode accepts any installed version; otherwise installed 120 against
            // required 100 returns true, while 90 falls through to false.
            versionCode ?: return true
            if (packageInfo.longVersionCode >= versionCode) return true
        } catch (e: PackageManager.NameNotFoundException) {
            HosErrorLogger.error(
                "CardFilter isExistOfApp, $packageName not found"
            )
        }
        return false
    }

    /**
     * 查询是否安装了异常召回app
     */
    @JvmStatic
    fun isRecallApp(context: Context?, pkg: String?): Boolean {
        val paths = try {
            val cls: Class<*> = Class.forName("com.hihonor.android.app.PackageManagerEx")
            val method: Method? = cls.getMethod("getScanInstallList")
            (if (method != null) method.invoke(cls) else null) as List<String>
        } catch (e: ClassNotFoundException) {
            HosErrorLogger.error(
                "getScanInstallList," + e.message.orEmpty()
            )
            null
        } catch (th: Throwable) {
            HosErrorLogger.error(
                "getScanInstallList," + th.message.orEmpty()
            )
            null
        }
        HosErrorLogger.info(
            "isRecallApp paths: $paths"
        )
        if (paths.isNullOrEmpty()) {
            return false
        }
        val packageManager = context?.packageManager ?: return false
        for (path in paths) {
            //paths 包含这些事无效缓存，不进行校验
            if (StringUtils.isInvalidPath(path))  {
                // The first invalid path ends the whole search with false, so later paths are not
                // checked.
                return false
            }

            // The package name is read from the archive file itself, and an archive that cannot be
            // parsed gives null and does not match.
            val apkPackageInfo = packageManager.getPackageArchiveInfo(path, 0)
            if (pkg == apkPackageInfo?.packageName) {
                return true
            }
        }
        return false
    }

}
