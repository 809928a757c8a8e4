/*
 * Tracks which game and ad cards are on screen in a list and reports exposure start and end events
 * for them. checkCardExpose drives the cycle: it reports the end for the previous card set,
 * replaces that set with the new list, then reports the start. Start reports stamp a time per
 * unique id in exposeTimes, and end reports subtract it to get each card's exposeDuration, which
 * the ad monitor and duration reports then read. All of this state lives in the singleton and is
 * shared across calls.
 */
package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.space.AdInfo
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import org.json.JSONArray
import org.json.JSONObject

object ExposeController {
    /**
     * Both lists are created empty on first access through getExposedIds and getExposedSources.
     */
    private val exposedIds = lazy(ExposedIdsInitializer)
    private val exposedSources = lazy(ExposedSourcesInitializer)
    /**
     * Written by checkCardExpose and copied into every track JSON; it stays "-1" until the first
     * check.
     */
    private var cellType = "-1"
    private var setSize = 1
    /**
     * Start timestamps in epoch milliseconds, keyed by cloudUniqueId for ads or uniqueId for
     * games; a later start for the same id overwrites the earlier one.
     */
    private var exposeTimes: MutableMap<String, Long> = LinkedHashMap()

    /**
     * 列表页曝光检测
     * @param useCase 卡片用例
     * @param cardList 卡片数据列表
     * @param recommendWidgetIds 卡片ID列表
     * @param cellIndex 卡片索引
     * @param tag 日志标记
     */
    fun checkCardExpose(
        useCase: GameCardUseCase,
        cardList: List<IGameSourceData<*>?>?,
        recommendWidgetIds: IntArray,
        cellIndex: Int,
        tag: String
    ) {
        Logger.i("ExposeController: checkCardExpose is $tag, WidgetIdCount: ${recommendWidgetIds.size}")
        // Example: with setSize 2 the card at cellIndex 0 gets "5"; every other combination gets
        // "4".
        cellType = if (setSize == 2 && cellIndex == 0) "5" else "4"
        // Must run before the lists are cleared, because it reports on the previous card set still
        // held in exposedSources.
        reportExposeEnd(useCase, recommendWidgetIds)
        getExposedIds().clear()
        getExposedSources().clear()
        // A null cardList leaves exposedSources empty, which makes reportExposeStart return
        // without reporting.
        cardList?.let { ListUtils.copyToList(it)?.let { it1 -> getExposedSources().addAll(it1) } }
        reportExposeStart(recommendWidgetIds)
    }

    /**
     * 曝光结束上报
     */
    fun reportExposeEnd(useCase: GameCardUseCase, recommendWidgetIds: IntArray) {
        if (getExposedSources().isEmpty() || recommendWidgetIds.isEmpty()) {
            return
        }
        Logger.i("ExposeController: checkCardExpose is expose end")
        val adCount = countSourceType1(recommendWidgetIds, getExposedSources())
        // Built with action "0" before the HOS and duration reports, because buildTrackJson is
        // what fills in each item's exposeDuration that those reports read.
        val cardInfo = buildExposeArray(getExposedSources(), recommendWidgetIds, "0")
        recordHosExposureEvent(getExposedSources())
        TrackerHelper.reportCellsExposure("0", cardInfo, adCount, recommendWidgetIds.size)
        reportAdExpose(getExposedSources(), useCase)
    }

    /**
     * 统计广告类型数量
     */
    fun countSourceType1(ids: IntArray?, list: List<IGameSourceData<*>?>?): Int {
        var adCount = 0
        // The item count repeats once per widget id: 2 ids and 3 items with one of sourceType 1
        // give 2.
        ids?.forEach { _ ->
            list?.forEach { item ->
                if (item?.sourceType() == 1) {
                    adCount++
                }
            }
        }
        return adCount
    }

    /**
     * 构建广告信息
     */
    fun buildAdInfo(data: AdSourceData?): AdInfo {
        val adInfo = AdInfo()
        // Each field falls back to an empty string when any link in its chain is null.
        adInfo.adId = data?.data?.businessInfo?.adId ?: ""
        adInfo.adUnitId = data?.data?.businessInfo?.adUnitId ?: ""
        adInfo.resourceId = data?.data?.baseInfo?.uniqueId ?: ""
        adInfo.spaceCode = data?.spaceCode ?: ""
        adInfo.adReqId = data?.data?.businessInfo?.adRequestId ?: ""
        return adInfo
    }

