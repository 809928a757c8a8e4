/*
 * Holds process-wide settings for the daily hot-push video card: a bundled JSON card config,
 * whether the Hiboard package declares feed support, and whether the entry should be shown. Each
 * of these three comes from a lazy initializer that runs on first access and never again. The
 * stored app version code and the preset space list are kept in memory after their first
 * successful read. updateVersionCodeIfChanged compares the stored code with the running app's code
 * and saves the new one when they differ.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.data.network.model.bean.space.PresetSpaceInfo
import com.hihonor.smartservice.utils.AdConfigCacheUtils
import com.hihonor.smartservice.utils.SafelyUtil
import com.hihonor.smartservice.utils.SharePrefUtil
import com.hihonor.smartservice.utils.application
import com.hihonor.smartservice.utils.globalContext
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("MissingPermission")
object DailyVideoManager {

    // 从本地 json 获取每日热推-视频卡片配置
    private val localDailyVideoConfig: JSONObject? by lazy {
        try {
            val json = AssetReader.readAssetFile("daily_video_card_config.json", application)
            JSONObject(json)
        } catch (e: JSONException) {
            Logger.e("VIDEO_DATA localJsonObject JSONException: ${e.message}")
            null
        }
    }

    // 是否支持 Flow
    private val hiboardFeedFlag by lazy {
        try {
            // A null globalContext, absent metadata or any exception, such as the Hiboard package
            // not being installed, all give false.
            globalContext?.packageManager
                ?.getApplicationInfo("com.hihonor.hiboard", PackageManager.GET_META_DATA)
                ?.metaData?.getBoolean("support_honor_feed", false) ?: false
        } catch (e: Exception) {
            Logger.e("DAILY_VIDEO:  isFlow Exception: ${e.message}")
            false
        }
    }

    // 是否展示 视频每日热推入口
    private val dailyVideoDisplayFlag: Boolean by lazy {
        // 服务推荐sp
        val defaultValue = DeviceInfo.isDailyVideoSupported()
        // When the wrapper returns null, the device-support default is used, so this flag is never
        // null.
        SafelyUtil.doActionSafely("getDisplayIsDailyVideoByCache") {
            SharePrefUtil.getBoolean(
                "service_recommend_sp",
                "key_display_daily_video", defaultValue)
        } ?: defaultValue
    }

    /**
     * Zero counts as not loaded, so a stored 0 or a missing key is read from prefs again on every
     * call.
     */
    private var cachedVersionCode: Int? = null

    /**
     * An empty list counts as not loaded, so the preset cache is queried again until it returns a
     * non-empty list.
     */
    private var cachedPresetList: List<PresetSpaceInfo>? = null

    fun isSmartFeatureAvailable(): Boolean =
        AppContainer.environment.isAvailable()

    fun isPoFeatureEnabled(): Boolean =
        PoSettings.isEnabled()

    fun isSmartFeatureEnabled(): Boolean =
        AppContainer.environment.isEnabled()

    /**
     * Every caller gets the same parsed instance, so a change one caller makes is seen by all the
     * others.
     */
    val dailyVideoConfig: JSONObject?
        get() = localDailyVideoConfig

    fun isDailyVideoDisplayed(): Boolean =
        dailyVideoDisplayFlag

    fun isHiboardFeedSupported(): Boolean =
        hiboardFeedFlag

    fun getLastVersionCode(): Int? {
        if (cachedVersionCode == null || cachedVersionCode == 0) {
            cachedVersionCode = SPUtils.getInt(application, "service_recommend_sp", "RECOMMEND_APP_VIDEO_VERSION_CODE", 0)
        }
        return cachedVersionCode
    }

    fun getPresetList(): List<PresetSpaceInfo>? {
        if (cachedPresetList == null || cachedPresetList?.isEmpty() == true) {
            cachedPresetList = AdConfigCacheUtils.getAllPresetConfigCache()?.presetList
            Logger.i("VIDEO_DATA presetList: ${cachedPresetList?.size}")
        }
        return cachedPresetList
    }

    fun updateVersionCodeIfChanged(): Boolean {
        val lastCode = getLastVersionCode()
        val newCode = AppUtils.APP_VERSION_CODE
        Logger.i("VIDEO_DATA isLastVersionCode, lastCode: $lastCode, newCode: $newCode")
        // Returns true and persists the current app version when it differs from the stored one,
        // e.g. stored 0 against 120 saves 120, and the in-memory cache takes it too.
        val currentVersionCode = getLastVersionCode()
        val appVersionCode = AppUtils.APP_VERSION_CODE
        return (currentVersionCode == null || currentVersionCode != appVersionCode).also {
            if (it) {
                // Storage is written before the cache. For example, 119 stored with 120 running
                // returns true, and a later call in this process compares 120 with 120 and returns
                // false.
                SPUtils.save(application, "service_recommend_sp", "RECOMMEND_APP_VIDEO_VERSION_CODE", AppUtils.APP_VERSION_CODE)
                cachedVersionCode = AppUtils.APP_VERSION_CODE
            }
        }
    }

}
