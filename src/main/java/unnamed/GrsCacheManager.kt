/*
 * Keeps a process-wide, in-memory tree of app → service → country → root URL entries and mirrors
 * each app's subtree to shared preferences as JSON. updateCache is the entry point. Under a fair
 * lock it builds the chain for one request, finds the shallowest level missing from the cache, and
 * hands that level to putAppBean, putServiceBean, putCountryBean or putRootInfoBean to graft it
 * in. It then serializes the app's entry with toAppJson and saves it unless GrsUrlFallback already
 * reports the same URL locally. The put methods take no lock themselves, and cacheMap and getCache
 * give callers the same map directly.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.grs.domain.model.AppInfo
import com.hihonor.servicecore.grs.domain.model.CountryInfo
import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.grs.domain.model.RootInfo
import com.hihonor.servicecore.grs.domain.model.ServiceInfo
import com.hihonor.servicecore.grs.domain.model.toAppJson
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.SPUtils
import java.util.concurrent.locks.ReentrantLock

class GrsCacheManager {
    /**
     * Created on first access and then shared by getCache, updateCache and every put method. Keys
     * are app names taken from GrsRequestInfo.appName.
     */
    val cacheMap: MutableMap<String, AppInfo> by lazy {
        mutableMapOf()
    }
    /**
     * Fair mode grants the lock to waiting threads in arrival order. Only updateCache acquires it.
     */
    private val lock = ReentrantLock(true)

    companion object {
        fun getInstance(): GrsCacheManager {
            return Holder.instance
        }
    }

    fun getCache(): MutableMap<String, AppInfo> {
        return cacheMap
    }

    /**
     * The instance is created when Holder is first initialized, which is the first getInstance
     * call. JVM class initialization makes that creation happen once even with concurrent callers.
     */
    private object Holder {
        val instance = GrsCacheManager()
    }

    /**
     * Takes the fair lock before touching cacheMap so concurrent updates are applied one at a
     * time. The unlock sits in a finally block, so it runs whether or not the steps before it
     * succeed.
     */
    fun updateCache(context: Context, grsRequestInfo: GrsRequestInfo) {
        try {
            LogUtils.i("%s GrsManagerService---------->setValueInCache", "grs_log_console")
            lock.lock()
            LogUtils.d("%s GrsManagerService---------->setValueInCache reentrantLock", "grs_log_console")
            //设置value
            val countryBeanList = mutableListOf<CountryInfo>()
            val rootInfoList = mutableListOf<RootInfo>()
            // Read before any change, so it reflects the cache as it stood when this request
            // arrived.
            val preRequestAppInfo = getCache()[grsRequestInfo.appName]//用来判断之前是不是同一个app

            // The objects built below form a single-branch chain for this request: one RootInfo
            // inside one CountryInfo inside one ServiceInfo inside a fresh AppInfo. Each put
            // method grafts whichever level is missing.
            val rootInfo = RootInfo(grsRequestInfo.sdkUrl, grsRequestInfo.rootName)
            rootInfoList.add(rootInfo)

            val countryInfo = CountryInfo(grsRequestInfo.countryCode, rootInfoList)
            countryBeanList.add(countryInfo)

            val serviceInfo = ServiceInfo(grsRequestInfo.serviceName, countryBeanList)

            // Whichever branch of the null check runs, the new AppInfo ends up with serviceInfo in
            // its service list. It is stored only when the app is not cached yet.
            val appFromService = AppInfo().apply {
                this.appName = grsRequestInfo.appName
                if (this.service != null) {
                    this.service?.add(serviceInfo)
                } else {
                    this.service = mutableListOf(serviceInfo)
                }
            }

            // Each lookup takes the first match by name and yields null whenever the level above
            // is null, so the chain below selects the shallowest missing level. Example: app A is
            // cached with service S for country CN only, and a request comes for country US. Then
            // preServiceInfo is non-null and preCountryInfo is null, so putCountryBean adds
            // CountryInfo(US, [RootInfo]) under S.
            val preServiceInfo =
                preRequestAppInfo?.service?.firstOrNull { it.serviceName == grsRequestInfo.serviceName }
            val preCountryInfo =
                preServiceInfo?.countryBean?.firstOrNull { it.country == grsRequestInfo.countryCode }
            val preRootInfo =
                preCountryInfo?.rootInfo?.firstOrNull { it.root == grsRequestInfo.rootName }

            if (preRequestAppInfo == null) {
                //1.之前是新的app，则直接设置
                this.putAppBean(grsRequestInfo.appName, appFromService)
            } else if (preServiceInfo == null) {
                //2.如果cache中原来的service是空的话，这个服务是新增
                putServiceBean(grsRequestInfo.appName, serviceInfo)
            } else if (preCountryInfo == null) {
                //3.同服务名，新增的的国家
                putCountryBean(
                    grsRequestInfo.appName,
                    grsRequestInfo.serviceName,
                    countryInfo
                )
            } else if (preRootInfo == null) {
                // Reached when app, service and country exist but this root name does not. When
                // the root name is also present, no branch runs and the cached URL is left as it
                // was, even if sdkUrl differs.
                putRootInfoBean(
                    grsRequestInfo.appName,
                    grsRequestInfo.serviceName,
                    rootInfo,
                    grsRequestInfo.countryCode,
                    grsRequestInfo.rootName
                )
            }

            // Serialized after the merge, so the JSON covers the updated app entry.
            val appJson = toAppJson(grsRequestInfo.appName, cacheMap)
            LogUtils.i(
                "%s setValueInCache service map service size:%s",
                "grs_log_console",
                cacheMap[grsRequestInfo.appName]?.service?.size
            )

            val localCacheUrl =
                GrsUrlFallback(context).getLocalUrl(
                    grsRequestInfo.appName,
                    grsRequestInfo.serviceName,
                    grsRequestInfo.countryCode,
                    grsRequestInfo.rootName
                )

            LogUtils.d("%s load local url=%s", "grs_log_console", localCacheUrl)
            // Nothing is saved when the locally resolved URL is non-blank and equal to the
            // request's sdkUrl. In every other case, including a null local URL, the JSON is saved
            // under the app name in the grs_local_cache_sp store, provided the JSON is not blank.
            if (!(localCacheUrl.isNullOrBlank()) && localCacheUrl == grsRequestInfo.sdkUrl) {

            } else {
                if (!appJson.isBlank()) { //更新缓存
                    SPUtils.save(context, "grs_local_cache_sp", grsRequestInfo.appName, appJson)

                    LogUtils.i("%s setValueInCache is success cacheMap", "grs_log_console")
                }
            }

            LogUtils.d("%s setValueInCache to reentrantLock unlock", "grs_log_console")
        } catch (ex: Exception) {
            // Any exception is logged with its message and swallowed, so callers get no signal
            // that the cache or store was not updated.
            LogUtils.e("%s cache exception:%s", "grs_log_console", ex.message)
        } finally {
            // If the exception came before lock() ran, the thread holds nothing and unlock() would
            // throw IllegalMonitorStateException, so the unlock is guarded.
            if (lock.isHeldByCurrentThread) {
                lock.unlock()
            }
        }
    }

    /**
     * Replaces any existing entry for appName outright.
     */
    fun putAppBean(appName: String, appInfo: AppInfo) {
        LogUtils.i("%s setAppBean", "grs_log_console")
        cacheMap[appName] = appInfo
    }

    fun putCountryBean(
        appName: String,
        serviceName: String,
        countryInfo: CountryInfo,
    ) {
        LogUtils.i("%s setCountryBean", "grs_log_console")
        val appInfo = cacheMap[appName]
        val serviceInfo = appInfo?.service?.firstOrNull { it.serviceName == serviceName }
        val countryBean = serviceInfo?.countryBean

        if (serviceInfo != null && countryBean != null) {
            // The duplicate test uses CountryInfo's equals, not only the country code.
            if (countryBean.contains(countryInfo)) {
                LogUtils.i("%s cache country info is not null,contains", "grs_log_console")
                return
            }
        }
        // If no service named serviceName exists, serviceInfo is null and every safe call here and
        // below does nothing. An existing country list is appended to and the method returns;
        // otherwise a new one-element list is set.
        if (serviceInfo?.countryBean != null) {
            serviceInfo.countryBean?.add(countryInfo)
            return
        } else {
            val list = mutableListOf<CountryInfo>()
            list.add(countryInfo)
            serviceInfo?.countryBean = list
        }
        serviceInfo?.serviceName = serviceName
    }

    fun putRootInfoBean(
        appName: String,
        serviceName: String,
        rootInfo: RootInfo,
        country: String,
        root: String
    ) {
        LogUtils.i("%s setRootInfoBean", "grs_log_console")
        val appInfo = cacheMap[appName]
        val serviceInfo = appInfo?.service?.firstOrNull { it.serviceName == serviceName }
        val countryBean = serviceInfo?.countryBean?.firstOrNull { it.country == country }
        // Matching is by root name only. Finding a match ends the method with the cache unchanged.
        val rootInfoBean = countryBean?.rootInfo?.firstOrNull { root == it.root }

        if (rootInfoBean != null) {
            LogUtils.i("cache root info is not null,contain root")
            return
        }
        // Appends to an existing root list or installs a new one-element list. A missing country
        // leaves countryBean null, so nothing changes.
        if (countryBean?.rootInfo != null) {
            countryBean.rootInfo?.add(rootInfo)
            return
        } else {
            val list = mutableListOf<RootInfo>()
            list.add(rootInfo)
            countryBean?.rootInfo = list
        }
        countryBean?.country = country
    }

    fun putServiceBean(appName: String, serviceInfo: ServiceInfo) {
        LogUtils.i("%s setServiceBean", "grs_log_console")
        val appInfo = cacheMap[appName]
        // The duplicate check relies on ServiceInfo's equals. For an uncached app the check is
        // false and the assignment on the null branch does nothing, so nothing is stored.
        if (appInfo?.service?.contains(serviceInfo) == true) {
            LogUtils.i("%s setServiceBean contains", "grs_log_console")
            return
        }
        val appService = cacheMap[appName]
        if (appService?.service != null) {
            appService.service?.add(serviceInfo)
        } else {
            val list = mutableListOf<ServiceInfo>()
            list.add(serviceInfo)
            cacheMap[appName]?.service = list
        }
    }
}
