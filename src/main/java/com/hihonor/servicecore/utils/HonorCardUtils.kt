/*
 * Checks whether card widget providers and card apps are installed and usable, and whether
 * script-type cards meet the version needs of the QUICKENGINE_PACKAGE app. isWidgetAvailable is
 * the main entry: it may rewrite the package and class names with getCorrectPackageOrClassName,
 * then answers from a short-lived cache or asks PackageManager through checkWidgetExist. The cache
 * is kept in installedProviders and lastUpdateProvidersTime, which are shared state on this
 * object, and deleteAppProviders removes entries from it. jsCardFilter uses
 * jsCardPlatformVersionIsSatisfy, which reads the platform version through
 * getQuickEnginePlatformVersion. Each check reports its outcome as a FilterType value.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object HonorCardUtils {
    const val QUICKENGINE_PACKAGE: String = "com.hihonor.quickengine"
    const val JS_TYPE: String = "3"
    private const val TAG: String = "HonorCardUtils"
    /**
     * Holds "package/class" keys for providers already found Valid; it stays null until the first
     * uncached lookup creates it.
     */
    private var installedProviders: CopyOnWriteArrayList<String>? = null
    /**
     * Holds the elapsedRealtime value at the last cache reset, and only a reset moves it forward;
     * cache hits do not.
     */
    private var lastUpdateProvidersTime: Long = 0L
    /**
     * Sets the cache lifetime in milliseconds, which is compared against elapsedRealtime
     * differences.
     */
    private const val CACHE_TIME_LONG: Int = 10000

    const val PACKAGE_SERVICE_CENTER: String = "com.hihonor.servicecenter"
    const val NORMAL_WIDGET_PROVIDER: String = "com.hihonor.express.presentation.widget.ExpressNormalAppWidgetProvider"
    const val NORMAL_PROVIDER_NAME: String = "ExpressNormalAppWidgetProvider"
    private const val BIGGER_WIDGET_PROVIDER: String =
        "com.hihonor.express.presentation.widget.ExpressBiggerAppWidgetProvider"
    const val EXPRESS_WIDGET_PATH: String =
        "com.hihonor.servicecardcenter.feature.express.presentation.widget."

    /**
     * Returns -1 when the package or its metadata is missing, or when any exception is thrown.
     * When the metadata exists but has no "platformVersion" key, Bundle.getInt gives 0.
     */
    fun getQuickEnginePlatformVersion(context: Context): Long {
        var quickenginePlatformVersion: Long = -1
        try {
            quickenginePlatformVersion =
                context.packageManager?.getApplicationInfo(QUICKENGINE_PACKAGE, PackageManager.GET_META_DATA)?.metaData?.getInt("platformVersion")?.toLong()
                    ?: -1
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
        return quickenginePlatformVersion
    }

    /**
     * @param context: 上下文
     * @param packageName: 包名
     * @param className: 类名
     * @param getPackageName: 是否返回packageName
     */
    private fun getCorrectPackageOrClassName(context: Context, packageName: String, className: String, getPackageName: Boolean): String {
        // Only a PACKAGE_SERVICE_CENTER package with a class name containing EXPRESS_WIDGET_PATH
        // is rewritten; every other pair comes back unchanged.
        return if (packageName == PACKAGE_SERVICE_CENTER && className.contains(EXPRESS_WIDGET_PATH)) {
            // 该方法仅处理快递卡片对应的包名和类名
            if (getPackageName) {
                context.packageName
            } else {
                // Any class under EXPRESS_WIDGET_PATH whose name contains NORMAL_PROVIDER_NAME
                // maps to NORMAL_WIDGET_PROVIDER, and every other class there maps to
                // BIGGER_WIDGET_PROVIDER.
                if (className.contains(NORMAL_PROVIDER_NAME)) {
                    NORMAL_WIDGET_PROVIDER
                } else {
                    BIGGER_WIDGET_PROVIDER
                }
            }
        } else if (getPackageName) {
            // 其它类型的卡片，如果需要返回packageName，则返回原来的值
            packageName
        } else {
            // 其它类型的卡片，如果不需要返回packageName，则也需要返回原来的值
            className
        }
    }

    /**
     * The P requirement comes from longVersionCode. A package that is not installed makes
     * getPackageInfo throw NameNotFoundException out of this method. Checks run in this order:
     * receivers present, app enabled, version high enough, provider name found.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @Throws(PackageManager.NameNotFoundException::class)
    fun checkWidgetExist(context: Context, packageName: String?, providerName: String, versionCode: Long?): FilterType {
        if (packageName.isNullOrEmpty()) {
            return FilterType.NullOrEmptyPackageName
        }

        val packageManager = context.packageManager

            // Without GET_RECEIVERS, packageInfo.receivers would not be filled in.
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS)
            val receiverInfos = packageInfo.receivers
            // A package that declares no receivers is reported as AppNotExist before its enabled
            // state is looked at.
            if (receiverInfos == null) {
                Logger.i(TAG, "CardFilter isWidgetAvailable check -> no widget found!")
                return FilterType.AppNotExist
            }
            // 卡片的应用将状态置为false,在检测widget前先检测application状态
            if (!packageInfo.applicationInfo.enabled) {
                return FilterType.AppNotEnable
            }
        // A null versionCode skips the version check. For example, an installed longVersionCode of
        // 120 against a required 121 gives VersionCodeLow.
        if (versionCode == null || packageInfo.longVersionCode >= versionCode) {
            // Matches the fully qualified receiver name exactly.
            val widgetReceiver = receiverInfos.firstOrNull {
                it.name == providerName
            }
            return if (widgetReceiver != null) {
                FilterType.Valid
            } else {
                Logger.i(TAG, "CardFilter isWidgetAvailable widget provider not exist!")
                FilterType.ProviderNotExist
            }
        } else {
            Logger.i(TAG, "CardFilter isWidgetAvailable check -> version low!")
            return FilterType.VersionCodeLow
        }
    }

    /**
     * A cached key returns Valid at once. Otherwise the result comes from checkWidgetExist, and
     * only Valid results are added to the cache. An empty package or provider name returns
     * NullOrEmptyPackageName in both cases.
     */
    @SuppressLint("NewApi")
    fun isWidgetAvailable(
        context: Context,
        packageName: String?,
        providerName: String?,
        versionCode: Long? = null,
        refreshCache: Boolean = false,
        isSupportHiBoardExpress: Boolean = false,
    ): FilterType {

            if (packageName.isNullOrEmpty() || providerName.isNullOrEmpty()) {
                Logger.i(TAG, "CardFilter isWidgetAvailable false, packageName:$packageName, providerName:$providerName")
            } else {
                val isWidgetAvailable: FilterType
                var newPkgName = packageName
                var newClassName = providerName
                // With the flag set, the lookup and the cache key both use the rewritten names.
                if (isSupportHiBoardExpress) {
                    newPkgName = getCorrectPackageOrClassName(context, packageName, providerName, true)
                    newClassName = getCorrectPackageOrClassName(context, packageName, providerName, false)
                }
                val i = SystemClock.elapsedRealtime()
                val temp = i - lastUpdateProvidersTime
                // Example: last reset at 50000 and now at 58000 gives 8000, so the cache is used;
                // now at 61000 gives 11000, so the cache is reset. refreshCache forces the reset.
                if (installedProviders != null && temp <= CACHE_TIME_LONG && !refreshCache) {
                    // A miss inside the cache window does not return; it falls through to the
                    // PackageManager check below.
                    if (installedProviders?.contains(newPkgName + File.separator + newClassName) == true) {
                        Logger.i(TAG, "CardFilter isWidgetAvailable cached hit $newClassName!")
                        return FilterType.Valid
                    }
                } else {
                    // Empties the existing list, or creates it on first use, and then restarts the
                    // window.
                    installedProviders?.clear()
                        ?: run {
                            installedProviders = CopyOnWriteArrayList()
                        }
                    lastUpdateProvidersTime = SystemClock.elapsedRealtime()
                }
                // Any exception, including NameNotFoundException for a missing package, becomes
                // Invalid.
                isWidgetAvailable = try {
                    checkWidgetExist(context, newPkgName, newClassName, versionCode)
                } catch (e: Exception) {
                    Logger.e(TAG, "CardFilter isWidgetAvailable false: $newClassName not found, versionCode:$versionCode ")
                    FilterType.Invalid
                }

                // Negative results are never cached, so a failed provider is checked again on
                // every call.
                if (isWidgetAvailable == FilterType.Valid) {
                    installedProviders?.add(newPkgName + File.separator + newClassName)
                }

                return isWidgetAvailable
            }
        // Reached only from the empty-name branch, because the other branch always returns.
        return FilterType.NullOrEmptyPackageName
    }

    /**
     * Flag 0 is used because only the version is read. Exceptions other than NameNotFoundException
     * are not caught here.
     */
    @SuppressLint("NewApi")
    fun isExistOfApp(context: Context?, packageName: String?, versionCode: Long? = null): Boolean {
        if (packageName.isNullOrEmpty() || context == null) {
            Logger.i(TAG, "CardFilter isExistOfApp, $packageName not found")
            return false
        }

        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // A null versionCode means that being installed is enough.
            return versionCode == null || packageInfo.longVersionCode >= versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, "CardFilter isExistOfApp, $packageName not found")
            return false
        }
    }

    /**
     * Called with a removed package name so that its stale cache entries no longer report Valid.
     */
    fun deleteAppProviders(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            Logger.i(TAG, "PACKAGE REMOVED deleteAppProviders packageName is null or empty")
            return
        }
        // Keys start with the package name, so this prefix match drops every provider cached for
        // it.
        installedProviders?.removeIf { it.startsWith(packageName) }
    }

    /**
     * The checks run in a fixed order and the first failure is the one reported, so a card failing
     * both the platform and type checks yields MinVersion.
     */
    fun jsCardFilter(context: Context, cardMinPlatformVersion: Long?, type: String, appPkgName: String?, appMinVersion: String?, showUrl: String?): FilterType {
        if (!jsCardPlatformVersionIsSatisfy(context, cardMinPlatformVersion)) {
            return FilterType.MinVersion
        }
        if (type != JS_TYPE) {
            return FilterType.WrongType
        }
        if (appPkgName.isNullOrEmpty()) {
            return FilterType.NullOrEmptyPackageName
        }
        if (appMinVersion.isNullOrEmpty()) {
            return FilterType.NullOrEmptyVersionCode
        }

        if (showUrl.isNullOrEmpty()) {
            return FilterType.NullOrEmptyShowUrl
        }
        return FilterType.Valid
    }

    /**
     * Example: a card minimum of 1100 against engine 1090 gives false, and against 1100 gives
     * true.
     */
    fun jsCardPlatformVersionIsSatisfy(context: Context, cardMinPlatformVersion: Long?): Boolean {
        if (cardMinPlatformVersion == null) {
            return true
        }

        val quickenginePlatformVersion = getQuickEnginePlatformVersion(context)
        // An unknown engine version (-1) does not block the card. A version of 0 is still
        // compared.
        if (quickenginePlatformVersion == -1L) {
            return true
        }

        return cardMinPlatformVersion <= quickenginePlatformVersion
    }

    /**
     * Lists the outcomes returned by the card and widget checks above; only Valid means the item
     * may be shown.
     */
    enum class FilterType {
        Valid,
        Invalid,
        MinVersion,
        WrongType,
        NullOrEmptyPackageName,
        NullOrEmptyVersionCode,
        NullOrEmptyShowUrl,
        AppNotExist,
        AppNotEnable,
        VersionCodeLow,
        ProviderNotExist,
    }
}
