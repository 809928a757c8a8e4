/*
 * Wraps the cached ad configuration's area list in a result, turning any exception thrown while
 * reading it into Failure.
 */
package unnamed

import com.hihonor.smartservice.utils.AdConfigCacheUtils

/**
 * Reads the ad areas of the cached booth configuration.
 */
class CardAdUseCase {
    sealed class CardAdResult {
        data class Success(val data: Any?) : CardAdResult()
        data class Failure(val exception: Throwable) : CardAdResult()
    }

    operator fun invoke(): CardAdResult = try {
        // A missing cache yields Success(null), not Failure.
        CardAdResult.Success(AdConfigCacheUtils.getAllAdConfigCache()?.areaList)
    } catch (e: Exception) {
        CardAdResult.Failure(e)
    }
}