    /**
     * 构建曝光数组
     */
    fun buildExposeArray(
        list: List<IGameSourceData<*>?>?,
        ids: IntArray?,
        action: String
    ): JSONArray {
        val exposeArray = JSONArray()
        // Produces one entry per id and item pair, with ids as the outer loop: 2 ids and 3 items
        // give 6 entries with curIndex 0, 1, 2, 0, 1, 2.
        ids?.forEach { id ->
            list?.forEachIndexed { index, item ->
                recordExposeTime(item, action)
                exposeArray.put(buildTrackJson(item, index, id, action))
            }
        }
        return exposeArray
    }

    /**
     * 计算曝光时长
     */
    fun calcExposeDuration(cloudUniqueId: String?, action: String): Long {
        return if ("0" == action && cloudUniqueId != null) {
            // Example: a start at 10000 and now at 12500 give 2500 ms. getValue throws
            // NoSuchElementException when no start was recorded for the id; inside buildTrackJson
            // that is caught and logged.
            System.currentTimeMillis() - exposeTimes.getValue(cloudUniqueId)
        } else {
            0
        }
    }

    /**
     * 记录广告曝光事件
     */
    fun recordHosExposureEvent(list: List<IGameSourceData<*>?>?) {
        list?.forEachIndexed { index, source ->
            val cardPosID = index + 1
            if (source?.sourceType() == 2) {
                val adData = source.sourceData as? AdSourceData
                val setID = adData?.data?.baseInfo?.relativeId
                // Items whose relativeId is already in exposedIds are passed over without a
                // report.
                if (getExposedIds().contains(setID)) {
                    // ids already in the exposed list are not reported
                } else if (source.exposeDuration > 1000) {
                    val json = adData?.data?.toJsonString()?.let { JSONObject(it) }
                    // A missing "monitorInfo" key yields null here, so the track list is skipped.
                    val monitorInfo = json?.optJSONObject("monitorInfo")
                    monitorInfo?.let {
                        val trackList = it.getJSONArray("trackList")
                        for (i in 0 until trackList.length()) {
                            val track = trackList.getJSONObject(i)
                            if ("impressions" == track.getString("eventType")) {
                                val url = track.getString("trackUrl")
                                // Edits the parsed object in place, so json.toString() below
                                // carries the URL with __POS__ replaced by the 1-based card
                                // position, for example 3 for index 2; matching is case-sensitive.
                                track.put("trackUrl", url.replace("__POS__", "$cardPosID", false))
                            }
                        }
                    }
                    TrackerHelper.reportAdMonitor(
                        HosGlobal.createOperationResource(json.toString()), cardPosID
                    )
                } else {
                    Logger.i(
                        "ExposeController: recordHosExposureEvent RelativeId: $setID, exposeDuration: " +
                                "${source.exposeDuration}"
                    )
                }
            }

        }
    }

    /**
     * 记录曝光时间
     */
    fun recordExposeTime(item: IGameSourceData<*>?, action: String) {
        // End reports only read start times and must not overwrite them.
        if ("0" == action) {
            return
        }
        val adSourceCloudUniqueId =
            (item?.sourceData as? AdSourceData)?.data?.baseInfo?.cloudUniqueId
        adSourceCloudUniqueId?.let { exposeTimes[it] = System.currentTimeMillis() }
        val gameSourceUniqueId = (item?.sourceData as? GameSourceData)?.data?.baseInfo?.uniqueId
        gameSourceUniqueId?.let { exposeTimes[it] = System.currentTimeMillis() }
    }

    /**
     * 曝光开始上报
     * @param recommendWidgetIds 卡片ID列表
     */
    fun reportExposeStart(recommendWidgetIds: IntArray) {
        if (getExposedSources().isEmpty() || recommendWidgetIds.isEmpty()) {
            return
        }
        var count = 0
        // Counts items of sourceType 1 or 2 once per widget id, and sends an ad monitor report for
        // each sourceType 1 item per widget id.
        recommendWidgetIds.forEachIndexed { _, id ->
            getExposedSources().forEachIndexed { _, item ->
                if (item?.sourceType() == 1 || item?.sourceType() == 2) {
                    count++
                }
                if (item?.sourceType() == 1) {
                    val adData = item.sourceData as? AdSourceData
                    TrackerHelper.reportAdMonitor(adData?.data)
                }
            }
        }
        Logger.i("ExposeController: checkCardExpose is expose start ${getExposedSources().size}")
        // Action "-1" makes buildExposeArray stamp start times for every item, which the next end
        // report subtracts from.
        val cardInfo = buildExposeArray(getExposedSources(), recommendWidgetIds, "-1")
        TrackerHelper.reportCellsExposure("-1", cardInfo, count, recommendWidgetIds.size)
    }

