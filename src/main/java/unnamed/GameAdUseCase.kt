/*
 * Decides which mini-game ad cards fill a fixed slot and a big-image slot on each request, mixing
 * a remote ad fetch with a local store of cached big-image cards. requestData checks the ad
 * switch, then getAdResources loads the ad config into adConfigs and getBoothInfos picks which
 * areas to request. The choice is gated by a saved request timestamp, the successCount counter and
 * the cache state. getGameAdResources sends the request with a timeout, buildAdResult groups the
 * response and saves the timestamp, and dealInvalidAd drops cards that fail validity or install
 * checks. When the fetch yields nothing, fixed cards are reused from lastResult and big cards come
 * from cachedCards. getAdConfigs returns nothing until getAdResources has merged a config, so it
 * must run first.
 */
package unnamed

import android.os.Bundle
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameAdConfigInfo
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import com.hihonor.smartservice.utils.getApplication
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.withTimeout

/**
 * 封装广告获取与分析逻辑
 */
internal class GameAdUseCase(private val useCase: GameCardUseCase) : ServiceDataSource {

    /**
     * Area-code keyed config lists, merged by putAll on every config load and never cleared, so a
     * key missing from a later config keeps its older entry.
     */
    private val adConfigs = mutableMapOf<String, List<GameAdConfigInfo>>()

    /**
     * Counts requests whose big-image list survived filtering non-empty. checkAdRequestLimit
     * resets it to 0 only when it equals requestLimit exactly; for example, with a limit of 2, the
     * third request after two successes uses the cache instead.
     */
    private val successCount = AtomicInteger(0)

    /**
     * Unexposed cached big-image cards set by loadCache; replaced with an empty list whenever a
     * fresh big-image request is allowed; read by getGameSourceData and the status "9" report.
     */
    private var cachedCards = mutableListOf<GameCardEntity>()

    /**
     * Passed to reportSpaceRequest: "0" when the refresh interval elapsed, "1" or "2" from
     * loadCache; the loadCache branch that keeps cards leaves the previous value in place.
     */
    private var cacheStatus = ""

    /**
     * Every return path of requestData assigns this, and getFilteredAdSources reads the previous
     * value before it is replaced.
     */
    override var lastResult: AdData? = null

    /**
     * -1 marks "not yet queried"; getBoothInfos fetches the version once and reuses it.
     */
    private var hosVersionCode = -1L

    override suspend fun requestData(reqSource: String, errorCode: String?): AdData {
        //系统广告开关未开启
        if (!isAdSwitchOn()) {
            TrackerHelper.reportAdStatus("3")
            // With the switch off no fetch happens, so getAdConfigs holds only configs merged by
            // earlier calls and may be empty on the first call.
            return AdData(false, "3", null, getAdConfigs(), null).also { lastResult = it }
        }
        val adResult = getAdResources(reqSource)
        val adResources = adResult?.first
        // Reached when no config is loaded, no space code was collected, or the fetch failed or
        // timed out; both slots then fall back to earlier data.
        if (adResult == null || adResources == null) {
            val sourceData = getGameSourceData()
            // Must run before lastResult is reassigned, because it filters the previous result's
            // resources.
            val fixedResources = getFilteredAdSources()
            return AdData(true, null, null, getAdConfigs(), null).apply {
                this.resources = fixedResources
                this.cachedResources = sourceData
            }.also {
                lastResult = it
            }
        }
        Logger.i("$TAG getAdData ad size=" + adResources.resources?.size)
        // The returned list holds the fixed cards at index 0 and the big-image cards at index 1;
        // requestType is non-null only when the group list is empty.
        val (adResourceList, requestType) = analyzeAdResult(
            adResources.resources,
            errorCode, adResult.second
        )
        var fixedResources = adResourceList.getOrNull(0)
        // No fixed card survived filtering, so the previous result's FIX-slot cards are reused.
        if (fixedResources.isNullOrEmpty()) {
            fixedResources = getFilteredAdSources()
        }
        var bigResources = adResourceList.getOrNull(1)
        // Only a non-empty fresh big-image list counts toward the request limit; otherwise cached
        // cards fill the slot.
        if (!bigResources.isNullOrEmpty()) {
            successCount.incrementAndGet()
        } else {
            bigResources = getGameSourceData()
        }
        return AdData(true, requestType, adResources.requestId, getAdConfigs(), adResources.spaceCodeMap)
            .apply {
                this.resources = fixedResources
                this.cachedResources = bigResources
            }.also {
                lastResult = it
            }
    }

