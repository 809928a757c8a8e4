/*
 * Decides whether a cached AreaListCache is still fresh enough to intercept with. It answers true
 * only when less than a day has passed since the cache's time. A null cache answers false.
 */
package unnamed

import com.hihonor.smartservice.base.data.network.model.bean.space.AreaListCache
import com.hihonor.smartservice.utils.L

class CardAdConfigInterceptor : Interceptor2<AreaListCache> {
    companion object {
        /**
         * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, as a Long.
         */
        private const val VALID_TIME_OUT = 1000 * 60 * 60 * 24L
    }

    override fun doNeedIntercept(cache: AreaListCache?): Boolean {
        var needIntercept = false
        cache?.let { cacheValue ->
            val time = cacheValue.time
            val curTime = System.currentTimeMillis()
            // Strict comparison: a cache aged exactly 86,400,000 ms is not intercepted.
            needIntercept = (curTime - time) < VALID_TIME_OUT
            L.i("CardAdConfigInterceptorImpl->doNeedIntercept->condition:time:$time,curTime:$curTime,needIntercept:$needIntercept")
        } ?: L.i("CardAdConfigInterceptorImpl->doNeedIntercept->condition == null")
        return needIntercept
    }
}
