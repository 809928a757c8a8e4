/*
 * Decides when to fetch a new video feed and keeps a filtered, ordered list of video items in
 * memory, in the database, and in reports. requestRemoteData is the entry point. It reads the
 * cached list through getCacheList, then either fetches, parses and validates remote items, or
 * filters the cached items by click and exposure counts. getEfficacyList merges valid remote items
 * with the old list, rewrites the database rows and replaces cacheItems. Exposure limits and fetch
 * intervals come from preset configs that are loaded once into configCache. Only an empty result
 * triggers a new lookup.
 */
package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity
import com.hihonor.smartservice.biz.dailyvideo.data.model.DailyVideoResponseJson
import com.hihonor.smartservice.biz.dailyvideo.data.model.Info
import com.hihonor.smartservice.biz.dailyvideo.data.model.PopularVideoBizModel
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import java.util.Comparator

/**
 * The repository supplies raw feed responses. dbUseCase is used for database reads, writes and
 * exposure-state updates. Reports go through the lazily created VideoCardReporter.
 */
class VideoFeedUseCase(
    private val videoFeedRepositoryImpl: VideoRepository<ItemBean>,
    private val dbUseCase: ReportManager
) {

    companion object;

    /**
     * In-memory copy of the VIDEO_FEED rows. getCacheList fills it from the database when it is
     * empty, and getEfficacyList replaces it. Callers only ever get copies of it.
     */
    private val cacheItems: MutableList<ItemBean> by lazy { arrayListOf() }

    private val apiService: ApiService by lazy { AppContainer.apiService() }
    private val cacheManager by lazy { VideoCardReporter() }
    /**
     * Holds null until a preset is found. Because getConfigList checks isNullOrEmpty, an empty
     * list is looked up again on every call.
     */
    private var configCache: List<com.hihonor.smartservice.base.data.network.model.bean.space.ConfigInfo>? = null

    /**
     * 过滤出曝光次数未达配置上限的数据
     */
    suspend fun filterConsumedItems(list: MutableList<ItemBean>): List<ItemBean> {
        // Keeps items that were never clicked and were exposed fewer times than the configured
        // limit. The list passed in is changed in place.
        val newList = arrayListOf<ItemBean>()
        val expoCTR = getExpoCtrValue()
        dbUseCase.updateExposeState(false, expoCTR)
        list.forEach {
            if (it.clickCount == 0 && it.exposeCount < expoCTR) {
                newList.add(it)
            }
        }
        // If no item passes and the feed is not supported, the list is left as it is, so the
        // caller still gets the unfiltered items instead of nothing.
        if (newList.isNotEmpty() || DailyVideoManager.isHiboardFeedSupported()) {
            list.clear()
            list.addAll(newList)
        }
        return list
    }

    suspend fun filterRemoteData(list: List<ItemBean>): List<ItemBean> {
        val newList = mutableListOf<ItemBean>()
        // Collects a code for each rejected item, keyed by the item itself, so every failure can
        // be reported in one call once the loop ends.
        val map = mutableMapOf<Any, String>()
        list.forEach {
            val isValidData = isValidData(it, map)
            Logger.i("VIDEO_DATA filterRemoteData isValidData: $isValidData, title: ${it.title}")
            if (isValidData) {
                newList.add(it)
            }
        }
        cacheManager.reportErrors(map)
        return newList
    }

    /**
     * Puts the newly valid items first, then the older items marked fresh = false. The older items
     * come from remoteList, or from the database when remoteList is empty. Example: 2 new items
     * and 5 old items with one shared contentId give 6 items after dedupe.
     */
    suspend fun getCacheAndEffective(remoteList: List<ItemBean>, subList: List<ItemBean>): List<ItemBean> {
        val tempList = arrayListOf<ItemBean>()
        if (remoteList.isNotEmpty()) {
            tempList.addAll(subList)
            remoteList.forEach {
                it.fresh = false
            }
            tempList.addAll(remoteList)
        } else {
            val listFromDb = dbUseCase.queryByType(DataType.VIDEO_FEED)
            tempList.addAll(subList)
            listFromDb.forEach {
                it.fresh = false
            }
            tempList.addAll(listFromDb)
        }
        return dedupe(tempList)
    }

    /**
     * 根据 ID 去重
     */
    private fun dedupe(list: List<ItemBean>): List<ItemBean> {
        // The first item seen with a given contentId wins, so new items placed earlier in the list
        // win over older copies. A null id is also kept only once.
        val seenIDs = HashSet<String?>()
        val uniqueList = mutableListOf<ItemBean>()
        for (item in list) {
            val id = item.contentId  // 获取对应的ID字段
            if (seenIDs.add(id)) {
                uniqueList.add(item)
            }
        }
        return uniqueList
    }

    /**
     * Callers may change the returned list freely, because it is a copy of cacheItems.
     */
    suspend fun getCacheList(): MutableList<ItemBean> {
        if (cacheItems.isEmpty()) {
            val listFromDb: ArrayList<ItemBean> = ArrayList(dbUseCase.queryByType(DataType.VIDEO_FEED))
            cacheItems.clear()
            cacheItems.addAll(listFromDb)
        }
        val copyList = cacheItems.toMutableList()
        if (copyList.size > 1) {
            // Both sorts are stable. After the second sort, items are ordered by handoffCount, and
            // items with the same handoffCount stay ordered by exposeCount from the first sort.
            copyList.sortWith(ByPriorityComparator())
        }
        if (copyList.size > 1) {
            copyList.sortWith(ByStatusComparator())
        }
        // Only the first keepShowing item found is moved to the front. Any others keep their
        // sorted place.
        copyList.firstOrNull { it.keepShowing }?.let {
            copyList.remove(it)
            copyList.add(0, it)
        }
        return copyList
    }

    fun getConfigList(): List<com.hihonor.smartservice.base.data.network.model.bean.space.ConfigInfo>? {
        if (configCache.isNullOrEmpty()) {
            val listDataSpaceConfig =
                DailyVideoManager.getPresetList()?.firstOrNull { it.presetSpaceCode == "SR_POPULAR_VIDEO_CARD" }
            // A preset that has null configs is stored as an empty list, so it is looked up again
            // next time.
            this.configCache = listDataSpaceConfig?.let { it.configs ?: emptyList() }
        }
        return configCache
    }

    /**
     *  校验远端数据，不足3条时与缓存合并，再写入数据库
     */
    suspend fun getEfficacyList(requestId: String, list: List<ItemBean>, relicList: MutableList<ItemBean>): List<ItemBean> {
        // With 3 or more valid remote items, the old list is reported and then fully replaced.
        // With fewer, the valid items are merged in front of the old ones.
        val copyList = filterRemoteData(list)
        if (copyList.size >= 3) {
            cacheManager.reportCardItems(relicList)
            relicList.clear()
            relicList.addAll(copyList)
        } else {
            val tempList = getCacheAndEffective(relicList, copyList)
            relicList.clear()
            relicList.addAll(tempList)
        }
        // The database rows are deleted and written again, so the database matches relicList
        // exactly.
        dbUseCase.deleteByType(DataType.VIDEO_FEED)
        dbUseCase.saveData(DataType.VIDEO_FEED, relicList)
        // relicList must be a different list from cacheItems. Otherwise clear() would empty both
        // lists before the copy. getCacheList returns a copy, which keeps them apart.
        cacheItems.clear()
        cacheItems.addAll(relicList)
        cacheManager.reportServiceRequest(requestId, relicList, "0", "")
        return relicList
    }

    fun getExpoCtrValue(): Int {
        val configInfo = getConfigList()?.firstOrNull { it.configType == "popular_video_card_expo_ctr" }
        // Falls back to an exposure limit of 3 when no matching config or value exists.
        return (configInfo?.parseConfigMeta()?.value?.takeIf { configInfo != null } ?: 3)
    }

    fun getFetchIntervalMillis(): Int {
        val configInfo = getConfigList()?.firstOrNull { it.configType == "popular_video_card_fetch_interval" }
        val value = configInfo?.parseConfigMeta()?.value?.takeIf { configInfo != null } ?: 3
        // The config value is in minutes. For example, the default 3 gives 180000 ms.
        val intervalMillis = value * 60_000  // 分钟转换为毫秒
        return intervalMillis
    }

    /**
     * Returns cached items without any network call, after the same consumption filter that
     * requestRemoteData applies.
     */
    suspend fun getRemoteData(): List<ItemBean> {
        val cacheList = getCacheList()
        val listFilterConsumedItems = filterConsumedItems(cacheList)
        Logger.i("VIDEO_DATA getRemoteData(), DataType: ${DataType.VIDEO_FEED}, copyList.size: ${listFilterConsumedItems.size}")
        return listFilterConsumedItems
    }

    fun buildCommonLink(item: ItemBean): ICommonLink {
        // The getters read from item each time they are called, so the link always reflects the
        // item's current fields.
        return object : INativeLink {
            override val appName: String get() = item.appName
            override val packName: String get() = item.packName
            override val linkType: Int get() = 2
            override val minVersionCode: String get() = item.minVersionCode
            override val androidApiLevel: String? get() = null
            override val deepLink: String get() = item.deepLink
        }
    }
    fun buildLocalEntity(
        info: Info,
        popularVideoBiz: PopularVideoBizModel,
        requestId: String,
        muidTemp: String?,
        uuidTypeTemp: String?,
        index: Int,
        offPersonalRec: String?
    ): VideoLocalEntity {
        // contentId is built from cpId and infoId, and this is the key that dedupe and
        // updateItemState match on.
        return VideoLocalEntity(
            contentId = info.cpId + info.infoId,
            videoItem = VideoItemEntity(
                title = info.title,
                imageUrl = info.cardImages.getOrNull(0)?.url,
                deeplink = info.appDeepLink,
                appPkgName = popularVideoBiz.appPkgName,
                appMinVersion = popularVideoBiz.appMinVersion,
                cpId = info.cpId,
                requestId = requestId,
                muid = muidTemp,
                uuidType = uuidTypeTemp?.let { uuidTypeTemp.toIntOrNull() } ?: 1,
                infoId = info.infoId,
                categoryId = popularVideoBiz.categoryId,
                cpRequestId = info.cpRequestId,
                logInfo = info.logInfo,
                index = index,
                offPersonalRec = offPersonalRec
            )
        )
    }

    /**
     * Uses the same rule as filterConsumedItems. It returns true when no item is left to show,
     * which includes an empty list.
     */
    fun isAllConsumed(list: List<ItemBean>): Boolean {
        val newList = arrayListOf<ItemBean>()
        list.forEach {
            if (it.clickCount == 0 && it.exposeCount < getExpoCtrValue()) {
                newList.add(it)
            }
        }
        return newList.isEmpty()
    }

    fun isExceedFeedFetchInterval(): Boolean {
        val lastTime = SPUtils.getLong(
            getApplication(),
            "service_recommend_sp", "video_feed_last_request_time", 0
        )
        // No stored time means no earlier request, so a fetch is allowed.
        if (lastTime == 0L) return true

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastTime
        val intervalMillis = getFetchIntervalMillis()
        // 判断时间差是否在拉取间隔内
        val isWithinInterval = elapsedTime <= intervalMillis && elapsedTime > 0
        // A negative or zero elapsed time, as happens when the clock moved backwards, also counts
        // as exceeded.
        return !isWithinInterval
    }

    /**
     * True when every item has a nonzero handoffCount. An empty list is also true, so an empty
     * cache triggers a fetch.
     */
    fun isSwitchComplete(list: List<ItemBean>): Boolean {
        val newList = arrayListOf<ItemBean>()
        list.forEach {
            if (it.handoffCount == 0) {
                newList.add(it)
            }
        }
        return newList.isEmpty()
    }

    fun isValidData(item: ItemBean, map: MutableMap<Any, String>): Boolean {
        // Checks run in order: title, then image, then link verification. Only the first failure's
        // code is recorded.
        if (item.title.isEmpty()) {
            map[item] = "440001"
            return false
        }

        if (item.imageUrl.isNullOrEmpty()) {
            map[item] = "420001"
            return false
        }

        val commonLink = buildCommonLink(item)
        // Each item is verified with its own call, so filterRemoteData makes one verification per
        // remote item.
        val verifyResult = apiService.verifyLinks(getApplication(), listOf(commonLink))
        if (!verifyResult.isSuccess) {
            map[item] = verifyResult.code.toString()
            return false
        }
        return true
    }

    fun updateItemState(itemBean: ItemBean) {
        // Copies the new localEntity onto the cached item with the same contentId. If no cached
        // item matches, nothing changes.
        val cacheItem = cacheItems.firstOrNull { itemBean.contentId == it.contentId }
        cacheItem?.localEntity = itemBean.localEntity
        val videoLocalEntity = cacheItem?.localEntity
        val expandViewUrl = videoLocalEntity?.videoItem?.imageUrl
        val startExposeTime = videoLocalEntity?.startExposeTime
        val isCurrentShow = videoLocalEntity?.isCurrentShow
    }

    suspend fun requestRemoteData(reason: RequestReason): List<ItemBean> {
        val requestId = HosGlobal.getRequestId()
        val exceedFeedFetchInterval = isExceedFeedFetchInterval()
        val dataFromDB = getCacheList()
        val isSwitchComplete = isSwitchComplete(dataFromDB)
        val isAllConsumed = isAllConsumed(dataFromDB)
        Logger.i("VIDEO_DATA requestRemoteData,reason: ${reason.describe()} isExceedFeedFetchInterval: $exceedFeedFetchInterval, isConsume: $isAllConsumed, isSwitchComplete: $isSwitchComplete")
        // A fetch happens on either refresh reason, when the interval has passed, or when the
        // cache has nothing left to show or every item was handed off.
        val list = if (reason == RequestReason.FROM_REFRESH || reason == RequestReason.FROM_REFRESH_BUTTON || exceedFeedFetchInterval || isAllConsumed || isSwitchComplete) run {
            // When the cache is used up, the request is reported as a refresh, whatever reason was
            // passed in.
            val requestType = if (isAllConsumed || isSwitchComplete) {
                RequestReason.FROM_REFRESH
            } else {
                reason
            }
            cacheManager.reportRequestOutcome(requestId, RequestStatus.REQUEST_OK, FeedSource.VIDEO_FEED, requestType)
            val obtain = videoFeedRepositoryImpl.getVideoFeedData()
            val code = obtain?.first
            // The response's second value is read as a map holding muid, uuidType, offPersonalRec
            // and the JSON text under "data". A missing "data" becomes an empty string.
            val data = (obtain?.second as Map<*, *>?)
            val muidTemp = data?.get("muid") as String?
            val uuidTypeTemp = data?.get("uuidType") as String?
            val json = data?.get("data") as String? ?: ""
            // If parsing fails or the response has no popularVideoBiz, run returns the cached list
            // unfiltered.
            val offPersonalRec = data?.get("offPersonalRec") as String?
            val responseJson = MoshiUtils.fromJson(json, DailyVideoResponseJson::class.java)
            val popularVideoBiz = responseJson?.aggBizBody?.popularVideoBiz
                ?: return@run dataFromDB
            val list = popularVideoBiz.infos.mapIndexed { index: Int, info: Info ->
                val videoLocalEntity = buildLocalEntity(info, popularVideoBiz, requestId, muidTemp, uuidTypeTemp, index, offPersonalRec)
                // Each info becomes one item, with its position kept as index and its exposure
                // limit taken from the current config.
                val itemBean = ItemBean(DataType.VIDEO_FEED)
                itemBean.localEntity = videoLocalEntity
                itemBean.maxExposeCount = getExpoCtrValue()
                itemBean
            }
            // Raw results are reported with the response code before validation. getEfficacyList
            // then reports the final list.
            cacheManager.reportRequestResult(requestId, code.toString(), list)
            getEfficacyList(requestId, list, dataFromDB)
        } else {
            // Inside the interval, no request is made, and only cached items that are still
            // showable are returned.
            cacheManager.reportRequestOutcome(requestId, RequestStatus.REQUEST_FAIL_NOT_REACH_TIME, FeedSource.VIDEO_FEED, reason)
            val listFilterConsumedItems = filterConsumedItems(dataFromDB)
            Logger.i("VIDEO_DATA requestRemoteData(), DataType: ${DataType.VIDEO_FEED}, filterConsumedItems.size: ${listFilterConsumedItems.size}")
            listFilterConsumedItems

        }
        Logger.i("VIDEO_DATA requestRemoteData(), DataType: ${DataType.VIDEO_FEED}, list.size: ${list.size}")
        return list
    }
    /**
     * Orders by exposeCount ascending, so less-exposed items come first.
     */
    private class ByPriorityComparator : Comparator<ItemBean> {
        override fun compare(p1: ItemBean, p2: ItemBean) = compareValues(p1.exposeCount, p2.exposeCount) }
    /**
     * Orders by handoffCount ascending. Because it runs last in getCacheList, it decides the main
     * order.
     */
    private class ByStatusComparator : Comparator<ItemBean> {
        override fun compare(p1: ItemBean, p2: ItemBean) = compareValues(p1.handoffCount, p2.handoffCount) }
}
