/*
 * Keeps the search ad list in memory (cachedAds) and in the search database, and reports ad
 * requests, results, dropped ads and exposure events. requestAdData fetches resources from the
 * remote service and turns them into SearchItemBean items. It filters them and then replaces both
 * the cache and the stored rows. getAdData fills the cache from the database only when it is empty
 * and returns a filtered copy. shouldBreakAdRequest decides whether a remote request is skipped in
 * favour of the stored ads. filterStatus is set to "1" by applyAdFilters and to "0" by
 * shouldBreakAdRequest, and is sent with the next ad request report.
 */
package unnamed

import android.os.Bundle
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.data.network.model.bean.space.ReportInfo
import com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.utils.getApplication
import unnamed.SearchLogger as BaseLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 搜索广告数据处理用例类
 * 单一职责：处理与广告相关的所有业务逻辑，包括广告请求、过滤、事件上报等
 */
class SearchAdUseCase {
    // 数据库操作仓库
    private val adRepository by lazy { SearchDbUseCase() }

    // 广告曝光事件的上报
    private val exposureReporter by lazy { AdExposureReporter() }

    /**
     * 广告状态
     */
    private var filterStatus = ""

    /**
     * 缓存的广告列表，使用线程安全的集合
     */
    private val cachedAds = CopyOnWriteArrayList<SearchItemBean>()

    /**
     * 上报缓存中尚未曝光的广告
     */
    fun onlyReportPendingExposures() {
        // Runs only when something is cached. Every cached item is reported as not exposed and as
        // a failed exposure with code "20024", whether or not it was shown. requestAdData calls
        // this just before it clears the cache, so each ad in the old cache is reported before it
        // is discarded.
        if (cachedAds.isNotEmpty()) {
            SearchEventReporter.instance.reportNotExposed(cachedAds.toList())
            cachedAds.forEach { exposureReporter.reportFailedExposure(it, "20024") }
        }
    }

    /**
     * 过滤已点击或累计曝光时长超过阈值的广告
     * @param data 广告列表
     */
    private fun filterByExposureTime(data: List<SearchItemBean>?): List<SearchItemBean> {
        // The threshold is configured in seconds and compared below in milliseconds.
        val exposeTime =
            SearchConfigManager.instance.getInt("right_second_exposure_threshhold_sec")
        val adVS = mutableListOf<SearchItemBean>()
        // A null list gives an empty result, and kept items stay in their original order.
        data?.forEach {
            // clickType 1 is written by updateCacheInClick, so a clicked ad is removed from every
            // later filtered list.
            val isClicked = it.adResourceModel?.clickType == 1
            // Example: a threshold of 30 gives 30000 ms. An ad with exposeTotalTime 30001 is
            // dropped, and one at exactly 30000 is kept.
            val isOverExposeTotalTime =
                it.exposeTotalTime > exposeTime * 1000L

            val isValid = !isClicked && !isOverExposeTotalTime

            BaseLogger.debug(
                "isOverAdTotalExposureTime  isValid:$isValid  isClicked:$isClicked  isOverExposeTotalTime:$isOverExposeTotalTime exposeTotalTime:$exposeTime  ;${it.exposeTotalTime}"
            )
            if (isValid) {
                adVS.add(it)
            }
        }
        BaseLogger.log("isOverAdTotalExposureTime filteredADVs size:${adVS.size}")
        return adVS
    }


    /**
     * 事件上报
     * @param it 广告数据
     * @param beginExposure 是否开始曝光
     * @param duration 曝光时长
     */
    fun reportAdEvents(it: SearchItemBean, beginExposure: Boolean?, duration: Long) {
        // Any exception while building or sending the report is logged and swallowed, so
        // updateExposure never sees a failed report.
        try {
            //界面是否处于可见状态，-1开始，0-停止
            var exposeData = if (beginExposure == true) {
                ExposureData(
                    SearchEventReporter.instance.getShowId(),
                    "-1",
                    System.currentTimeMillis(),
                    duration
                )
            } else {
                ExposureData(
                    SearchEventReporter.instance.getShowId(),
                    "0",
                    System.currentTimeMillis(),
                    duration
                )
            }

            // ad is null when the item has no model or no resource, and it is passed on as null.
            val ad = it.adResourceModel?.resource?.let {
                HosGlobal.createOperationResource(it)
            }

            val repository =
                AppContainer.getContentRepository()
            // The event carries a map with a single empty Bundle under key 2.
            val request = EventRequestBuilder().build(
                ApiReporter(
                    AppContainer.getApiCallback(),
                    ExposureEvent2(
                        HashMap<Int, Bundle>().apply { put(2, Bundle()) },
                        ad, exposeData
                    )
                )
            )
            repository.report(request)
        } catch (e: Exception) {
            BaseLogger.error("exposureTrackEvent is exception,exception=${e.message}")
        }
    }

