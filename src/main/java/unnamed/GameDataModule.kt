package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.utils.getApplication

/**
 * The mini-game card's data: the cloud's games ([GameRemoteUseCase]), the OBS backup games
 * ([GameObsUseCase]) and the HOS ads ([GameAdUseCase]), merged into the lists the widget draws:
 * "grid_game_data" (the cells, ads in their slots) and "big_game_data" (the flipper's big image).
 */
class GameDataModule(val useCase: GameCardUseCase) {
    /**
     * All three sources share the same use case.
     */
    private val remoteSource: GameCardSource = GameRemoteUseCase(useCase)

    private val obsSource: ObsDataSource = GameObsUseCase(useCase)

    /**
     * dataSource reads lastResult from this source.
     */
    internal val cardRepo: ServiceDataSource = GameAdUseCase(useCase)

    val addCardUseCase: GameCardUseCase
        get() = useCase

    /**
     * Why the last load has no ad (the ad request's type), null when the ads were answered.
     */
    val dataSource: String?
        get() = cardRepo.lastResult?.requestType

    suspend fun getBackUpRecommendGameCardInfos(type: String) = useCase.getGameCardInfos(type)

    /**
     * Loads the card for a refresh from [tag] while the card is shown ([state] "0") or hidden
     * ("1"). On show the kept games are checked against frequency control again instead of asking
     * the cloud; null when loading failed.
     */
    suspend fun loadCard(tag: String?, state: String): Map<String, List<IGameSourceData<*>>>? {
        // A null tag becomes "", which never equals ON_SHOW, so the cloud is always asked.
        val reqSource = tag.orEmpty()
        return try {
            // On show, the cloud is asked only when no kept games remain. This first check passes
            // forceRefresh false.
            if (reqSource != ON_SHOW || remoteSource.getCachedCards(false, reqSource).second.isEmpty()) {
                remoteSource.getRemoteData(reqSource)
            }
            val games: MutableList<IGameSourceData<*>> =
                remoteSource.getCachedCards(state == STATE_SHOWING, reqSource).second.toMutableList()
            // OBS data is refreshed before the backups are read below.
            if (obsSource.shouldRefresh()) {
                obsSource.getObsData()
            }
            // Ads are requested only when the ad source is ready. Otherwise adData is null and no
            // big image is added.
            val adData = if (cardRepo.isReady()) cardRepo.requestData(reqSource, null) else null
            // A count of 3 or fewer is reported together with the backup games and the ad ids.
            if (games.size < MIN_GAMES) {
                // The in-memory backups come first and the database only when those are null.
                // Neither gives an empty list.
                val backups = (obsSource.getGames() ?: obsSource.getObsDataFromDataBase()).orEmpty()
                // Status is "1" when at least one widget instance exists.
                val status = if (getAppWidgetIds2(getApplication()).isNotEmpty()) "1" else "0"
                reportLowGameCount(
                    games, backups.toMutableList(), adData?.spaceCodeMap?.values?.flatten(),
                    adData?.requestId, games, status, false
                )
            }
            val ads = sortAdsByShowIndex(adData?.resources, adData?.adConfigList())
            // Duplicates are filtered first, then the ads go into games by their index.
            filterDuplicateServiceId(games, ads)
            insertAdSourcesByIndex(games, ads)
            Logger.i("GameDataModule loadCard $reqSource games=${games.size} ads=${ads.size}")
            val dataMap = mutableMapOf<String, List<IGameSourceData<*>>>(KEY_GRID to games)
            // The big-image key is absent unless cached resources exist.
            adData?.cachedResources?.takeIf { it.isNotEmpty() }?.let { dataMap[KEY_BIG] = it }
            dataMap
        } catch (e: Exception) {
            // Any exception in any step makes the whole load null.
            Logger.e("GameDataModule loadCard $reqSource exception: $e")
            null
        }
    }

    companion object {
        /**
         * Tag value that marks a refresh from onShow.
         */
        private const val ON_SHOW = "isFromOnShow"
        private const val STATE_SHOWING = "0"
        private const val MIN_GAMES = 4
        private const val KEY_GRID = "grid_game_data"
        private const val KEY_BIG = "big_game_data"
    }
}
