/*
 * Loads the game cards for a poster card, drops those that hit frequency control, and keeps the
 * rest as a cache for later reads. getRemoteData reads the card JSON through the use case, falling
 * back to stored infos, and parses each card. It then splits the cards by frequency control and
 * checks the leading games in parallel batches until up to four valid ones are found and moved to
 * the front. Failures are reported together at the end. getCachedCards serves that cache.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.hos.FreqCtrFilterParam
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import com.hihonor.smartservice.biz.game.data.bean.GameCardBody
import com.hihonor.smartservice.biz.game.data.bean.GameCardInfos
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.biz.game.presentation.`const`.GameConst
import com.hihonor.smartservice.utils.getApplication
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.ConcurrentHashMap

class GameRemoteUseCase(private val useCase: GameCardUseCase) :
    GameCardSource {

    companion object {
        private const val TAG = "GameRemoteUseCase"

        private const val MIN_NUM_GAMES = 4
    }

    /**
     * Stays null until getRemoteData finishes, so getCachedCards returns an empty list before
     * then.
     */
    private var cachedGames: List<IGameSourceData<*>>? = null
    override suspend fun getRemoteData(postCardId: String) {
        // Null when no infos could be loaded; filterByFrequency treats null as an empty list.
        val cards = getRemoteResources(postCardId)?.gameCards?.map { parseGameSourceData(it) }
        val splitList = filterByFrequency(cards)
        // Takes only the cards that did not trigger frequency control and keeps only
        // GameSourceData among them; the boolean half of the result is not used here.
        val validList = splitList.second.filterIsInstance<GameSourceData>().toMutableList()
        val invalidGamesMap = ConcurrentHashMap<IGameSourceData<*>, String>()
        filter(validList, invalidGamesMap)
        logInvalidGames(invalidGamesMap)
        // By now the list holds the games found valid first, then the games never checked; games
        // found invalid have been removed.
        cachedGames = validList
        Logger.i("$TAG loadCards remote game size=${cachedGames?.size}")
    }

    override suspend fun getCachedCards(
        forceRefresh: Boolean, showingReason: String
    ): ApiResult<Boolean, List<IGameSourceData<*>>> {
        // Only a forced refresh whose reason is "isFromOnShow" re-runs frequency control on the
        // cache, so cards that have triggered it since the load drop out.
        if (forceRefresh && showingReason == "isFromOnShow") {
            return filterByFrequency(cachedGames)
        }
        // Any other call gets a fresh copy of the cache with the flag false, so callers cannot
        // change cachedGames through it.
        return ApiResult(false, cachedGames?.toMutableList() ?: arrayListOf())
    }

    private suspend fun getMaxValidGame(
        validList: MutableList<GameSourceData>,
        invalidGamesMap: ConcurrentHashMap<IGameSourceData<*>, String>
    ) {
        val validGames = ArrayList<GameSourceData>()
        // 有效的游戏不足 MIN_NUM_GAMES 个时，继续从剩余列表中查找
        while (validGames.size < MIN_NUM_GAMES) {
            if (validList.isEmpty()) {
                Logger.i("$TAG getMaxValidGame has not games")
                break
            }
            val remainCount = MIN_NUM_GAMES - validGames.size
            val validData = findValidGame(validList, invalidGamesMap, remainCount)
            validGames.addAll(validData)
        }
        if (validGames.isNotEmpty()) {
            // findValidGame removed each checked batch from validList, so the valid games are put
            // back at the head.
            validList.addAll(0, validGames)
        }
    }

    private suspend fun getRemoteResources(posterCardId: String): GameCardInfos? {
        val cachedJson = getCachedJson(posterCardId)
        if (cachedJson != null) {
            // The raw JSON is saved before parsing, whether or not it parses.
            useCase.saveGameCardContent(cachedJson, "mini_game")
            val cardBody = GameCardBody.toJson(cachedJson)
            val gameCardInfos = cardBody?.aggBizBody
            if (gameCardInfos != null) {
                saveHeadToSpOrCache(gameCardInfos)
            }
            // If the JSON has no aggBizBody, the infos stored under "mini_game" are used instead.
            val result = gameCardInfos ?: getDatabaseInfos("mini_game")
            if (result != null) {
                return result
            }
        }
        Logger.e("$TAG getRemoteData result null & getDatabase data")
        return getDatabaseInfos("mini_game")
    }


    /**
     * 按频控结果拆分游戏列表：返回是否有命中频控的游戏，以及未命中频控的游戏
     */
    private fun filterByFrequency(gameList: List<IGameSourceData<*>>?): ApiResult<Boolean, List<IGameSourceData<*>>> {
        // Cards are keyed by their hashCode string, and only GameSourceData cards with non-empty
        // control info are checked; the others never get a result and so count as not triggered.
        val freqCtrFilterParamList: ArrayList<FreqCtrFilterParam> = arrayListOf()
        gameList?.forEach {
            if (it is GameSourceData) {
                val frequencyCtrlInfoList =
                    it.data?.launchInfo?.frequencyCtrlInfoList?.map { info ->
                        FrequencyCtrlInfo(
                            info.frequencyCtrlId, info.frequencyCtrlFlag
                        )
                    }
                if (!frequencyCtrlInfoList.isNullOrEmpty()) {
                    freqCtrFilterParamList.add(
                        FreqCtrFilterParam(it.hashCode().toString(), frequencyCtrlInfoList)
                    )
                }
            }
        }
        // A trigger of null or false counts as not triggered.
        val cardFilterResult = FreqCtrlChecker.check(freqCtrFilterParamList)
            .filter { it.trigger == true }
        val showCards = ArrayList<IGameSourceData<*>>()
        val unshowCards = ArrayList<IGameSourceData<*>>()
        gameList?.forEach { card ->
            val triggerResult = cardFilterResult.firstOrNull { it.identifies == card.hashCode().toString() }
            if (triggerResult == null) {
                unshowCards.add(card)
            } else {
                showCards.add(card)
            }
        }

        TrackerHelper.reportIconExposure(showCards)
        // The flag is true when any card triggered frequency control; the list holds the cards
        // that did not, in their original order.
        return ApiResult(showCards.isNotEmpty(), unshowCards)
    }

    private suspend fun findValidGame(
        totalGameList: MutableList<GameSourceData>,
        invalidGamesMap: ConcurrentHashMap<IGameSourceData<*>, String>,
        queryCount: Int
    ): List<GameSourceData> {
        if (queryCount == 0) {
            Logger.i("$TAG findValidGame queryCount is 0")
            return emptyList()
        }
        // toList copies first, so the batch is not a view of the list that removeAll changes next.
        val queryList = if (totalGameList.size > queryCount) {
            totalGameList.toList().subList(0, queryCount)
        } else {
            totalGameList.toList()
        }
        // The batch leaves the list before checking, so each pass of the getMaxValidGame loop
        // shrinks it even when every game fails; removeAll also drops any equal duplicates.
        totalGameList.removeAll(queryList)
        val validList = ArrayList<GameSourceData>()
        val deferredList: ArrayList<Deferred<GameSourceData?>> = ArrayList()
        // coroutineScope returns only after every async check is done, so awaitAll below just
        // collects the results in queryList order.
        coroutineScope {
            queryList.forEach { iGameSourceData ->
                deferredList.add(async {
                    // The checks run at the same time and share invalidGamesMap, which is why it
                    // is a ConcurrentHashMap.
                    val isValid = isCardValid(
                        getApplication(), iGameSourceData, invalidGamesMap, useCase
                    )
                    if (isValid) {
                        iGameSourceData
                    } else {
                        null
                    }
                })
            }
        }
        val result = deferredList.awaitAll()
        validList.addAll(result.filterNotNull())
        return validList
    }


    /**
     * 将查找到的有效游戏移到总的游戏列表前面
     */
    private suspend fun filter(
        totalGameList: MutableList<GameSourceData>?,
        invalidGamesMap: ConcurrentHashMap<IGameSourceData<*>, String>
    ) {
        if (totalGameList != null) {
            getMaxValidGame(totalGameList, invalidGamesMap)
        } else {
            Logger.i("$TAG filter null remote totalGameList")
        }
    }

    private fun logInvalidGames(invalidGamesMap: ConcurrentHashMap<IGameSourceData<*>, String>) {
        // Each invalid game is paired with its recorded failure reason through buildItemId with
        // "n", and all of them are sent as one report.
        val totalGameList = invalidGamesMap.keys.toList()
        val invalidCards = invalidGamesMap.keys.map {
            val failedReason = invalidGamesMap[it]
            TrackerHelper.buildItemId(
                "n", it.sourceId(), failedReason
            )
        }
        TrackerHelper.reportEmptyExposure(totalGameList, invalidCards.toString())
    }

    private suspend fun getCachedJson(postCardId: String): String? {
        return useCase.getRemoteCard(postCardId)
    }

    private suspend fun getDatabaseInfos(postCardId: String): GameCardInfos? {
        return useCase.getGameCardInfos(postCardId)
    }

    private fun saveHeadToSpOrCache(infos: GameCardInfos) {
        // A header missing its title or logo is not stored, and the cached header is cleared.
        if (infos.title.isNullOrEmpty() || infos.logoUrl.isNullOrEmpty()) {
            Logger.i(
                TAG, "saveHeadToSpOrCache, title or logoUrl is null"
            )
            clearGameCardCache()
            return
        }
        // The link must also pass the use case's check before anything is written.
        val linkInfoVerify = useCase.verifyLink(getApplication(), infos.linkInfo)
        if (!linkInfoVerify.isSuccess) {
            Logger.i(TAG, "saveHeadToSpOrCache, linkInfo is fail")
            clearGameCardCache()
            return
        }
        Logger.i(TAG, "saveHeadToSpOrCache, success")
        val datas = hashMapOf<String, Any?>()
        // Title, logo and link are written both to GameConst and to the
        // "service_recommend_sp" preferences, so both stay in sync.
        GameConst.apply {
            cardTitle = infos.title
            datas["game_card_title_key"] = infos.title
            logoUrl = infos.logoUrl
            datas["game_card_logo_url_key"] = infos.logoUrl
            cardLink = infos.linkInfo
            datas["game_card_link_key"] = infos.linkInfo
        }
        // All three values go to "service_recommend_sp" in one saveDatas call.
        SPUtils.saveDatas(
            getApplication(), "service_recommend_sp", datas
        )
    }


}