    /**
     * When the switch is off, this returns an empty list without touching the cache. The filters
     * run on a copy, so expired items stay in cachedAds and are filtered and reported again on
     * each call.
     */
    suspend fun getAdData(): List<SearchItemBean> {
        // 如果推荐开关关闭，返回空列表
        if (!SearchRecommendManager.isRecommendSwitchOn()) return emptyList()
        if (cachedAds.isEmpty()) {
            cachedAds.addAll(adRepository.queryData(SearchDataType.SEARCH_AD))
        }

        return applyAdFilters(cachedAds.toList())
    }

    /**
     * 应用所有广告过滤条件
     * @param adData 原始广告数据
     * @return 过滤后的广告数据
     */
    private fun applyAdFilters(adData: List<SearchItemBean>): List<SearchItemBean> {
        // An empty input returns at once and leaves filterStatus unchanged.
        if (adData.isEmpty()) return adData

        // 应用有效期间隔过滤
        var filteredAds = filterByEffectivePeriod(adData)
        // Either stage emptying the list sets filterStatus to "1". Nothing here sets it back; only
        // shouldBreakAdRequest sets "0".
        if (filteredAds.isEmpty()) {
            BaseLogger.info("SEARCH_TAG_DATA_AD_REMOTE","After overAdEffectiveIntervalFilter data size is 0")
            filterStatus = "1"
            return filteredAds
        }
        filteredAds = filterByExposureTime(filteredAds)
        if (filteredAds.isEmpty()) {
            BaseLogger.info("SEARCH_TAG_DATA_AD_REMOTE","After clickAndExposureTimeFilter data size is 0")
            filterStatus = "1"
        }

        return filteredAds
    }

    /**
     * 过滤过期广告
     */
    private fun filterByEffectivePeriod(data: List<SearchItemBean>?): List<SearchItemBean> {
        // The time is read once, so every ad is compared against the same instant.
        val currentTime = System.currentTimeMillis()
        val adVS = mutableListOf<SearchItemBean>()
        var filterAdVS: List<SearchItemBean>? = null
        data?.let {
            filterAdVS = it.filter { ad ->
                val displayExpiration = ad.adResourceModel?.displayExpirationTime ?: -1L
                val isOverPeriod =
                    if (displayExpiration <= 0L) {
                        val adEffectivePeriod =
                            SearchConfigManager.instance.getInt("right_second_ad_effective_period_sec")
                        val lastTime = SPUtils.getLong(
                            getApplication(), "search_config_adv_sp",
                            "last_ads_request_time", 0L
                        )
                        val pastTime = currentTime - lastTime
                        BaseLogger.debug("isOverAdEffectivePeriod adEffectivePeriod:$adEffectivePeriod lastTime:$lastTime  pastTime:$pastTime")
                        // Example: with a period of 3600 s and a last request 1000 s ago, 1000000
                        // <= 3600000 and the ad is kept. If no request time was ever saved (0),
                        // every such ad counts as expired.
                        val canShow =
                            pastTime <= adEffectivePeriod * 1000L && (lastTime != 0L)
                        (!canShow).also { if (!it) adVS.add(ad) }
                    } else {
                        // With a positive expiration, the ad expires once the current time is
                        // strictly later than it.
                        val isOver = currentTime > (ad.adResourceModel?.displayExpirationTime ?: -1)
                        BaseLogger.debug("isOverAdEffectivePeriod isOverPeriod:$isOver displayExpirationTime:${ad.adResourceModel?.displayExpirationTime}")
                        (isOver).also { if (!it) adVS.add(ad) }
                    }
                // filter keeps the expired ads, so filterAdVS holds the dropped ones. Kept ads
                // were collected into adVS as a side effect.
                isOverPeriod
            }
        }
        // Each dropped ad maps to code "1016". reportErrors is called even when the map is empty.
        val filteredDataMap = LinkedHashMap<Any, String>()
        filterAdVS?.forEach {
            filteredDataMap[it] = "1016"
        }
        SearchEventReporter.instance.reportErrors(filteredDataMap)
        filterAdVS?.let {
            it.forEach {
                exposureReporter.reportFailedExposure(it, "1016")
            }
        }

        return adVS
    }

