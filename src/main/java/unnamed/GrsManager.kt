/*
 * Resolves the service URL for a GrsRequestInfo by walking the cached AppInfo tree: app by
 * appName, then service by serviceName, country by countryCode and root by rootName, returning
 * that root's sdkUrl. Construction first makes sure the app and virtual-app initializers have an
 * instance. At any missing level, the branch asks GrsUrlFallback for an app-key URL and uses the
 * file-based URL only if that is null. It also calls cacheUrlForRequest, which fetches a URL
 * through GrsUserCase and writes it into GrsCacheManager in the background, so only later calls
 * benefit.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.grs.domain.model.AppInfo
import com.hihonor.servicecore.grs.domain.model.CountryInfo
import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.grs.domain.model.RootInfo
import com.hihonor.servicecore.grs.domain.model.ServiceInfo
import com.hihonor.servicecore.grs.domain.usecase.GrsUserCase
import com.hihonor.servicecore.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GrsManager(
    private val context: Context,
    private val appName: String? = null,
    private val virtualAppName: String? = null
) {

    /**
     * Built on the first cacheUrlForRequest call with GrsDefaultConfig; a resolve that finds every
     * level in the cache never creates it.
     */
    private val grsUserCase by lazy {
        GrsUserCase(GrsDefaultConfig())
    }

    /**
     * Runs on construction, before resolveUrl can be called; an existing cache is left alone and
     * only a null cache leads to getInstance.
     */
    init {
        GrsAppInitializer.instance.getCache().apply {
            if (this == null) {
                GrsAppInitializer.instance.getInstance(context, appName)
                LogUtils.i("%s grsInit getInstance is null", "grs_log_console")
            } else {
                LogUtils.d("%s grsInit getInstance is not null", "grs_log_console")
            }
        }

        GrsVirtualAppInitializer.instance.getCache().apply {
            // The virtual-app initializer is created only when its cache is null and
            // virtualAppName is non-blank; every other case, including a null cache with a blank
            // name, takes the debug-log branch.
            if (this == null && !virtualAppName.isNullOrBlank()) {
                GrsVirtualAppInitializer.instance.getInstance(context)
                LogUtils.i("%s GrsVirtuallyInit getInstance is null", "grs_log_console")
            }else {
                LogUtils.d("%s GrsVirtuallyInit getInstance is not null", "grs_log_console")
            }
        }
    }

    /**
     * Returns the cached sdkUrl, a fallback URL that may be null, or an empty string when an
     * exception is thrown. Example: app a and service s are cached but s has no entry for country
     * CN, so resolveRootUrl takes its fallback branch.
     */
    fun resolveUrl(grsRequestInfo: GrsRequestInfo): String? {
        try {
            val appBean: AppInfo? = GrsCacheManager.getInstance().getCache()[grsRequestInfo.appName]

            if (appBean == null) {
                LogUtils.d("%s GrsManagerService---------->appBean is null", "grs_log_console")
                // 兜底处理
                val urlForAppKey: String? = GrsUrlFallback(context).getUrlForApp(
                    grsRequestInfo.appName,
                    grsRequestInfo.serviceName,
                    grsRequestInfo.countryCode,
                    grsRequestInfo.rootName
                )
                // Blocks on the synchronous fetch, but its cache write may land after this method
                // returns.
                cacheUrlForRequest(context, grsRequestInfo)

                // The file lookup runs only when the app-key lookup gives null, and may itself
                // give null.
                return urlForAppKey ?: GrsUrlFallback(context).getUrlFromFile(
                    grsRequestInfo.serviceName,
                    grsRequestInfo.countryCode,
                    grsRequestInfo.rootName,
                    grsRequestInfo.filePath
                )
            }

            // The first service with an equal serviceName wins; a null service list counts as no
            // match.
            val serviceBean: ServiceInfo? = appBean.service?.find { serviceInfo ->
                grsRequestInfo.serviceName == serviceInfo.serviceName
            }

            if (serviceBean == null) {
                LogUtils.d("%s GrsManagerService---------->serviceBean is null", "grs_log_console")
                // 兜底处理
                val urlForAppKey: String? = GrsUrlFallback(context).getUrlForApp(
                    grsRequestInfo.appName,
                    grsRequestInfo.serviceName,
                    grsRequestInfo.countryCode,
                    grsRequestInfo.rootName
                )
                cacheUrlForRequest(context, grsRequestInfo)
                return urlForAppKey ?: GrsUrlFallback(context).getUrlFromFile(
                    grsRequestInfo.serviceName,
                    grsRequestInfo.countryCode,
                    grsRequestInfo.rootName,
                    grsRequestInfo.filePath
                )
            }

            val countryBean: CountryInfo? = serviceBean.countryBean?.find { countryInfo ->
                grsRequestInfo.countryCode == countryInfo.country
            }

            // A null country is passed on as is; resolveRootUrl owns that fallback.
            return resolveRootUrl(countryBean, grsRequestInfo)

        } catch (e: Exception) {
            LogUtils.e("%s GrsManagerService exception:" + e.message + ", GRS_LOG_CONSOLE")
            return ""
        }
    }

    private fun resolveRootUrl(
        countryBean: CountryInfo?,
        grsRequestInfo: GrsRequestInfo
    ): String? {
        if (countryBean == null) {
            LogUtils.d("%s GrsManagerService---------->countryBean is null", "grs_log_console")
            // 兜底处理
            val urlForAppKey: String? = GrsUrlFallback(context).getUrlForApp(
                grsRequestInfo.appName,
                grsRequestInfo.serviceName,
                grsRequestInfo.countryCode,
                grsRequestInfo.rootName
            )
            cacheUrlForRequest(context, grsRequestInfo)
            return urlForAppKey ?: GrsUrlFallback(context).getUrlFromFile(
                grsRequestInfo.serviceName,
                grsRequestInfo.countryCode,
                grsRequestInfo.rootName,
                grsRequestInfo.filePath
            )
        }
        val rootBean: RootInfo? = countryBean.rootInfo?.find { rootInfo ->
            rootInfo.root == grsRequestInfo.rootName
        }

        return resolveSdkUrl(rootBean, grsRequestInfo)
    }

    private fun resolveSdkUrl(
        rootBean: RootInfo?,
        grsRequestInfo: GrsRequestInfo
    ): String? {
        // Same fallback and cache refresh as in resolveUrl, for a country that lacks the requested
        // root.
        if (rootBean == null) {
            LogUtils.d("%s GrsManagerService---------->rootInfo is null", "grs_log_console")
            // 兜底处理
            val urlForAppKey: String? = GrsUrlFallback(context).getUrlForApp(
                grsRequestInfo.appName,
                grsRequestInfo.serviceName,
                grsRequestInfo.countryCode,
                grsRequestInfo.rootName
            )
            cacheUrlForRequest(context, grsRequestInfo)
            return urlForAppKey ?: GrsUrlFallback(context).getUrlFromFile(
                grsRequestInfo.serviceName,
                grsRequestInfo.countryCode,
                grsRequestInfo.rootName,
                grsRequestInfo.filePath
            )
        }

        LogUtils.d(
            "%s GrsManagerService---------->get cache success,url is:%s", "grs_log_console", rootBean.sdkUrl
        )

        // A matched root with a null sdkUrl yields an empty string, not null, and triggers no
        // fallback.
        return rootBean.sdkUrl ?: ""
    }

    /**
     * The fetched URL is stored on info before the launch so updateCache receives it; info.sdkUrl
     * is overwritten even with null, but the cache is updated only for a non-null URL, and the
     * coroutine is not awaited.
     */
    private fun cacheUrlForRequest(context: Context, info: GrsRequestInfo) {
        LogUtils.d("%s getUrlForCache serviceName=" + info.serviceName + ",root=" + info.rootName, "grs_log_console")
        val syncSdkUrl = grsUserCase.getSyncSdkUrl(info.appName, info.serviceName, info.rootName)
        LogUtils.d("%s getUrlForCache serviceName=" + info.serviceName + ",root=" + info.rootName + " url=" + syncSdkUrl, "grs_log_console")
        info.sdkUrl = syncSdkUrl
        CoroutineScope(Dispatchers.IO).launch {
            if (syncSdkUrl != null) {
                GrsCacheManager.getInstance().updateCache(context, info)
            }
        }

    }
}