    /**
     * 分析广告资源，获取固定坑位卡片和右滑卡片资源列表
     */
    private suspend fun analyzeAdResult(
        result: MutableList<AdResourceGroup>?, type: String?,
        areaCode: List<String>
    ): Pair<List<List<IGameSourceData<*>>?>, String?> {
        // A null or empty response gives both lists as null, so requestData falls back for both
        // slots; the caller's errorCode wins over "2" as requestType.
        if (result.isNullOrEmpty()) {
            Logger.i("$TAG getAdResource result null")
            val requestType = type ?: "2" //空结果失败
            TrackerHelper.reportAdStatus("2")
            return Pair(arrayListOf(null, null), requestType)
        }
        // Invalid cards are dropped and reported before empty booths are checked, so a booth
        // emptied by filtering also counts as empty.
        val (leftResources, rightResources) = dealInvalidAd(result)
        reportEmptyBooths(leftResources, rightResources, areaCode)
        return Pair(arrayListOf(leftResources, rightResources), null)
    }

    /**
     * 判断广告场景是否支持发起广告请求
     */
    private suspend fun isGridAdRequestAllowed(reqSource: String): Boolean {
        // The timestamp is written by buildAdResult; the default 0 makes the interval very large,
        // so the first request is always allowed.
        val lastTime = SPUtils.getLong(getApplication(), AD_SP_NAME, SPACE_REQUEST_TIME_KEY, 0L)
        val interval = System.currentTimeMillis() - lastTime
        val gap = useCase.getAppRequestThresholdConfig()
        // Only the on-show source is throttled. For example, a 60000 ms gap with the last request
        // 20000 ms ago blocks the fixed area.
        if (reqSource == REQ_SOURCE_ON_SHOW && interval < gap) {
            Logger.i("$TAG isNeedGridAdAreaCode requestThreshold limit= $interval, threshold=$gap}")
            TrackerHelper.reportAdStatus("7")
            return false
        }
        return true
    }

    /**
     * 构建广告请求结果
     */
    private fun buildAdResult(
        request: AdRequest, type: Int,
        adResourceList: MutableList<AdResourceGroup>?
    ): AdResult {
        val spaceCodeMap = mutableMapOf<String, List<String>>()
        val allResources = mutableListOf<IGameSourceData<*>>()
        val resourceMap = mutableMapOf<String, List<AdResourceItem>>()
        adResourceList?.forEach {
            // A space code appearing in two groups keeps only the later group's items in
            // resourceMap, and only those are reported.
            val map = it.items.groupBy { item -> item.spaceCode }
            resourceMap.putAll(map)
            spaceCodeMap[it.areaCode] = map.keys.toList()
            allResources.addAll(it.items.map { item -> item.data })
        }
        Logger.i(TAG, "resultSpaceCodeMap size=${spaceCodeMap.size}, resultSpaceCodeMap= %s", spaceCodeMap)
        resourceMap.forEach { (spaceCode, items) ->
            TrackerHelper.reportSpaceResult(
                spaceCode, request.requestId,
                items.map { it.data }, type.toString()
            )
        }
        // Saved only after requestAd returns, so a failed or timed-out request leaves the old
        // timestamp and does not restart either throttle.
        SPUtils.save(
            getApplication(), AD_SP_NAME, SPACE_REQUEST_TIME_KEY,
            System.currentTimeMillis()
        )
        Logger.i(TAG, "AdResource size=${adResourceList?.size} content= %s", adResourceList)
        return AdResult(request.requestId, adResourceList, spaceCodeMap)
    }

    private suspend fun requestAd(request: AdRequest): AdResult {
        // The numeric type from the use case is reported as text for each space code.
        val (type, adResources) = useCase.getAdResources(request)
        return buildAdResult(request, type, adResources?.toMutableList())
    }

    suspend fun getAdResources(reqSource: String): Pair<AdResult?, List<String>>? {
        val adConfig = useCase.getAdConfig(MODULE_TYPE) //拉取广告配置
        if (adConfig.isEmpty()) {
            return null
        }
        // Merged before getBoothInfos, which reads the configs through getAdConfigs and
        // getBigImageConfig.
        adConfigs.putAll(adConfig)
        val areaCode = mutableListOf<String>()
        val spaceCodes = mutableListOf<String>()
        // areaCode and spaceCodes are filled in place; areaCode is returned so analyzeAdResult can
        // tell which booths were requested.
        val boothsInfos = getBoothInfos(
            reqSource, areaCode,
            spaceCodes
        )
        return Pair(getGameAdResources(boothsInfos, spaceCodes), areaCode)
    }

