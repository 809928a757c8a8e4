package unnamed

import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

/**
 * The cloud's recommended games.
 */
interface GameCardSource {
    /**
     * Fetches the card (falling back to the stored one) and keeps its valid games.
     */
    suspend fun getRemoteData(postCardId: String)

    /**
     * The kept games: whether frequency control held any back, and the games that may be shown.
     */
    suspend fun getCachedCards(forceRefresh: Boolean, showingReason: String): ApiResult<Boolean, List<IGameSourceData<*>>>
}
