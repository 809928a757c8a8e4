package unnamed

import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

/**
 * The backup games published on OBS, fetched at most once a day.
 */
interface ObsDataSource {
    /**
     * True when the daily interval has passed and a fetch is due.
     */
    fun shouldRefresh(): Boolean

    /**
     * Refreshes the games when due; false when the cache was still fresh.
     */
    suspend fun getObsData(): Boolean

    suspend fun getObsDataFromDataBase(): List<IGameSourceData<out Any>>?

    fun getGames(): List<IGameSourceData<out Any>>?
}
