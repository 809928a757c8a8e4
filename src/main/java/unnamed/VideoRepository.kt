package unnamed

import android.content.Intent
import com.hihonor.smartservice.biz.dailyvideo.data.model.DailyVideoBizModel

/**
 * A remote source of card content, and where the card's click and show events are reported. A
 * source without videos keeps the null defaults.
 */
interface VideoRepository<T> {
    /** Result code and the feed payload (`data`) with the `muid`, `uuidType` and `offPersonalRec` it was asked with. */
    suspend fun getVideoFeedData(): ApiResult<Int, Map<String, String>>? = null

    /**
     * The default is null, so a source without the daily feed needs no override.
     */
    suspend fun getVideoDailyData(): ApiResult<Int, DailyVideoBizModel?>? = null

    /**
     * This has no default, so every source must report click and show events.
     */
    suspend fun reportEvent(actionType: ActionType, data: T, intent: Intent? = null)
}
