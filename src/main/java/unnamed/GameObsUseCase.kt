/*
 * Loads game cards from a remote resource and falls back to the stored "obs_game" record when that
 * load fails. The resource is found by reading the "game_obs" entry of a bundled JSON file and
 * looking that up in the use case's cache. getObsData runs only when needsRefresh allows it, which
 * combines a one-day timer, a persisted first-update flag and forceRefresh. Parsed cards go
 * through getMaxValidGame, which checks them concurrently in batches and puts up to four valid
 * ones first. Entries collected in resultMap are reported, and the list is kept in cachedGames,
 * which getGames returns as a copy.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.biz.game.data.bean.GameCardBody
import com.hihonor.smartservice.biz.game.data.bean.GameCardInfos
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.ObsCardBody
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.utils.getApplication
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair

class GameObsUseCase(private val useCase:GameCardUseCase) : ObsDataSource {
    private var cachedGames:List<IGameSourceData<out Any>>? = null
    /**
     * Set to true after a load that fell back to the database, so the next expiry check reports
     * expired whatever the elapsed time; null until the first load.
     */
    private var forceRefresh : Boolean ? = null
    private var refreshFlag: Boolean ? = null

    override fun shouldRefresh(): Boolean {
        return needsRefresh()
    }

    override suspend fun getObsData(): Boolean {
        // Returns false without loading while the timer has not run out and cachedGames holds at
        // least one game.
        if(!needsRefresh()) return false
        getObsResources().let {
            forceRefresh = it.second
            val resultMap:ConcurrentHashMap<IGameSourceData<out Any> ,String> = ConcurrentHashMap()
            // Null when both the remote load and the database gave no cards; filterGames then only
            // logs and cachedGames becomes null.
            val gameList:MutableList<GameSourceData>? = it.first?.gameCards?.map{it1 ->
                parseGameSourceData(it1)
            }?.toMutableList()
            filterGames(gameList,resultMap)
            reportInvalidSources(resultMap)
            cachedGames = gameList
            Logger.i("GameObsUseCase loadCards obs game size=${gameList?.size ?: "null"}")
        }
        return true
    }
    override suspend fun getObsDataFromDataBase(): List<IGameSourceData<out Any>>? {
        val gameCardInfos = queryCardInfos("obs_game")
        return gameCardInfos?.gameCards?.map { parseGameSourceData(it) }?.toMutableList()
    }

    private suspend fun filterGames(
        totalGameList: MutableList<GameSourceData>?,
        resultMap: ConcurrentHashMap<IGameSourceData<out Any>, String>
    ){
        if(totalGameList ==null){
            Logger.i("GameObsUseCase filter null obs totalGameList")
            return
        }
        getMaxValidGame(totalGameList, resultMap)
    }
    private suspend fun findValidGame(
        allGames: MutableList<GameSourceData>,
        resultMap: ConcurrentHashMap<IGameSourceData<out Any>, String>,
        queryCount: Int
    ): List<GameSourceData> {
        // Takes the first queryCount games out of allGames so each game is checked at most once.
        // For example, with 6 games and queryCount 4, four are checked and two remain; removeAll
        // also drops any further elements equal to a queried one.
        if (queryCount == 0){
            Logger.i("GameObsUseCase findValidGame queryCount is 0")
            return emptyList()
        }
        val queryList = if(allGames.size>queryCount){
            allGames.toList().subList(0,queryCount)
        }else allGames.toList()
        allGames.removeAll(queryList)
        val result = mutableListOf<GameSourceData>()
        val deferredList = mutableListOf<Deferred<GameSourceData?>>()
        // coroutineScope returns only after every async check finishes, so awaitAll just collects
        // the results in queryList order.
        coroutineScope {
            queryList.forEach {
                val task = async {
                    val sourceData:GameSourceData? = if(isCardValid(getApplication(), it, resultMap, useCase)) it
                    else null
                    sourceData
                }
                deferredList.add(task)
            }
        }
        val results = deferredList.awaitAll()
        result.addAll(results.filterNotNull())
        return result
    }

    private suspend fun queryCardInfos(type:String):GameCardInfos?{
        return useCase.getGameCardInfos(type)
    }

    // Moves up to 4 valid games to the front of the list; checked games that are invalid are dropped.
    private suspend fun getMaxValidGame(
        totalGameList: MutableList<GameSourceData>,
        resultMap: ConcurrentHashMap<IGameSourceData<out Any>, String>
    ){
        val result:MutableList<GameSourceData> = mutableListOf()
        // Each round asks only for the missing count. With 7 games where 3 of the first 4 are
        // valid, the next round checks 1 game, and so on until 4 are valid or none remain
        // unchecked.
        loop@while (result.size < 4){
            if(totalGameList.isNotEmpty()){
                val queryCount = 4 - result.size
                val taskResult = findValidGame(totalGameList, resultMap, queryCount)
                result.addAll(taskResult)
            }else {
                Logger.i("GameObsUseCase getMaxValidGame has not games")
                break@loop
            }
        }
        // Valid games are inserted at index 0, ahead of games that were never checked.
        if(result.isNotEmpty()) totalGameList.addAll(0,result)
    }

    /**
     * Each call goes through isCacheExpired, which clears the first-update flag, so only the first
     * call after a broadcast sees it; calling shouldRefresh first consumes it before getObsData.
     */
    private fun needsRefresh(): Boolean {
        val isCacheExpired = isCacheExpired()
        return isCacheExpired || cachedGames.isNullOrEmpty()
    }

    /**
     * The Boolean is true on a database fallback. The request time is stored only after a
     * successful remote parse, so the one-day timer restarts only then.
     */
    private suspend fun getObsResources():Pair<GameCardInfos?,Boolean>{
        val obsUrlData =fetchObsUri()
        return if(obsUrlData!=null){
            val obsGameInfo = transToGameInfo(obsUrlData)
            if(obsGameInfo!=null){
                setObsRequestTime()
                Pair(obsGameInfo,false)
            }else{
                Logger.e("GameObsUseCase getObsData result failed & getDatabase data")
                val gameCardInfos = queryCardInfos("obs_game")
                Pair(gameCardInfos,true)
            }
        }else{
            Logger.e("GameObsUseCase getObsData result null & getDatabase data")
            val gameCardInfos = queryCardInfos("obs_game")
            Pair(gameCardInfos,true)
        }
    }
    /**
     * Returns the "game_obs" value, or an empty string when the entry is missing or the JSON
     * cannot be parsed.
     */
    private fun getObsUri():String{
        val busData = readJsonData("mini_game.json")
        return try {
            val json = JSONObject(busData)
            json.optString("game_obs")
        } catch (e: Exception) {
            Logger.e("GameObsUseCase getObsUri error: ${e.message}")
            ""
        }
    }

    /**
     * The persisted flag is read only while refreshFlag is null, then cleared in memory and in
     * storage on every check. Example: a request 25 hours ago gives 90,000,000 ms, which is at
     * least 86,400,000, so the cache counts as expired.
     */
    private fun isCacheExpired(): Boolean {
        if(refreshFlag == null){
            refreshFlag = getFirstUpdateBroadcast()
        }
        val lastObsRequestTime = getObsRequestTime()
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastObsRequestTime
        val isCacheExpired =
             refreshFlag == true|| timeDiff >= getCacheDuration() || forceRefresh ==true
        refreshFlag = false
        setFirstUpdateBroadcast(false)
        return isCacheExpired
    }
    private fun getCacheDuration():Long{
        //一天
        return 86400000L
    }

    private fun reportInvalidSources(resultMap: ConcurrentHashMap<IGameSourceData<out Any>, String>) {
        val statusList = resultMap.keys.toList()
        // Builds one item id per resultMap key from its sourceId and its mapped value, and passes
        // the list as a single string.
        val kpis = resultMap.keys.map { TrackerHelper.buildItemId("n",it.sourceId(),resultMap[it] ) }
        TrackerHelper.reportEmptyExposure(statusList,kpis.toString())
    }

    private suspend fun transToGameInfo(cardJson :String): GameCardInfos? {
        var content = ""
        // A missing body or missing data returns null, which makes getObsResources fall back to
        // the database.
        val cardBody = ObsCardBody.toJson(cardJson)?:return null
        val gameCardBodyData = cardBody.data?: return null
        try {
            // If serialization fails, content stays empty and is still saved. A failed save is
            // only logged, and aggBizBody is returned in both cases.
            try {
                val jsonAdapter = MoshiUtils.getAdapter(GameCardBody::class.java)
                content = jsonAdapter.toJson(gameCardBodyData) ?: ""
            } catch (e: Exception) {
                Logger.e("MoshiUtils", "toJson,error Exception!$e")
            }
            useCase.saveGameCardContent(content,"obs_game")
        } catch (e: Exception) {
            Logger.e("updateDatabaseContent e=${e.message}")
        }
        return  gameCardBodyData.aggBizBody
    }
    private suspend fun fetchObsUri():String? {
        // A null cache lookup skips the repository call, so the method returns null.
        return useCase.getCacheValue(getObsUri())?.let { useCase.repository.getObsMessage(it) }
    }

    override fun getGames(): List<IGameSourceData<out Any>>? {
        // Returns a new list, so callers cannot change cachedGames through it.
        return cachedGames?.toMutableList()
    }
    companion object{

    }
}
