package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.SPUtils

/**
 * Spaces the search card's content requests by the fetch interval configured for the card.
 */
object RequestIntervalChecker {
    val instance get() = this

    /**
     * Allowed when no interval is configured, when the interval has passed since the last request,
     * or when the clock went back before it.
     */
    fun isRequestAllowed(now: Long, context: Context): Boolean {
        val interval = SearchRecommendManager.getNewsFetchInterval()
        val last = SPUtils.getLong(context, "search_config_adv_sp", "last_common_request_time", 0L)
        // With interval 3600 and last 1000: now 4600 is allowed, now 4000 is not, and now 500
        // (clock set back) is allowed. A never-stored time reads 0.
        return interval == 0 || now - last >= interval || now < last
    }
}