    /**
     * 请求远端广告数据
     */
    suspend fun requestAdData(): List<SearchItemBean> {
        // A missing area list or an off switch returns before any cache check or request.
        val areaListData = SearchRecommendManager.getAreaList()
        if (areaListData.isNullOrEmpty() || !SearchRecommendManager.isRecommendSwitchOn()) {
            BaseLogger.info("SEARCH_TAG_DATA_AD_REMOTE","requestAdData AreaInfoList is null or recommend switch is off")
            return emptyList()
        }

        // When the request is held back, no request time is saved. The cache, already refreshed by
        // shouldBreakAdRequest, is returned as a copy.
        if (shouldBreakAdRequest()) {
            BaseLogger.info("SEARCH_TAG_DATA_AD_REMOTE","requestAdData Ad remote request is intercept")
            SearchEventReporter.instance.reportCardStatus("9")
            return cachedAds.toList()
        }

        // 更新请求时间
        SPUtils.save(
            getApplication(), "search_config_adv_sp",
            "last_ads_request_time", System.currentTimeMillis()
        )
        // 准备请求参数
        val requestId = HosGlobal.getRequestId()
        // The request time was saved above before sending, so even an empty or failed response
        // restarts the effective-period window used by filterByEffectivePeriod.
        val boothIds = getRecommendSpaceCodes()

        // 上报广告请求
        SearchEventReporter.instance.reportAdRequest(requestId, boothIds, filterStatus)

        // 执行请求
        val (responseCode, resourceData) = exposureReporter.fetchResources(boothIds, requestId)
        // Every converted item is tagged with the first space code, or null when there are none.
        val boothId = boothIds.getOrNull(0)

        // 处理空数据情况
        if (resourceData.isEmpty()) {
            // An empty response returns an empty list but leaves cachedAds and the stored rows as
            // they were.
            BaseLogger.warn("SEARCH_TAG_DATA_AD_REMOTE","requestAdData Remote ad data is empty")
            SearchEventReporter.instance.reportCardStatus("2")
            SearchEventReporter.instance.reportAdResult(requestId, emptyList(), responseCode, boothIds)
            return emptyList()
        }
        // 转换数据并上报结果
        val adData = transformResourceData(boothId, requestId, resourceData)
        BaseLogger.info("SEARCH_TAG_DATA_AD_REMOTE","requestAdData Remote ad size: ${adData.size}")
        SearchEventReporter.instance.reportAdResult(requestId, adData, responseCode, boothIds)

        // 应用过滤和上报，并更新内存缓存
        val resultData = filterAndReport(adData)
        BaseLogger.warn("SEARCH_TAG_DATA_AD_REMOTE","requestAdData After valid filtered ad size: ${resultData.size}")
        SearchEventReporter.instance.reportRequestResult(requestId, resultData, "", "")
        // 在更新缓存前清空未曝光广告
        onlyReportPendingExposures()
        // Order: pending ads are reported before the cache is cleared. Then the memory cache and
        // the database are both replaced with the filtered result, the database by
        // delete-then-insert.
        cachedAds.clear()
        cachedAds.addAll(resultData)
        adRepository.deleteData(SearchDataType.SEARCH_AD, null)
        adRepository.insertData(SearchDataType.SEARCH_AD, resultData)

        return resultData
    }

    /**
     * Widget不可见和广告列表为空不拦截请求，其他情况蒋请求拦截
     */
    suspend fun shouldBreakAdRequest(): Boolean {
        // Returning false lets requestAdData go on to the remote request. Only the final path
        // returns true.
        if (!WidgetStatusManager.isWidgetStatusEnable())
            return false
        // 接口下发无需请求逻辑
        if (SearchConfigManager.instance.isAdRequestIntercepted()) {
            filterStatus = "0"
            return false
        }
        // This reads the database rather than cachedAds. applyAdFilters reports the ads it drops
        // and may set filterStatus to "1".
        val cachedPriorityAd = adRepository.queryData(SearchDataType.SEARCH_AD)
        val validAds = applyAdFilters(cachedPriorityAd)
        // With no valid stored ad, both the cache and the table are emptied and the request goes
        // ahead.
        if (validAds.isEmpty()) {
            cachedAds.clear()
            adRepository.deleteData(SearchDataType.SEARCH_AD, null)
            return false
        }

        // 比较并更新缓存
        if (validAds.size != cachedAds.size) {
            adRepository.replaceData(SearchDataType.SEARCH_AD, validAds)
            cachedAds.clear()
            cachedAds.addAll(validAds)
        }
        return true
    }