    private fun reportEmptyBooths(
        left: List<IGameSourceData<*>>?,
        right: List<IGameSourceData<*>>?, areaCode: List<String>
    ) {
        // Only AREA_CODE_MINIGAME counts as the fixed area here, so when the FIX area was
        // requested no left-side stop reason is reported.
        val fixAreaCode = areaCode.find { it == AREA_CODE_MINIGAME }
        val bigImageAreaCode = areaCode.find { it == AREA_CODE_BIG }

        if (fixAreaCode != null && left.isNullOrEmpty()) {
            TrackerHelper.reportStopReason("4", "0")
        }

        if (bigImageAreaCode != null && right.isNullOrEmpty()) {
            TrackerHelper.reportStopReason("4", "1")
        }
    }

    /**
     * 处理失效的广告信息
     */
    private suspend fun dealInvalidAd(list: MutableList<AdResourceGroup>): Pair<List<IGameSourceData<*>>?, List<IGameSourceData<*>>?> {
        // Collects each rejected card with its reason code and is reported once after both slots
        // are filtered.
        val invalidCollection = ConcurrentHashMap<IGameSourceData<*>, String>()
        var fixResult: List<IGameSourceData<*>>? = null
        // Only the first group in either fixed area is used, so at most one fixed group is
        // filtered.
        val fixItems = list.find {
            it.areaCode == AREA_CODE_MINIGAME || it.areaCode == AREA_CODE_FIX
        }?.items
        if (fixItems != null) {
            val cards = fixItems.map { it.data }.filter {
                isCardValid(getApplication(), it, invalidCollection, useCase)
            }
            // Fixed cards also pass the install-status check; big-image cards below skip it.
            fixResult = cards.filter {
                checkCardDownloadAvailable(it, invalidCollection)
            }.filter {
                checkCardInstallStatus(it, invalidCollection)
            }
        }

        var bigResult: List<IGameSourceData<*>>? = null

        // The same path filters the cached big-image cards that getGameSourceData wraps in a
        // group.
        val bigItems = list.find { it.areaCode == AREA_CODE_BIG }?.items
        if (bigItems != null) {
            val bigCards = bigItems.map { it.data }.filter {
                isCardValid(getApplication(), it, invalidCollection, useCase)
            }
            bigResult = bigCards.filter {
                checkCardDownloadAvailable(it, invalidCollection)
            }
        }
        reportInvalidAd(invalidCollection)
        return Pair(fixResult, bigResult)
    }

    /**
     * 推荐下载类广告的应用已安装时记为失效
     */
    private fun checkCardDownloadAvailable(
        data: IGameSourceData<*>,
        invalidCollection: ConcurrentHashMap<IGameSourceData<*>, String>
    ): Boolean {
        // Cards whose sourceData is not AdSourceData always pass; only download-recommend ads for
        // an already installed app are dropped.
        val adData = data.sourceData as? AdSourceData
        if (adData?.data?.isDownloadRecommend() == true) {
            if (adData.data?.isDownloadAppInstalled() == true) {
                invalidCollection[data] = "20026"
                return false
            }
        }
        return true
    }

    /**
     * 类型为2的广告对应应用已安装时记为失效
     */
    private fun checkCardInstallStatus(
        data: IGameSourceData<*>,
        invalidCollection: ConcurrentHashMap<IGameSourceData<*>, String>
    ): Boolean {
        val adData = data.sourceData as? AdSourceData
        // Only ads with sourceType 2 are checked against the installed package list.
        if (adData != null && adData.sourceType() == 2) {
            if (AppUtils.isAppInstalled(adData.data?.appInfo?.appBaseInfo?.appPkgName)) {
                invalidCollection[data] = "20026"
                return false
            }
        }
        return true
    }

    /**
     * 上报失效广告
     */
    private fun reportInvalidAd(invalidCollection: ConcurrentHashMap<IGameSourceData<*>, String>) {
        val invalidCards = invalidCollection.keys.toList()
        // Keyed by sourceId, so two invalid cards sharing an id leave one entry, the one iterated
        // last.
        val map = hashMapOf<String?, String?>()
        invalidCollection.keys.forEach {
            map[it.sourceId()] = invalidCollection[it]
        }
        TrackerHelper.reportAdsWithReason(invalidCards, map)
    }