    /**
     * The lists are CopyOnWriteArrayList, so iterating them while another call clears or adds to
     * them walks a snapshot.
     */
    fun getExposedIds() = exposedIds.value
    fun getExposedSources() = exposedSources.value

    /**
     * 构建跟踪JSON
     */
    fun buildTrackJson(
        item: IGameSourceData<*>?, curIndex: Int, widgetId: Int, action: String
    ): JSONObject {
        val track = JSONObject()
        // Any exception is logged, and the track is returned with whatever keys were put before
        // it.
        try {
            track.put("widgetId", widgetId)
            track.put("curIndex", curIndex)
            track.put("cellType", cellType)
            // org.json removes the key when put is given null, so a null item or sourceType leaves
            // sourceType out; the same holds for repoInfo.
            track.put("sourceType", item?.sourceType())
            track.put("setSize", setSize)

            // A null item or any type other than 0, 1 and 2 gets only the common fields.
            when (item?.sourceType()) {
                0 -> {
                    val data = item.sourceData as? GameSourceData
                    val gameUniqueId = data?.data?.baseInfo?.uniqueId
                    // Stored back on the item: an end report ("0") writes the measured duration,
                    // and a start report resets it to 0.
                    item.exposeDuration = calcExposeDuration(gameUniqueId, action)
                    track.put("expose_duration", item.exposeDuration)
                    track.put("serviceId", data?.data?.iconInfo?.iconBaseInfo?.serviceId ?: "")
                    track.put("serviceUid", data?.data?.baseInfo?.serviceUid ?: "")
                    track.put("algoId", data?.data?.businessInfo?.algoInfo?.algoId ?: "")
                    track.put("algoTraceId", data?.data?.businessInfo?.algoInfo?.algoTraceId ?: "")
                    track.put("algoGroupId", data?.data?.businessInfo?.algoInfo?.algoGroupId ?: "")
                }

                1, 2 -> {
                    val data = item.sourceData as? AdSourceData
                    val adSourceCloudUniqueId = data?.data?.baseInfo?.cloudUniqueId
                    item.exposeDuration = calcExposeDuration(adSourceCloudUniqueId, action)
                    track.put("expose_duration", item.exposeDuration)
                    track.put("bannerUid", data?.data?.bannerInfo?.bannerUid ?: "")
                    track.put("adInfo", buildAdInfo(data).toJson())
                    track.put("serviceId", data?.data?.baseInfo?.relativeId ?: "")
                    track.put("repoInfo", data?.data?.launchInfo?.reportInfo?.toJson())
                    track.put("algoId", data?.data?.businessInfo?.algoInfo?.algoId ?: "")
                    track.put("algoTraceId", data?.data?.businessInfo?.algoInfo?.algoTraceId ?: "")
                    track.put("algoGroupId", data?.data?.businessInfo?.algoInfo?.algoGroupId ?: "")
                }

            }
        } catch (e: Exception) {
            Logger.e("ExposeController: toTrackJSON ${e.message}")
        }
        return track
    }

    /**
     * 上报广告曝光
     */
    fun reportAdExpose(list: List<IGameSourceData<*>?>?, useCase: GameCardUseCase) {
        // A null list returns before reporting, while a list with no ads still reports an empty
        // list.
        val listCardItem = list?.mapNotNull {
            // Non-ad items are skipped; the remaining ads are still reported.
            val data = it?.sourceData as? AdSourceData ?: return@mapNotNull null
            val cloudUniqueId = data.data?.baseInfo?.cloudUniqueId
            Pair(cloudUniqueId.orEmpty(), it.exposeDuration)
        } ?: return
        useCase.reportExposureDuration("ad_game", listCardItem)
    }

    /**
     * Takes effect for cellType at the next checkCardExpose and for the setSize field of every
     * later track JSON.
     */
    fun setSetSize(size: Int) {
        this.setSize = size
    }
}
