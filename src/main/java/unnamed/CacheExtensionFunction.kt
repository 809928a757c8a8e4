/*
 * Builds a list of game cards from locally stored backup recommendations, keeping only cards that
 * pass isCardValid, and keeps a few flags and a timestamp in shared preferences.
 * getAppDataBaseGames reads the "mini_game" set first and filters it through filterDatabaseGame.
 * Only when fewer than four cards survive does it append the "obs_game" set, filter again and let
 * checkValidGameCount enforce the minimum of four. One tempIdMap is shared by both filtering
 * passes of a call. The preference and asset helpers run inside SafelyUtil.doActionSafely, and the
 * getters fall back to a default when it yields null.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.utils.SafelyUtil
import com.hihonor.smartservice.utils.SharePrefUtil
import com.hihonor.smartservice.utils.getApplication
import java.util.concurrent.ConcurrentHashMap

internal suspend fun filterDatabaseGameRaw(context: Context,gSourceData:List<IGameSourceData<*>>, tempIdMap: ConcurrentHashMap<IGameSourceData<*>, String>,gameDataModule: GameDataModule): List<IGameSourceData<*>> {
    return filterDatabaseGame(context,gSourceData,tempIdMap,gameDataModule)
}
internal suspend fun filterDatabaseGame(
    context: Context,
    gameData: List<IGameSourceData<*>>,
    tempIdMap: ConcurrentHashMap<IGameSourceData<*>, String>,
    gameDataModule: GameDataModule
): List<IGameSourceData<*>> {
    val validData = mutableListOf<IGameSourceData<*>>()
    // Input order is kept, and every card goes through isCardValid with the same tempIdMap and the
    // module's addCardUseCase.
    gameData.forEach { gameSourceData ->
        if (isCardValid(context, gameSourceData, tempIdMap,gameDataModule.addCardUseCase)) {
            validData.add(gameSourceData)
        }
    }
    return validData
}
internal suspend fun getAppDataBaseGames(context: Context,gameDataModule: GameDataModule): List<IGameSourceData<*>> {
    val tempIdMap = ConcurrentHashMap<IGameSourceData<*>, String>()
    // 获取表里的游戏
    val gameList: MutableList<IGameSourceData<*>>? =
        gameDataModule.getBackUpRecommendGameCardInfos("mini_game")?.gameCards?.map {
            parseGameSourceData(it)
        }?.let { gameData ->
            filterDatabaseGame(context, gameData, tempIdMap,gameDataModule)
        }?.toMutableList()

    Logger.d("CacheExtensionFunction getAppDataBaseGames mini valid size = ${gameList?.size}")
    // 如果表里的游戏不少于4个，直接返回
    if (gameList != null && gameList.size >= 4) {
        return gameList
    }

    // 如果表里的游戏少于4个，获取obs的游戏
    val obsGameList = gameDataModule.getBackUpRecommendGameCardInfos("obs_game")?.gameCards?.map {
        parseGameSourceData(it)
    } ?: return mutableListOf()

    // When the "mini_game" set existed, its already-valid cards are checked again together with
    // the obs cards. For example, 2 valid mini cards plus 5 obs cards means 7 checks. When it did
    // not exist, only the obs cards are filtered.
    gameList?.addAll(obsGameList)
    val validGameList = filterDatabaseGame(context, gameList ?: obsGameList, tempIdMap,gameDataModule)
    return checkValidGameCount(validGameList)
}

// 有效游戏少于4个时返回空列表
internal fun checkValidGameCount(gameList: List<IGameSourceData<*>>): List<IGameSourceData<*>> {
    // For example, 3 valid cards give an empty list and 4 give the list unchanged.
    return if (gameList.size < 4) {
        Logger.i("CacheExtensionFunction getAppDataBaseGames mini & obs valid game less than 4")
        mutableListOf()
    } else {
        Logger.d("CacheExtensionFunction getAppDataBaseGames mini & obs valid size = ${gameList.size}")
        gameList
    }
}

internal fun getFirstUpdateBroadcast(): Boolean {
    val isFirstUpdateUpBroadcast = SafelyUtil.doActionSafely(
        "getFirstUpdateBroadcastByCache"
    ) {
        SharePrefUtil.getBoolean(
            "service_recommend_sp",
            "key_first_update_broadcast",
            true
        )
    } != false
    Logger.d("getFirstUpdateBroadcastByCache isFirstUpdateBroadcast = $isFirstUpdateUpBroadcast")
    return isFirstUpdateUpBroadcast
}

internal fun setFirstUpdateBroadcast(isFirstUpdateBroadcast:Boolean) {
    Logger.d("setFirstUpdateBroadcastByCache isFirstUpdateBroadcast = $isFirstUpdateBroadcast")
    SafelyUtil.doActionSafely(
        "setFirstUpdateBroadcastByCache"
    ) {
        SharePrefUtil.save(
            "service_recommend_sp",
            "key_first_update_broadcast",
            isFirstUpdateBroadcast
        )
    }
}


internal fun getObsRequestTime():Long{
    val currentTime = SafelyUtil.doActionSafely("getCurrentTimeByCache") {
        // Yields 0L when nothing has been saved or the read yields null.
        SharePrefUtil.getLong("service_recommend_sp", "game_obs_request_time_key", 0L)
    } ?: 0L
    return currentTime
}
internal fun setObsRequestTime() {
    SafelyUtil.doActionSafely("setCurrentTimeByCache") {
        // Stores the current wall-clock milliseconds, which getObsRequestTime reads back.
        SharePrefUtil.save("service_recommend_sp", "game_obs_request_time_key", System.currentTimeMillis())
    }
}

/**
 * The text of an asset of the app, "" when it cannot be read.
 */
internal fun readJsonData(fileName: String): String =
    SafelyUtil.doActionSafely("readJsonData") {
        getApplication().assets.open(fileName).bufferedReader().use { it.readText() }
    }.orEmpty()
