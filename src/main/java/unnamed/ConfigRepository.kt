/*
 * Supplies the shopping card's ad settings and resources. The maximum show count and the request
 * interval are read from the remote config center, and each value is cached in memory only once it
 * parses. Ad loading depends on the recommend switch and on the configured space codes, and the
 * reason is reported when the card is closed. The class also tracks the last ad request time,
 * falling back to shared preferences, to decide whether earlier data is still within the interval.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.data.network.model.bean.space.SpaceInfo
import com.hihonor.smartservice.biz.shopping.domain.model.ShopADResourceInfo

class ConfigRepository(
    private val context: Context,
    private val shopCardRepository: ShoppingCardRepository
) {
    private var lastRequestTime = 0L

    private val adCache by lazy { mutableMapOf<String, String>() }

    fun getMaxShowCount(): Int {
        val cached = adCache["ad_max_show_count"]
        val maxShowCount = if (cached.isNullOrBlank()) {
            // 缓存为空时读取远程配置，解析成功才写入缓存
            AppContainer.provideConfigCenter().getConfigValue("ad_max_show_count")?.let { value ->
                value.toIntOrNull()?.also { adCache["ad_max_show_count"] = value }
            }
        } else {
            cached.toIntOrNull()
        }
        // An unset or unparsable value gives the default of 2. Because only parsable values are
        // cached, a bad remote value is fetched again on every call.
        return maxShowCount ?: 2
    }

    suspend fun getADResource(): List<ShopADResourceInfo> {
        // 上报卡片关闭原因后返回空列表
        if (isRecommendSwitchOpen().also {
                if (!it) {
                    ShopTrackerHelper.reportCardClosed("3")
                }
            }.not()) return emptyList()
        val shopSpaceCodes = getShopSpaceCodeList()
        // A null list does not close the card, unlike an empty one, and is passed on to the
        // resource request.
        if (shopSpaceCodes != null && shopSpaceCodes.isEmpty()) {
            ShopTrackerHelper.reportCardClosed("8")
            return emptyList()
        }
        return shopCardRepository.getShopADResources(getMaxShowCount(), shopSpaceCodes).orEmpty()
    }

    suspend fun getShopSpaceCodeList(): List<SpaceInfo>? {
        return shopCardRepository.syncGetShopSpaceInfoWithADConfig().apply {
            Logger.i("shopping_card", "getShopSpaceCodeList= %s", this)
        }
    }

    /**
     * 获取广告资源请求的时间间隔。
     *
     * @return 间隔时间（毫秒），默认60秒，可从远程配置或缓存中刷新。
     */
    fun getAdRequestIntervalMillis(): Long {
        val cached = adCache["ad_request_interval_sec"]
        val intervalSecond = if (cached.isNullOrBlank()) {
            AppContainer.provideConfigCenter()
                .getConfigValue("ad_request_interval_sec")?.let { value ->
                    value.toLongOrNull()?.also { adCache["ad_request_interval_sec"] = value }
                }
        } else {
            cached.toLongOrNull()
        }
        // The value in seconds becomes milliseconds: a config of 30 gives 30000, and no value
        // gives 60000.
        return (intervalSecond ?: 60L) * 1000
    }

    fun setLastRequestTime(time: Long) {
        lastRequestTime = time
    }

    fun isTBDataValid(): Boolean {
        // Preferences are read only while the in-memory time is zero or negative, so a time set
        // through setLastRequestTime takes precedence.
        if (lastRequestTime <= 0L) {
            lastRequestTime = SPUtils.getLong(
                context,
                "shoppingAd",
                "shop_tb_request_time_key",
                0L
            )
        }
        val pastTime = System.currentTimeMillis() - lastRequestTime
        Logger.i("shopping_card  isTBDataValid  lastRequestSuccessTime = $lastRequestTime , pastTime = $pastTime")
        return pastTime <= getAdRequestIntervalMillis()
    }

    /**
     * 判断推荐开关是否开启。
     */
    fun isRecommendSwitchOpen(): Boolean {
        return shopCardRepository.isSwitchOn().apply {
            Logger.i("shopping_card  isRecommendSwitchOpen = $this")
        }
    }
}