    private fun isAdSwitchOn(): Boolean {
        val adSwitch = AppEnvironment.getConfigs().getSwitches().isAdEnabled()
        Logger.i("$TAG adSwitch=$adSwitch")
        return adSwitch
    }

    private suspend fun getBoothInfos(
        reqSource: String,
        areaCode: MutableList<String>, spaceCodes: MutableList<String>
    ): MutableMap<String, List<BoothInfo>> {
        val boothInfos = mutableMapOf<String, List<BoothInfo>>()
        // The fixed-area throttle is evaluated first; the big-image decision below is made
        // independently.
        val allowRequestFixedArea = isGridAdRequestAllowed(reqSource)
        val fixConfig = (getAdConfigs().filter { it.areaCode == AREA_CODE_MINIGAME })
        val fixCodes = mutableListOf<BoothInfo>()
        fixConfig.forEach {
            spaceCodes.add(it.spaceCode)
            fixCodes.add(BoothInfo(it.spaceCode))
        }
        if (hosVersionCode < 0) {
            hosVersionCode = HosGlobal.getHosManagerVersionCode()
        }
        // Space codes of both fixed configs are added to spaceCodes whether or not the fixed area
        // is allowed, so spaceCodes can be non-empty while boothInfos holds no fixed area.
        val miniGameFixConfig = if (hosVersionCode >= HOS_VERSION) {
            val miniGameFixConfig = getAdConfigs().filter {
                it.areaCode == AREA_CODE_FIX
            }
            val miniGameFixCodes = mutableListOf<BoothInfo>()
            miniGameFixConfig.forEach {
                spaceCodes.add(it.spaceCode)
                miniGameFixCodes.add(BoothInfo(it.spaceCode))
            }
            miniGameFixCodes
        } else null
        // The FIX area takes priority over MINIGAME, and only one of them is requested.
        if (allowRequestFixedArea) {
            if (!miniGameFixConfig.isNullOrEmpty()) {
                //请求FIX固定坑位广告
                areaCode.add(AREA_CODE_FIX)
                boothInfos[AREA_CODE_FIX] = miniGameFixConfig
            } else if (fixCodes.isNotEmpty()) {
                //请求固定坑位广告
                areaCode.add(AREA_CODE_MINIGAME)
                boothInfos[AREA_CODE_MINIGAME] = fixCodes
            }
        }
        // May call loadCache, which deletes expired or exposed cards and sets cachedCards.
        val allowRequestRightScreenAd = checkAdRequestLimit(reqSource)
        if (allowRequestRightScreenAd) {
            val bigImageCode = getBigImageConfig()?.spaceCode
            if (bigImageCode != null) {
                //请求右滑屏幕广告
                spaceCodes.add(bigImageCode)
                areaCode.add(AREA_CODE_BIG)
                boothInfos[AREA_CODE_BIG] = listOf(BoothInfo(bigImageCode))
            }
        }
        // A "false" from checkAdRequestLimit with cards present means the cache serves the
        // big-image slot instead of a fetch.
        if (!allowRequestRightScreenAd && cachedCards.isNotEmpty()) {
            TrackerHelper.reportAdStatus("9") //未触发允许请求条件，使用缓存数据，并上报日志
        }
        return boothInfos
    }

    /**
     * Null when the config has no big-image key, so every caller falls back to its default.
     */
    private fun getBigImageConfig() = adConfigs[BIG_IMAGE]?.firstOrNull()

    /**
     * 校验广告请求次数是否超出限制及时间间隔是否满足刷新时间阈值
     */
    private suspend fun checkAdRequestLimit(reqSource: String): Boolean {
        // Update requests never fetch big-image ads and leave cachedCards as it was.
        if (reqSource == REQ_SOURCE_ON_UPDATE) { //更新场景不请求广告
            Logger.i("$TAG getAdRequestConfig reqSource=" + reqSource + " == OnUpdate")
            return false
        }
        val requestLimit = getBigImageConfig()?.requestLimit ?: 2

        // A limit of 0 or less disables the reset; the compare-and-set only succeeds when the
        // counter equals the limit.
        val allow = requestLimit > 0 && successCount.compareAndSet(requestLimit, 0)
        if (allow) { //达到广告请求次数限制，重置计数器
            Logger.i("$TAG isNeedBigAdAreaCode requestBigAdLimit=" + requestLimit + ", successCount=" + successCount)
            TrackerHelper.reportAdStatus("6")
            // loadCache returns true when the cache has nothing usable, so a fresh request can
            // still follow the reset.
            return loadCache()
        }
        // Once the refresh interval has passed, the cache is dropped and a fresh request is
        // allowed.
        if (isRequestIntervalElapsed()) {
            cachedCards = mutableListOf()
            cacheStatus = "0"
            return true
        }
        return loadCache()
    }

