/*
 * Decides whether search recommendations and news fetching should run, combining package metadata
 * checks, remote preset-space configuration and values kept in the service_recommend_sp
 * preferences. The metadata checks sit in lazy properties, so each runs once per process once it
 * succeeds, and recommendEnabled combines them with the widget exposure flag. Search-card settings
 * flow from getPresetSpaces through getSearchCardConfigs into the parse functions. These turn
 * config entries into a fetch interval in milliseconds and an exposure limit. The last seen app
 * version is tracked both in memory and in preferences.
 */
package unnamed

import android.content.pm.PackageManager
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.ConfigInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.PresetSpaceInfo
import com.hihonor.smartservice.utils.AdConfigCacheUtils
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.getGlobalContext

object SearchRecommendManager {
    /**
     * Cached only once non-empty. getPresetSpaces fetches again while this is null or empty.
     */
    private var presetSpaces: List<PresetSpaceInfo>? = null
    /**
     * In-memory copy of the stored version code. A value of null or 0 means it must be reloaded
     * from preferences.
     */
    private var versionCode: Int? = null
    private val jumpSearchSupported = lazy { isSupportJumpSearchApp() }
    /**
     * Reads a boolean flag from the metadata of the package named below. Absent metadata or an
     * absent key gives false, and a missing package is caught and also gives false. Other
     * exceptions are not caught, and lazy then runs the initializer again on the next access.
     */
    private val honorFeedSupported = lazy {
        try {
            val packageManager = getGlobalContext()?.packageManager
            val applicationInfo = packageManager?.getApplicationInfo(
                "com.hihonor.hiboard",
                PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo?.metaData
            (bundle?.getBoolean("support_honor_feed", false) ?: false).also {
                SearchLogger.info("isSupportHonorFeed enable : $it")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            SearchLogger.error("check widget isSupportHonorFeed failed.")
            return@lazy false
        }
    }

    /**
     * Evaluated once. Because && short-circuits, if jump search is unsupported the honor-feed
     * metadata check and the widget exposure check never run for this value.
     */
    private val recommendEnabled = lazy {
        jumpSearchSupported.value &&
                honorFeedSupported.value &&
                WidgetExposureChecker.isWidgetExposureEnabled()
    }

    fun checkVersionChanged(): Boolean {
        SearchLogger.debug(
            "isLastVersionCode, lastCode: ${getLastVersionCode()}, newCode: ${AppUtils.APP_VERSION_CODE}"
        )
        var hasVersionChanged = false
        // A null stored value also counts as a change. The new code is written to preferences and
        // the in-memory versionCode is refreshed, so later calls in the same process see the new
        // code.
        if (getLastVersionCode() != AppUtils.APP_VERSION_CODE) {
            hasVersionChanged = true
            SPUtils.save(
                getApplication(),
                "service_recommend_sp",
                "RECOMMEND_APP_SEARCH_VERSION_CODE",
                AppUtils.APP_VERSION_CODE
            )
            versionCode = AppUtils.APP_VERSION_CODE
        }
        return hasVersionChanged
    }

    fun isNetworkAvailable(): Boolean {
        // Reads the property only to force its lazy evaluation and logging. The value is discarded
        // and does not affect the result.
        isHonorFeedSupported
        return NetworkUtils.isNetworkConnected(getGlobalContext())
    }

    fun getLastVersionCode(): Int? {
        // Because 0 is both the default and a reload trigger, when nothing is stored every call
        // reads preferences again and returns 0. With a nonzero current version,
        // checkVersionChanged then reports a change.
        if (versionCode == null || versionCode == 0) {
            versionCode = SPUtils.getInt(
                getApplication(),
                "service_recommend_sp",
                "RECOMMEND_APP_SEARCH_VERSION_CODE",
                0
            )
            SearchLogger.info("lastVersionCode: $versionCode")
        }
        return versionCode
    }

    fun getSearchCardConfigs(): List<ConfigInfo>? {
        // Returns null when no preset space has code SR_SEARCH_CARD, but an empty list when that
        // space exists with null configs. Both cases lead the parse functions to their defaults.
        return getPresetSpaces()?.find { it.presetSpaceCode == "SR_SEARCH_CARD" }
            ?.let { it.configs ?: emptyList() }
    }

    fun parseNewsFetchInterval(configList: List<ConfigInfo>?): Int {
        val config = configList?.find { it.configType == "search_card_fetch_interval" }
        if (config != null) {
            SearchLogger.taggedInfo(
                "SEARCH_TAG_DATA_NEWS",
                "getNewsFetchInterval result: ${config.parseConfigMeta()?.value}"
            )
            // The config value is in minutes, so a value of 5 becomes 5 * 60 * 1000 = 300000 ms. A
            // missing value gives 0, which isOverNewsFetchInterval treats as always due.
            return (config.parseConfigMeta()?.value ?: 0) * 60 * 1000
        }
        SearchLogger.taggedInfo("SEARCH_TAG_DATA_NEWS", "getNewsFetchInterval DEFALUT: 0")
        return 0
    }

    fun parseExposureFrequency(configs: List<ConfigInfo>?): Int {
        val config = configs?.find { it.configType == "search_card_expo_ctr" }
        if (config != null) {
            SearchLogger.taggedInfo(
                "SEARCH_TAG_DATA_NEWS",
                "getExposureFrequencyTimes value:${config.parseConfigMeta()?.value}"
            )
            // Falls back to 3 both when the config entry is absent and when its parsed value is
            // null.
            return config.parseConfigMeta()?.value ?: 3
        }
        SearchLogger.taggedInfo("SEARCH_TAG_DATA_NEWS", "getExposureFrequencyTimes Default:3")
        return 3
    }

    fun getPresetSpaces(): List<PresetSpaceInfo>? {
        // An empty list is not kept as a result, so each call asks the ad config cache again until
        // it returns a non-empty preset list.
        if (presetSpaces.isNullOrEmpty()) {
            val presetList = AdConfigCacheUtils
                .getAllPresetConfigCache()
                ?.presetList
            SearchLogger.debug(" presetList: ${presetList?.size}")
            presetSpaces = presetList
        }
        return presetSpaces
    }

    fun getAreaList(): List<AreaInfo>? {
        return AdConfigCacheUtils.getAllAdConfigCache()?.areaList
    }

    fun isSupportJumpSearchApp(): Boolean {
        try {
            val applicationInfo = getGlobalContext()?.packageManager
                ?.getApplicationInfo("com.hihonor.search", PackageManager.GET_META_DATA)
            // Only an integer value of exactly 1 counts as support. Missing metadata makes enable
            // null and the result false.
            val enable = applicationInfo?.metaData?.getInt("com.hihonor.search.no.permission", 0)
            SearchLogger.info("isSupportJumpSearchApp enable : $enable")
            return enable == 1
        } catch (e: PackageManager.NameNotFoundException) {
            SearchLogger.error("check widget isSupportJumpSearchApp failed.")
            return false
        }
    }

    fun getNewsFetchInterval(): Int {
        return parseNewsFetchInterval(getSearchCardConfigs())
    }

    fun getExposureFrequencyTimes(): Int {
        return parseExposureFrequency(getSearchCardConfigs())
    }

    fun isConfigSwitchOn(): Boolean {
        return AppContainer.getConfigSource().isConfigSwitchOn()
    }

    fun isOverNewsFetchInterval(): Boolean {
        var isOverNewsFetchInterval = false
        val popularSearchNewsFetchInterval = getNewsFetchInterval()
        if (popularSearchNewsFetchInterval == 0) {
            SearchLogger.taggedInfo(
                "SEARCH_TAG_DATA_NEWS",
                "isOverNewsFetchInterval popularSearchNewsFetchInterval = 0 true"
            )
            isOverNewsFetchInterval = true
        } else {
            SearchLogger.taggedInfo("SEARCH_TAG_DATA_NEWS", "isOverNewsFetchInterval")
            val currentTimeMillis = System.currentTimeMillis()
            // Defaults to the current time when nothing is stored, which makes pastTime 0 and the
            // result true.
            val lastCurrentTimeMillis = SPUtils.getLong(
                getApplication(),
                "service_recommend_sp",
                "last_ads_request_time",
                currentTimeMillis
            )
            val pastTime = currentTimeMillis - lastCurrentTimeMillis
            // Example: with an interval of 300000, a last request at 1000000 and a current time of
            // 1400000, pastTime is 400000 > 300000, so the result is true. A non-positive
            // pastTime, such as a stored time in the future, also returns true.
            isOverNewsFetchInterval =
                pastTime > popularSearchNewsFetchInterval || pastTime <= 0
            SearchLogger.taggedInfo(
                "SEARCH_TAG_DATA_NEWS",
                "isOverNewsFetchInterval lastCurrentTimeMillis：${lastCurrentTimeMillis}  popularSearchNewsFetchInterval:${popularSearchNewsFetchInterval}  pastTime:$pastTime ; isOverNewsFetchInterval:$isOverNewsFetchInterval"
            )
        }
        return isOverNewsFetchInterval
    }

    fun isExposureReached(currentExposure: Int): Boolean {
        // With the default limit of 3, an exposure count of 3 or more returns true.
        return currentExposure >= getExposureFrequencyTimes()
    }

    fun isRecommendSwitchOn(): Boolean {
        return AppContainer.getRecommendSource().isRecommendSwitchOn().also {
            SearchLogger.taggedDebug("SEARCH_TAG_DATA_BASE", "recommendSwitchStatus --> $it")
        }
    }

    /**
     * Triggers the honorFeedSupported lazy on first read. Later reads return the cached value.
     */
    val isHonorFeedSupported: Boolean
        get() = honorFeedSupported.value

    fun isRecommendFlagEnabled() = recommendEnabled.value
}
