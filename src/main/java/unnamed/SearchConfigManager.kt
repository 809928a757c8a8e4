package unnamed

import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.utils.getApplication

/**
 * The search card's ad settings, read from the extra configuration of its ad spaces (area
 * COMMEND_RIGHT_SCREEN_SEARCHCARD).
 */
object SearchConfigManager {
    val instance get() = this

    /**
     * The value of the first ad space that carries [key]; 0 when none does or it is not a number.
     */
    fun getInt(key: String): Int {
        // Only the first area with the search card's code is searched. Spaces without the key are
        // skipped.
        return SearchRecommendManager.getAreaList()
            ?.firstOrNull { it.areaCode == "COMMEND_RIGHT_SCREEN_SEARCHCARD" }
            ?.spaceInfos.orEmpty()
            .firstNotNullOfOrNull { space -> space.spaceExtraConfig?.firstOrNull { it.configKey == key } }
            ?.configValue?.toIntOrNull() ?: 0
    }

    /**
     * True when the configured ad request interval has passed since the last ad request, so the
     * ads are requested again even though valid ones are cached.
     */
    fun isAdRequestIntercepted(): Boolean {
        // Seconds to milliseconds. 1000L makes the product a Long, so a large setting cannot
        // overflow Int; for example, 30 gives 30000.
        val interval = getInt("right_second_ad_request_interval_sec") * 1000L
        val last = SPUtils.getLong(getApplication(), "search_config_adv_sp", "last_ads_request_time", 0L)
        // A missing or zero interval never intercepts. With no stored time (0), any positive
        // interval counts as passed.
        return interval > 0 && System.currentTimeMillis() - last >= interval
    }
}