    private fun isRequestIntervalElapsed(): Boolean {
        val timestamp = SPUtils.getLong(getApplication(), AD_SP_NAME, SPACE_REQUEST_TIME_KEY, 0L)
        val interval = System.currentTimeMillis() - timestamp
        // Seconds become milliseconds: 30 gives 30000 ms; with no config it is 0, so any positive
        // elapsed time passes.
        val refreshTime = (getBigImageConfig()?.rightSecondAdRequestIntervalSec ?: 0) * 1000
        return interval > refreshTime
    }

    /**
     * Returns true, meaning a fresh request is needed, when no cached card is usable, and false
     * when unexposed cards remain in cachedCards.
     */
    private suspend fun loadCache(): Boolean {
        val cards = useCase.getCachedCards(AD_GAME_CARD_TYPE)
            .filter { it.areaCode == AREA_CODE_BIG }
        // 按有效期拆分卡片
        val (valid, expired) = partitionByEffectivePeriod(cards)
        //上报过期的广告
        TrackerHelper.reportExpiredGames(expired)
        // 过滤出未曝光的卡片
        val (unExposed, invalidCards) = partitionByExposure(valid)
        val removeCards = mutableListOf<GameCardEntity>()
        if (expired.isNotEmpty()) {
            removeCards.addAll(expired)
        }
        if (invalidCards.isNotEmpty()) {
            removeCards.addAll(invalidCards)
        }
        // Expired and already-exposed cards are deleted together; the list may be empty.
        useCase.repository.deleteAdDatabaseCards(removeCards)
        return when {
            // Status "1": no card within its validity period; "2" below: all valid cards were
            // already exposed or clicked.
            valid.isEmpty() -> {
                cachedCards = mutableListOf()
                cacheStatus = "1"
                true
            }

            unExposed.isEmpty() -> {
                cachedCards = mutableListOf()
                cacheStatus = "2"
                true
            }

            else -> {
                cachedCards = unExposed.toMutableList()
                false
            }
        }
    }

    private fun partitionByEffectivePeriod(
        cards: List<GameCardEntity>
    ): Pair<List<GameCardEntity>, List<GameCardEntity>> {
        // With no config the period is 0, so a card with no expiration time is valid only if
        // cached in this same millisecond or later.
        val effectivePeriod = (getBigImageConfig()?.rightSecondAdEffectivePeriodSec ?: 0) * 1000
        val validCards = mutableListOf<GameCardEntity>()
        val invalidCards = mutableListOf<GameCardEntity>()
        val cacheTime = System.currentTimeMillis()
        for (card in cards) {
            //判断缓存数据是否超出有效期限制
            val expirationTime = card.displayExpirationTime
            //有效期小于等于0时，按缓存时间与配置的有效期判断
            if (expirationTime <= 0) {
                // Example: a 600 s period gives 600000 ms, so a card cached 700000 ms ago is
                // expired.
                if ((cacheTime - card.cacheTime) > effectivePeriod) {
                    invalidCards.add(card)
                } else {
                    validCards.add(card)
                }
                continue
            }
            // 未超出有效期限制，保留缓存数据
            if (expirationTime > cacheTime) {
                validCards.add(card)
            } else {
                // 已超出有效期限制
                invalidCards.add(card)
            }
        }
        return Pair(validCards, invalidCards)
    }

    /**
     * 过滤出未曝光卡片
     */
    private fun partitionByExposure(validCards: List<GameCardEntity>): Pair<List<GameCardEntity>, List<GameCardEntity>> {
        // A threshold of 5 s gives 5000 ms, so a card exposed for 6000 ms counts as exposed; any
        // click counts as exposed too.
        val threshold = (getBigImageConfig()?.rightSecondExposureThreshHoldSec ?: 0) * 1000
        val unExposed = mutableListOf<GameCardEntity>()
        val exposed = mutableListOf<GameCardEntity>()
        for (card in validCards) {
            // 判断缓存数据是否超出曝光时长限制
            val isValid = card.exposeDuration <= threshold && card.clickCount <= 0
            if (isValid) {
                unExposed.add(card)
            } else {
                exposed.add(card)
            }
        }
        return Pair(unExposed, exposed)
    }