    /**
     * 点击广告，更新AdVS，解决频控问题
     */
    suspend fun updateCacheInClick(uniqueId: String?) {

        // Every cached item with a matching uniqueId is updated. A null uniqueId matches items
        // that have no model or no uniqueId.
        cachedAds.forEach {
            if (it.adResourceModel?.uniqueId == uniqueId) {
                BaseLogger.info("SEARCH_TAG_DATA_AD_REMOTE","updateCacheInClick clickType ：${it.adResourceModel?.clickType}")
                // The cached item and its stored copy keep clickType 1, so the exposure filter
                // drops it.
                var tempModel = it.adResourceModel
                tempModel?.clickType = 1

                it.adResourceModel = tempModel

                // The change is written to the database as well, so the click survives a reload
                // through getAdData or shouldBreakAdRequest.
                adRepository.updateResource(SearchDataType.SEARCH_AD, it)
                BaseLogger.info("SEARCH_TAG_DATA_AD_REMOTE","updateCacheInClick after clickType：${it.adResourceModel?.clickType}")
            }

        }

    }

    /**
     * A null resource list gives an empty result. Each resource becomes one item whose entity
     * stores the full resource JSON.
     */
    private suspend fun transformResourceData(
        boothId: String?,
        requestId: String,
        data: List<OperationResource>?
    ): List<SearchItemBean> {
        val result = mutableListOf<SearchItemBean>()
        data?.forEach {
            // The report info is round-tripped through JSON to get a ReportInfo, and only its
            // displayExpirationTime is used. A missing cloud id becomes an empty string.
            val reportInfoString = MoshiUtils.toJson(it.launchInfo?.reportInfo)
            val reportInfo = MoshiUtils.fromJson(reportInfoString, ReportInfo::class.java)
            val entity = SearchAdEntity(
                uniqueId = it.baseInfo?.cloudUniqueId.orEmpty(),
                resource = it.toJsonString(),
                cacheTime = System.currentTimeMillis(),
                displayExpirationTime = reportInfo?.displayExpirationTime,
                requestId = requestId
            )
            entity.boothId = boothId

            val adItem = SearchItemBean(SearchDataType.SEARCH_AD)
            adItem.adResourceModel = entity
            adItem.isSupportRecall = it.isDownloadRecommend()
            adItem.isDownLoadApk = it.isDownloadAppInstalled()
            result.add(adItem)
        }
        return result
    }

    /**
     * 更新广告曝光时间
     */
    fun updateExposure(adData: SearchItemBean, eventType: EventType) {
        // The start time and total are copied onto every cached item with the same uniqueId and
        // onto its model. EXPOSE_START then sends a start report with duration 0, and EXPOSE_END
        // sends a stop report with the total. Other event types only copy the times.
        val uniqueId = adData.adResourceModel?.uniqueId
        cachedAds.forEach {
           if (it.adResourceModel?.uniqueId == uniqueId) {
              it.startExposeTime = adData.startExposeTime
               it.exposeTotalTime = adData.exposeTotalTime
               val adModel = it.adResourceModel
               adModel?.exposureStartTime = adData.startExposeTime
               adModel?.exposeDuration = adData.exposeTotalTime
               it.adResourceModel = adModel
               if(eventType == EventType.EXPOSE_START) {
                   reportAdEvents(it, true, 0L)
               } else if(eventType == EventType.EXPOSE_END) {
                   reportAdEvents(it, false, it.exposeTotalTime)
               }
           }
       }
    }

    /**
     * 过滤数据并上报未返回的结果
     * @param result 原始数据
     * @return 处理后的数据
     */
    private suspend fun filterAndReport(result: List<SearchItemBean>): List<SearchItemBean> {
        // The callback receives the dropped items mapped to their codes. Each one is reported as
        // an error and as a failed exposure with its own code. A key that is not a SearchItemBean
        // is passed on as null.
        return SearchItemFilter.instance.filterSearchItems(result) { filteredDataMap ->
            if (filteredDataMap.isNotEmpty()) {
                SearchEventReporter.instance.reportErrors(filteredDataMap)
                filteredDataMap.forEach {
                    exposureReporter.reportFailedExposure(it.key as? SearchItemBean, it.value)
                }
            }
        }
    }

    /**
     * 获取推荐空间编码列表
     */
    private fun getRecommendSpaceCodes(): List<String> {
        // Only the first area with this code is used. Its null space codes are skipped, and a
        // missing area gives an empty list.
        return SearchRecommendManager.getAreaList()?.firstOrNull { it.areaCode == "COMMEND_RIGHT_SCREEN_SEARCHCARD" }?.spaceInfos?.mapNotNull {
            it.spaceCode
        } ?: emptyList()
    }

}
