/*
 * Sits between callers and GameCardRepository: most public methods forward card-cache, link-check
 * and config calls, while the ad paths reshape repository data. getAdConfig turns the area list
 * from syncGetAdConfig into a map keyed by area code, filled by three put helpers that each read
 * only the first matching area. getAdResources fetches booths, and on code 200 buildAdResponse
 * groups resources with the request's groupKey, wraps each one as an AdResourceItem and collects
 * big-image resources as GameCardEntity rows. Those rows then replace the stored "ad_game" cards
 * in a coroutine launched on the IO dispatcher, so the caller gets its result before the database
 * write finishes. The request-interval config is memoised in cacheMap, which every call on one
 * instance shares.
 */
package unnamed

import android.content.Context
import com.hihonor.hos.api.operation.model.GroupResourceModel
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.ReportInfo
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameAdConfigInfo
import com.hihonor.smartservice.biz.game.data.bean.GameCardInfos
import com.hihonor.smartservice.biz.game.data.bean.GameLinkInfo
import com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameCardUseCase(val repository: GameCardRepository) {

    companion object {
        private const val KEY_MINI_GAME_AD_REQUEST_THRESHOLD = "miniGame_ad_request_interval"
        private const val KEY_MINI_GAME_AD_EXPOSURE_THRESHOLD = "ad_exposure_threshhold"
        private const val KEY_MINI_GAME_AD_REQUEST_LIMIT = "miniGame_ad_request_limit"

        /**
         * Used when the exposure-threshold config is missing or is not a number.
         */
        private const val DEFAULT_MINI_AD_EXPOSURE_THRESHOLD = 1000L
        /**
         * Value in seconds; getAppRequestThresholdConfig multiplies it by 1000, so this default
         * yields 60000.
         */
        private const val DEFAULT_APP_REQUEST_AD_THRESHOLD = 60L
    }

    /**
     * In-memory memo of config values from the repository, written only by
     * getAppRequestThresholdConfig; it is created on first access, kept for the instance's
     * lifetime, and nothing here removes entries.
     */
    private val cacheMap: MutableMap<String, String> by lazy { mutableMapOf() }

    /**
     * 查询卡片缓存
     */
    suspend fun getCachedCards(cardType: String): List<GameCardEntity> {
        return repository.getAdDatabaseCards(cardType)
    }

    /**
     * 插入卡片缓存
     */
    suspend fun insertGameCards(cards: List<GameCardEntity>?) {
        // A null list is passed on as empty, so the repository is always called.
        repository.updateAdDatabaseContents(cards.orEmpty())
    }

    /**
     * 查询卡片缓存信息
     */
    suspend fun getGameCardInfos(cardType: String): GameCardInfos? {
        return repository.getDatabaseCard(cardType)
    }

    /**
     * 获取缓存信息
     */
    suspend fun getCacheValue(cacheKey: String): String? {
        return repository.getAppConfig(cacheKey)
    }

    /**
     * 校验链接
     */
    fun verifyLink(context: Context, gameLinkInfo: GameLinkInfo?): VerifyLinkResult {
        return repository.verifyLink(context, gameLinkInfo)
    }

    /**
     * 删除卡片缓存并缓存最新卡片
     */
    private suspend fun updateAndDeleteAdDatabase(gameCardEntities: List<GameCardEntity>) {
        try {
            Logger.d("GameCardUseCase updateAndDeleteAdDatabase start")
            // The delete runs before the insert so that the table ends up holding only the new
            // big-image rows; if the delete throws, the insert is skipped and the error is only
            // logged.
            repository.deleteMiniGamesFromType("ad_game")
            repository.updateAdDatabaseContents(gameCardEntities)
        } catch (e: Exception) {
            Logger.d("GameCardUseCase updateAndDeleteAdDatabase error: ${e.message}")
        }
    }

    /**
     * 保存卡片记录
     */
    suspend fun saveGameCardContent(cardId: String?, cardType: String?) {
        // A null cardType is stored as an empty miniGame value, while cardId is passed through and
        // may be null.
        val gameCardContentEntity = GameCardContentEntity(miniGame = cardType.orEmpty(), content = cardId)
        return repository.saveCardContent(gameCardContentEntity)
    }

    /**
     * 保存卡片状态
     */
    suspend fun saveCardState(
        cardType: String,
        cardId: String,
    ) {
        // The only call made is the click-count update for this type and id.
        return repository.updateClickCountFromUniqueId(cardType, cardId)
    }

    /**
     * 与 putBigImageAdConfigs、putMiniGameFixAdConfigs 一致，区段使用首个匹配的 [AreaInfo]；
     * 缺失时不写入 Map
     */
    private fun putMiniGameAdConfigs(resp: List<AreaInfo>, muteAdConfigsMap: MutableMap<String, List<GameAdConfigInfo>>) {
        val latestMiniAreaInfo = resp.firstOrNull { areaInfo ->
            areaInfo.areaCode == "COMMEND_RIGHT_SCREEN_MINIGAME"
        }
        val miniGameAdConfigInfos = mutableListOf<GameAdConfigInfo>()
        latestMiniAreaInfo?.spaceInfos?.forEach { spaceInfo ->
            val exposureThreshholdConfig = spaceInfo.spaceExtraConfig?.firstOrNull { spaceInfo ->
                spaceInfo.configKey == KEY_MINI_GAME_AD_EXPOSURE_THRESHOLD
            }?.configValue
            // A missing or non-numeric value falls back to 1000; for example "abc" gives 1000 and
            // "500" gives 500.
            val exposureThreshholdConfigValue = exposureThreshholdConfig?.toLongOrNull() ?: DEFAULT_MINI_AD_EXPOSURE_THRESHOLD
            val locIndex = spaceInfo.locInfo?.locIndex ?: 4 //缺省值时取值为4
            // A space without a spaceCode is dropped instead of being added with a blank code.
            val adConfigInfo = spaceInfo.spaceCode?.let {
                GameAdConfigInfo(
                    areaCode = "COMMEND_RIGHT_SCREEN_MINIGAME",
                    spaceCode = it,
                    exposeAdThreshold = exposureThreshholdConfigValue,
                    showIndex = locIndex,
                    locType = spaceInfo.locInfo?.locType
                )
            }
            adConfigInfo?.let { miniGameAdConfigInfos.add(it) }
        }
        // The map key comes from the matched area itself, so it equals the searched code; an area
        // whose spaceInfos is null still gets an empty list.
        latestMiniAreaInfo?.areaCode?.let { areaCode -> muteAdConfigsMap[areaCode] = miniGameAdConfigInfos }
    }

    /**
     * 区段使用首个匹配的 [AreaInfo]；缺失时不写入 Map
     */
    private fun putMiniGameFixAdConfigs(resp: List<AreaInfo>, muteAdConfigsMap: MutableMap<String, List<GameAdConfigInfo>>) {
        val latestMiniFixAreaInfo = resp.firstOrNull { areaInfo ->
            areaInfo.areaCode == "COMMEND_RIGHT_SCREEN_MINIGAME_FIX"
        }
        val miniFixGameAdConfigInfos = mutableListOf<GameAdConfigInfo>()
        latestMiniFixAreaInfo?.spaceInfos?.forEach { spaceInfo ->
            val adFixConfigInfo = spaceInfo.spaceCode?.let {
                // Fixed slots get -1 for both the exposure threshold and the show index instead of
                // reading them from config, and no locIndex is read, unlike the regular mini-game
                // area.
                GameAdConfigInfo(
                    areaCode = "COMMEND_RIGHT_SCREEN_MINIGAME_FIX",
                    spaceCode = it,
                    exposeAdThreshold = -1L,
                    showIndex = -1,
                    locType = spaceInfo.locInfo?.locType,
                )
            }
            adFixConfigInfo?.let { miniFixGameAdConfigInfos.add(it) }
        }
        latestMiniFixAreaInfo?.areaCode?.let { areaCode -> muteAdConfigsMap[areaCode] = miniFixGameAdConfigInfos }
    }

    /**
     * 区段使用首个匹配的 [AreaInfo]；缺失时不写入 Map
     */
    private fun putBigImageAdConfigs(resp: List<AreaInfo>, muteAdConfigsMap: MutableMap<String, List<GameAdConfigInfo>>) {
        val latestBigImageAreaInfo = resp.firstOrNull { areaInfo ->
            areaInfo.areaCode == "COMMEND_RIGHT_SCREEN_MINIGAME_BIGIMAGE"
        }
        val bigImageAdConfigInfos = mutableListOf<GameAdConfigInfo>()
        // requestLimit stays null when it is absent or non-numeric, while the three second-based
        // values below default to 0.
        latestBigImageAreaInfo?.spaceInfos?.forEach { spaceInfo ->
            val firstReuqestSpacing = spaceInfo.spaceExtraConfig?.firstOrNull { spaceInfo ->
                spaceInfo.configKey == KEY_MINI_GAME_AD_REQUEST_LIMIT
            }?.configValue?.toIntOrNull()
            val firstExposeDuration = spaceInfo.spaceExtraConfig?.firstOrNull { spaceInfo ->
                spaceInfo.configKey == "right_second_exposure_threshhold_sec"
            }?.configValue?.toIntOrNull() ?: 0
            val halfExcuWhile = spaceInfo.spaceExtraConfig?.firstOrNull { spaceInfo ->
                spaceInfo.configKey == "right_second_ad_request_interval_sec"
            }?.configValue?.toIntOrNull() ?: 0
            val effectTime = spaceInfo.spaceExtraConfig?.firstOrNull { spaceInfo ->
                spaceInfo.configKey == "right_second_ad_effective_period_sec"
            }?.configValue?.toIntOrNull() ?: 0
            Logger.d("firstReuqestSpacing: $firstReuqestSpacing firstExposeDuration: $firstExposeDuration halfExcuWhile: $halfExcuWhile effectTime: $effectTime")
            val adBigImageConfigInfo = spaceInfo.spaceCode?.let {
                GameAdConfigInfo(
                    areaCode = "COMMEND_RIGHT_SCREEN_MINIGAME_BIGIMAGE",
                    spaceCode = it,
                    exposeAdThreshold = -1L,
                    showIndex = -1,
                    requestLimit = firstReuqestSpacing,
                    rightSecondExposureThreshHoldSec = firstExposeDuration,
                    rightSecondAdRequestIntervalSec = halfExcuWhile,
                    rightSecondAdEffectivePeriodSec = effectTime,
                    locType = spaceInfo.locInfo?.locType
                )
            }
            adBigImageConfigInfo?.let { bigImageAdConfigInfos.add(it) }
        }
        latestBigImageAreaInfo?.areaCode?.let { areaCode -> muteAdConfigsMap[areaCode] = bigImageAdConfigInfos }
    }

    /**
     * 按区域构造广告配置信息集合
     */
    private fun buildAdConfigMap(resp: List<AreaInfo>): Map<String, List<GameAdConfigInfo>> {
        Logger.d("GameCardUseCase buildAdConfigMap resp:${resp}")
        // Each helper writes only its own area key, so their call order does not change the
        // result; an empty resp yields an empty map.
        val muteAdConfigsMap = mutableMapOf<String, List<GameAdConfigInfo>>()
        putMiniGameAdConfigs(resp, muteAdConfigsMap)
        putMiniGameFixAdConfigs(resp, muteAdConfigsMap)
        putBigImageAdConfigs(resp, muteAdConfigsMap)
        return muteAdConfigsMap
    }

    /**
     * 获取广告配置信息集合
     */
    suspend fun getAdConfig(resultFilter: String): Map<String, List<GameAdConfigInfo>> {
        // A null response becomes an empty list, so the result is an empty map rather than null.
        val resp = repository.syncGetAdConfig(resultFilter).orEmpty()
        return buildAdConfigMap(resp)
    }

    /**
     * 请求广告资源
     */
    suspend fun getAdResources(adResourceQuery: AdRequest): Pair<Int, List<AdResourceGroup>?> {
        // The response code is passed through unchanged; groups are built only when it is 200.
        val queryResp = repository.fetchBooths(adResourceQuery.reqParam, adResourceQuery.booths)
        return buildAdResponse(adResourceQuery, queryResp.code, queryResp.groups)
    }

    /**
     * 按 area 将资源列表组装为 [AdResourceGroup]，大图区域的资源同时记入 [adExposeList]
     */
    private fun groupAdResources(
        groupedResources: Map<String, List<GroupResourceModel>>,
        outGroups: MutableList<AdResourceGroup>,
        adExposeList: MutableList<GameCardEntity>,
    ) {
        // Every area produces one group, even when none of its resources has a spaceCode, in which
        // case the group's item list is empty.
        groupedResources.forEach { (area, gResList) ->
            Logger.d("GameCardUseCase gResList area: $area, count: {${gResList.size}}")
            val listItem = mutableListOf<AdResourceItem>()
            gResList.forEach { gRes ->
                gRes.spaceCode?.let { spaceCode ->
                    val adItems = gRes.resources?.map { groupResource ->
                        Logger.d("GameCardUseCase groupResource: $groupResource")
                        // Big-image resources are both returned as items and recorded for the
                        // database; resources from other areas are only returned.
                        if (area == "COMMEND_RIGHT_SCREEN_MINIGAME_BIGIMAGE") {
                            // A resource without launchInfo or reportInfo yields null, and a parse
                            // failure yields a default ReportInfo(); the card then takes that
                            // object's displayExpirationTime, or -1 when it is null or the object
                            // is null.
                            val reportInfo = try {
                                // The report info is serialised and parsed back as the space-level
                                // ReportInfo type, which converts between the two model classes
                                // through JSON.
                                val reportInfoToJson = groupResource.launchInfo?.reportInfo?.toJson()
                                if (reportInfoToJson != null) {
                                    MoshiUtils.fromJson(reportInfoToJson, ReportInfo::class.java)
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                Logger.e("GameCardUseCase getAdResources getReportInfo() fromJson: $e")
                                ReportInfo()
                            }
                            Logger.d("gResList bigImageGameCard groupResource: $groupResource")
                            // A missing cloudUniqueId gives an empty first field; cacheTime is the
                            // wall-clock time at which the response was grouped.
                            val bigImgCard = GameCardEntity(
                                groupResource.baseInfo?.cloudUniqueId.orEmpty(),
                                miniGameType = "ad_game",
                                areaCode = "COMMEND_RIGHT_SCREEN_MINIGAME_BIGIMAGE",
                                spaceCode =spaceCode,
                                resource = groupResource.toJsonString(),
                                cacheTime = System.currentTimeMillis(),
                                displayExpirationTime = if (reportInfo != null) {
                                    reportInfo.displayExpirationTime ?: -1
                                } else {
                                    -1
                                }
                            )
                            adExposeList.add(bigImgCard)
                        }
                        val adUnit = AdSourceData(groupResource, spaceCode)
                        AdResourceItem(spaceCode, adUnit)
                    }
                    if (adItems != null) {
                        listItem.addAll(adItems)
                    }
                }
            }
            outGroups.add(AdResourceGroup(area, listItem))
        }
    }

    /**
     * Returns at once on an empty list, so the stored ad_game cards are kept when the response
     * held no big-image resources.
     */
    private fun filterNotExposedAndSave(adExposeList: List<GameCardEntity>) {
        if (adExposeList.isEmpty()) {
            Logger.d("GameCardUseCase filterNotExposedAndSave adExposeList is empty")
            return
        }
        // The work runs in a fresh IO scope, so getAdResources returns before the read, the report
        // and the replace have finished.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Old cards are read before updateAndDeleteAdDatabase removes them, so the tracker
                // sees the set that is about to be replaced.
                val originalCards = repository.getAdDatabaseCards("ad_game")
                TrackerHelper.reportFilterNotExposed(originalCards)
                updateAndDeleteAdDatabase(adExposeList)
            } catch (e: Exception) {
                Logger.d("GameCardUseCase beginPrivateScope error:${e.message}")
            }
        }
    }

    /**
     * 按 groupKey 分组广告资源；仅在返回码为 200 时返回分组结果
     */
    private fun buildAdResponse(
        adResourceQuery: AdRequest,
        engineRespCode: Int,
        engineRespList: List<GroupResourceModel>,
    ): Pair<Int, List<AdResourceGroup>?> {
        Logger.i("GameCardUseCase", "getAdResource result= $engineRespCode, adList= %s", engineRespList)
        // Any other code, for example 500, returns that code with null groups and leaves the
        // database untouched.
        if (engineRespCode == 200) {
            val groupedResources = mutableMapOf<String, MutableList<GroupResourceModel>>()
            engineRespList.forEach { item ->
                val key = adResourceQuery.groupKey(item)
                // mutableMapOf keeps insertion order, so groups come out in the order their keys
                // first appear in the response.
                groupedResources.getOrPut(key) { mutableListOf() }.add(item)
            }
            val outGroups = mutableListOf<AdResourceGroup>()
            val adExposeList = mutableListOf<GameCardEntity>()
            groupAdResources(groupedResources, outGroups, adExposeList)
            filterNotExposedAndSave(adExposeList)
            return Pair(engineRespCode, outGroups)
        }
        return Pair(engineRespCode, null)
    }

    suspend fun getAppRequestThresholdConfig(): Long {
        var configTime = DEFAULT_APP_REQUEST_AD_THRESHOLD
        // Only parsable values are ever stored (see below), so a cache hit returns that value
        // times 1000 without a repository call.
        val cachedTime = cacheMap[KEY_MINI_GAME_AD_REQUEST_THRESHOLD]
        if (!cachedTime.isNullOrBlank()) {
            cachedTime.toLongOrNull()?.let { configTime = it }
            return configTime * 1000
        }
        val time = repository.getAppConfig(KEY_MINI_GAME_AD_REQUEST_THRESHOLD)
        Logger.d("getAppRequestThresholdConfig configValue: $time")
        // A null or non-numeric config is not cached, so the next call asks the repository again;
        // for example "30" is cached and gives 30000, while "x" gives 60000.
        if (time != null) {
            time.toLongOrNull()?.let {
                configTime = it
                cacheMap[KEY_MINI_GAME_AD_REQUEST_THRESHOLD] = time
            }
        }
        return configTime * 1000
    }

    /**
     * Description:获取存储的最新卡片信息
     */
    suspend fun getRemoteCard(realCardId: String?): String? {
        if (!realCardId.isNullOrEmpty()) {
            // The id is forwarded only when mini_game cards exist in the local store; with none
            // stored, or with a null or empty id, the repository is asked with null instead.
            val gameCardInfos = getGameCardInfos("mini_game")
            if (gameCardInfos?.gameCards.isNullOrEmpty()) {
                Logger.i("GameCardUseCase getRemoteCard mini getDatabase result null")
                return repository.getRemoteCard(null)
            } else {
                return repository.getRemoteCard(realCardId)
            }
        } else {
            return repository.getRemoteCard(null)
        }
    }

    fun reportExposureDuration(type: String, exposeDurationPairs: List<Pair<String, Long>>) {
        // The repository call is made directly on the caller's thread, because this method is not
        // a suspend function.
        repository.updateDatabaseExposeDuration(type, exposeDurationPairs)
    }
}
