/*
 * Fetches remote app configuration. On success code "1" it clears the preferences file, records
 * the refresh time, then stores each usable key/value pair both in that file and in ConfigCache,
 * and returns the kept items. An error code, a missing list or any exception is logged and gives
 * null.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.data.network.model.ConfigResponseInfo
import com.hihonor.smartservice.base.data.network.model.ResponseTemplate
import com.hihonor.smartservice.base.data.network.model.bean.ConfigItemInfo
import com.hihonor.smartservice.base.data.network.model.requset.ConfigRequestInfo
import com.hihonor.smartservice.utils.getApplication

class AppConfigRepository(private val mConfigRetrofitService: ConfigRetrofitService) :
    ConfigSource {
    override suspend fun getAppConfig(): MutableList<ConfigItemInfo>? {
        return try {
            val responseTemplate: ResponseTemplate<*> = mConfigRetrofitService.getConfig(ConfigRequestInfo())
            val code = responseTemplate.code
            if ("1" != code) {
                Logger.e("ConfigRepositoryImpl getAppConfig response error: $code")
                return null
            }
            // 刷新配置，先删除原有配置的缓存数据
            SPUtils.deleteAll(getApplication(), APP_CONFIG_FILE)
            saveLastRefreshTime()
            val data = responseTemplate.data as ConfigResponseInfo?
            val configList = data?.configList
            if (configList == null) {
                Logger.i("getAppConfig configList is null")
                return null
            }
            val configItemInfoList: MutableList<ConfigItemInfo> = ArrayList()
            val keyValueMap = HashMap<String, Any?>()
            for (configItemInfo in configList) {
                val key = configItemInfo.key
                val value = configItemInfo.value
                // Items with a null or empty key or a null value are skipped. A duplicate key
                // keeps its last value in the map, but every duplicate item stays in the returned
                // list.
                if (key == null || key.isEmpty() || value == null) {
                    continue
                }
                configItemInfoList.add(configItemInfo)
                keyValueMap[key] = value
            }
            if (keyValueMap.isEmpty()) {
                Logger.i("getAppConfig no valid config")
                // An empty list, unlike null, means the server answered but no item passed the
                // filter, so only the refresh time was written.
                return ArrayList()
            }
            SPUtils.saveDatas(getApplication(), APP_CONFIG_FILE, keyValueMap)
            ConfigCache.updateConfigs(keyValueMap)
            return configItemInfoList
        } catch (e: Exception) {
            Logger.e("ConfigRepositoryImpl getAppConfig error: $e")
            return null
        }
    }

    /**
     * Writes the current epoch-millisecond time into the same file that deleteAll clears, so it
     * must be called after that delete or the value is lost.
     */
    fun saveLastRefreshTime() {
        SPUtils.save(
            getApplication(),
            APP_CONFIG_FILE,
            LAST_REFRESH_TIME_KEY,
            System.currentTimeMillis()
        )
    }

    companion object {
        private const val APP_CONFIG_FILE = "APP_CONFIG_FILE"
        private const val LAST_REFRESH_TIME_KEY = "last_refresh_time"
    }
}