    private suspend fun getGameAdResources(
        boothInfos: MutableMap<String, List<BoothInfo>>,
        spaceCodes: MutableList<String>
    ): AdResult? {
        // The same id is used for reporting, the extra bundle and AdResult.
        val requestId = HosGlobal.getRequestId()
        val gameRequest: AdRequest
        // No space code configured means no request at all, and requestData then takes its
        // fallback branch.
        if (spaceCodes.isEmpty()) {
            Logger.i("$TAG getGameAdResources empty spaceCodes")
            TrackerHelper.reportAdStatus("8") // spaceCode为空，上报日志
            return null
        }
        TrackerHelper.reportSpaceRequest(spaceCodes, requestId, cacheStatus)
        gameRequest = buildResourceRequest(requestId, boothInfos)
        val gameAdResources = try {
            // A timeout after 8 seconds throws and is caught below like any failure, giving null.
            withTimeout(8000L) {
                requestAd(gameRequest)
            }
        } catch (e: Exception) {
            Logger.e("$TAG getGameAdResources exception:$e")
            null
        }
        return gameAdResources
    }

    private suspend fun getGameSourceData(): List<IGameSourceData<*>>? {
        val list = mutableListOf<AdResourceGroup>()
        // The cache is loaded only when empty, which may also delete expired or exposed cards from
        // the database.
        if (cachedCards.isEmpty()) {
            loadCache()
        }
        val resource = mutableListOf<AdResourceItem>()
        cachedCards.forEach {
            val opResource = HosGlobal.createOperationResource(it.resource)
            resource.add(AdResourceItem(it.spaceCode, AdSourceData(opResource, it.spaceCode)))
        }
        list.add(AdResourceGroup(AREA_CODE_BIG, resource))

        // Cached cards face the same validity and download checks as fresh ones; the result can be
        // an empty list.
        return dealInvalidAd(list).second
    }

    private fun buildResourceRequest(
        requestId: String, boothInfos: MutableMap<String, List<BoothInfo>>
    ): AdRequest {
        val gameRequest: AdRequest
        val bundle = Bundle()
        // The request id is also passed to the ad service through the extra data.
        bundle.putString("reqId", requestId)
        val param = ResourceReqParam.Builder()
            .setPersonalizedAd(true)
            .setPersonalizedRecommend(true)
            .setExtraData(bundle).build()
        gameRequest = AdRequest(requestId, param, boothInfos)
        return gameRequest
    }

    private fun getFilteredAdSources(): List<IGameSourceData<*>>? {
        // When no FIX config exists, spaceCode is null and only items without an AdSourceData
        // space code pass the filter.
        val spaceCode =
            getAdConfigs().find { it.areaCode == AREA_CODE_FIX }?.spaceCode
        return lastResult?.resources
            ?.filter { item ->
                spaceCode == (item.sourceData as? AdSourceData)?.spaceCode
            }
    }

    /**
     * Readiness depends only on the global ad switch, not on loaded config.
     */
    override fun isReady() = isAdSwitchOn()

    /**
     * Returns the combined MINIGAME and FIX configs; the big-image config is excluded and is read
     * through getBigImageConfig.
     */
    fun getAdConfigs() = adConfigs.filterKeys {
        it == AREA_CODE_MINIGAME || it == AREA_CODE_FIX
    }.values.flatten()

    class AdResult(
        val requestId: String?,
        val resources: MutableList<AdResourceGroup>?,
        val spaceCodeMap: Map<String, List<String>>
    )

    companion object {
        private const val TAG = "game_ad_log_tag"
        private const val AD_SP_NAME = "gameAd"
        // One timestamp drives both the fixed-area throttle and the big-image refresh interval.
        private const val SPACE_REQUEST_TIME_KEY = "game_ad_request_time_key"
        private const val REQ_SOURCE_ON_SHOW = "isFromOnShow"
        private const val REQ_SOURCE_ON_UPDATE = "isFromOnUpdate"
        private const val MODULE_TYPE = "MINI_GAME"
        private const val AD_GAME_CARD_TYPE = "ad_game"
        private const val AREA_CODE_MINIGAME = "COMMEND_RIGHT_SCREEN_MINIGAME"
        private const val AREA_CODE_FIX = "COMMEND_RIGHT_SCREEN_MINIGAME_FIX"
        private const val AREA_CODE_BIG = "COMMEND_RIGHT_SCREEN_MINIGAME_BIGIMAGE"
        private const val BIG_IMAGE = "COMMEND_RIGHT_SCREEN_MINIGAME_BIGIMAGE"
        private const val HOS_VERSION = 90014100L
    }
}
