package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.hos.FreqCtrFilterParam
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.utils.application
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Manages search data fetching from remote service or preset definitions,
 * handling data caching, filtering, and frequency control.
 */
class SearchRemoteUseCase {
    private val opMgrSource: SearchRemoteRepositoryImpl by lazy { SearchRemoteRepositoryImpl() }
    private val dataSource: SearchDbUseCase by lazy { SearchDbUseCase() }
    private val presetSource: PresetDataSource by lazy { PresetDataSource() }
    private val reporter: AdExposureReporter by lazy { AdExposureReporter() }

    private val cachedItems = CopyOnWriteArrayList<SearchItemBean>() // 内存增强数据缓存区

    /**
     * Applies frequency control filters to the provided list of operation resources.
     * Items blocked by frequency control are reported with error code 420001.
     *
     * @param list The incoming list of search items.
     * @return The filtered list of items that are allowed to pass frequency control.
     */
    suspend fun filterByFreqCtrl(
        list: List<SearchItemBean>,
    ): List<SearchItemBean> {
        SearchLogger.instance.debug("SEARCH_TAG_DATA_OP_MGR_REMOTE getFreqCtrlFilteredResources size:${list.size}")
        val freqCtrFastApps = ArrayList<SearchItemBean>()
        val noFreqCtrFastApps = ArrayList<SearchItemBean>()
        val freqCtrFilterParams = ArrayList<FreqCtrFilterParam>()

        list.forEach {
            val freCtrId = it.opMgrModel?.uniformModel?.launchInfo?.frequencyCtrlInfoList?.map { info ->
                FrequencyCtrlInfo(info.frequencyCtrlId, info.frequencyCtrlFlag)
            }

            if (!freCtrId.isNullOrEmpty()) {
                // Items are matched to check results by the string form of hashCode(), so two
                // items with equal hash codes share one identifier and one trigger result.
                freqCtrFilterParams.add(FreqCtrFilterParam(it.hashCode().toString(), freCtrId))
            }
        }

        // Calls HOS framework method to check triggering status based on frequency control config in OpMgr data.
        val triggerResults = FreqCtrlChecker.instance.checkFrequency(freqCtrFilterParams)
        // Only results whose trigger is exactly true count as blocked; a null or false trigger
        // lets the item pass.
        val freqCtrlTriggeries = triggerResults
            .filter { it.trigger == true }

        // Every item in the input, including ones without frequency control info, is kept unless a
        // triggered result carries its identifier; input order is preserved in the returned list.
        list.forEach { fastApp ->
            val match = freqCtrlTriggeries.firstOrNull { trigger ->
                trigger.identifies == fastApp.hashCode().toString()
            }

            if (match == null) {
                noFreqCtrFastApps.add(fastApp)
            } else {
                freqCtrFastApps.add(fastApp)
            }
        }
        SearchLogger.instance.error("SEARCH_TAG_DATA_OP_MGR_REMOTE getFreqCtrlFilteredResources freqCtrFastApps: ${freqCtrFastApps.size}; noFreqCtrFastApps:${noFreqCtrFastApps.size}")

        // Items are the keys, so equal items collapse into one report entry.
        val blockedLinks = LinkedHashMap<Any, String>()
        freqCtrFastApps.forEach { blockedLinks[it] = "420001" }

        // Report the items blocked by frequency control with code 420001
        SearchEventReporter.instance.reportErrors(blockedLinks)

        return noFreqCtrFastApps
    }

    /**
     * Fetches search data based on priority:
     * 1. In-memory cache (`cachedItems`)
     * 2. Database (`SearchDbUseCase`)
     * 3. Preset fallback data (`PresetDataSource`)
     *
     * @return A copy of the cached search items.
     */
    suspend fun getRemoteData(): List<SearchItemBean> {
        if (cachedItems.isNotEmpty()) {
            SearchLogger.instance.debug("SEARCH_TAG_DATA_OP_MGR_REMOTE getRemoteData--> cache data is not empty,return cache data, size: ${cachedItems.size}")
            // A copy is returned so callers never see later changes to the shared cache.
            return cachedItems.toList()
        }

        // Operation items are added before hot word items, so a cache rebuilt from the database
        // holds a different order than one filled by requestRemoteData.
        val opMgrCache = dataSource.queryData(DataType.SEARCH_OPERATION)
        cachedItems.addAll(opMgrCache)
        val hotwordCache = dataSource.queryData(DataType.SEARCH_WORD)
        cachedItems.addAll(hotwordCache)

        if (cachedItems.isNotEmpty()) {
            SearchLogger.instance.debug("SEARCH_TAG_DATA_OP_MGR_REMOTE getRemoteData--> db data is not empty")
            return cachedItems.toList()
        }

        SearchLogger.instance.debug("SEARCH_TAG_DATA_OP_MGR_REMOTE getRemoteData--> cache and db are all empty, do get preset data")
        // Preset data is reached only when both database queries return nothing; it is cached like
        // any other data, so the next call returns it from memory.
        cachedItems.addAll(presetSource.getPresetData())
        return cachedItems.toList()
    }

    /**
     * Fills the resource flags of the items and filters them through [SearchItemFilter],
     * reporting every filtered item with its error code.
     */
    private fun filterResources(list: List<SearchItemBean>?): List<SearchItemBean> {
        // Null and empty input return an empty list without filtering or reporting.
        if (list.isNullOrEmpty()) return emptyList()

        fillResourceFlags(list)

        return SearchItemFilter.instance.filterSearchItemsByLink(list) { badLinks ->
            if (badLinks.isNotEmpty()) {
                // Report the filtered items
                SearchEventReporter.instance.reportErrors(badLinks)
                badLinks.forEach { (item, errorCode) ->
                    // Report each filtered item with its error code
                    reporter.reportFailedExposure(item as? SearchItemBean, errorCode)
                }
            }
        }
    }

    /**
     * Processes HOS Operation Management (Op/Mgr) returned items specifically.
     * Filters them by frequency control and then through [SearchItemFilter].
     */
    private suspend fun handleOpMgrData(list: List<SearchItemBean>?): List<SearchItemBean> {
        if (list.isNullOrEmpty()) return emptyList()
        // frequency control
        val result = filterByFreqCtrl(list)
        if (result.isEmpty()) return emptyList()
        // Flags are filled after frequency control so only the surviving items are converted.
        fillResourceFlags(result)
        return filterResourcesAsync(result)
    }

    /**
     * Fills the downLoadApk & supportRecall properties of each item from its operation resource.
     */
    private fun fillResourceFlags(list: List<SearchItemBean>) {
        list.forEach { item ->
            val operation = when (item.dataType) {
                // Operation items build their resource from the raw model, while hot words reuse
                // their first operation resource; other types get null flags.
                DataType.SEARCH_OPERATION -> item.opMgrModel?.resource?.let { HosGlobal.createOperationResource(it) }
                DataType.SEARCH_WORD -> item.hotWordModel?.firstOperationRes
                else -> null
            }
            item.isDownLoadApk = operation?.isDownloadAppInstalled()
            item.isSupportRecall = operation?.isDownloadRecommend()
        }
    }

    /**
     * Removes a SEARCH_WORD item from the cache and passes it to the data source,
     * as long as the cache holds more than one hot word.
     */
    suspend fun refreshHotWordItem(item: SearchItemBean) {
        // The count is taken from the cache before removal, so a cache holding two hot words ends
        // with one, and a single hot word is never removed.
        val allHotWords = cachedItems.filter { it.dataType == DataType.SEARCH_WORD }
        // keep at least one hot word in the cache
        if (allHotWords.size > 1) {
            // The item is removed by equality, so if it is not in the cache only the database
            // delete takes effect.
            cachedItems.remove(item)
            val list = arrayListOf(item)
            dataSource.deleteData(item.dataType, list)
        }
    }


    /**
     * Requests new remote search operations, stores the handled hot words and operation
     * data in the database and the cache, and returns them as a single list.
     *
     * @param reason Specifies where the request comes from (`isFromOnShow` or `isFromOnUpdate`).
     * @return Hot word items followed by operation items.
     */
    suspend fun requestRemoteData(reason: RequestReason): List<SearchItemBean> {
        val reqSource = when (reason) {
            RequestReason.FROM_ON_SHOW -> "isFromOnShow"
            RequestReason.FROM_ON_UPDATE -> "isFromOnUpdate"
            else -> ""
        }
        SearchLogger.instance.debug("SEARCH_TAG_DATA_OP_MGR_REMOTE request remote data reqSource: $reqSource")

        // Only on-show requests are rate limited; update requests and unknown reasons always go to
        // the remote source.
        if (reqSource == "isFromOnShow") {
            // need check request interval
            val curTime = System.currentTimeMillis()
            val isAllow = RequestIntervalChecker.instance.isRequestAllowed(curTime, application)
            SearchLogger.instance.error("SEARCH_TAG_DATA_OP_MGR_REMOTE need check reqInterval and result is: $isAllow")
            if (!isAllow) {
                // When the interval check refuses, cached, database or preset data is served and
                // the last request time is left unchanged.
                return getRemoteData()
            }
        }
        // The request time is saved before the remote call, so a failed or empty fetch still
        // counts toward the interval.
        SPUtils.save(application, "search_config_adv_sp", "last_common_request_time", System.currentTimeMillis())

        val allOperation = opMgrSource.getSearchOperationData(reqSource)
        SearchLogger.instance.debug("SEARCH_TAG_DATA_OP_MGR_REMOTE data form remote size: ${allOperation.size}")
        val groupedOp = allOperation.groupBy { it.dataType }


        val remoteData = ArrayList<SearchItemBean>()

        // handle hot words
        val searchWords = groupedOp[DataType.SEARCH_WORD]
        SearchLogger.instance.info(TAG, "HotWord data size from remote: ${searchWords?.size}")
        // A missing hot word group yields an empty list here, which then falls back to preset hot
        // words.
        remoteData.addAll(filterResources(searchWords))

        if (remoteData.isEmpty()) {
            remoteData.addAll(presetSource.getPresetHotWords())
        }

        // The stored hot words are written with null first and then replaced by the handled list.
        dataSource.deleteData(DataType.SEARCH_WORD, null)
        dataSource.insertData(DataType.SEARCH_WORD, remoteData)
        SearchLogger.instance.info(TAG, "HotWord data size after handle: ${remoteData.size}")

        // handle OperationManager
        val opMgr = groupedOp[DataType.SEARCH_OPERATION]
        val remoteOp = ArrayList<SearchItemBean>()
        SearchLogger.instance.info(TAG, "OpMgr data size from remote: ${opMgr?.size}")
        // Operation items go through frequency control before link filtering; if either step
        // removes everything, preset operation data is used instead.
        remoteOp.addAll(handleOpMgrData(opMgr))
        if (remoteOp.isEmpty()) {
            remoteOp.addAll(presetSource.getPresetOperationData())
        }
        dataSource.deleteData(DataType.SEARCH_OPERATION, null)
        dataSource.insertData(DataType.SEARCH_OPERATION, remoteOp)
        SearchLogger.instance.info(TAG, "OpMgr data size after handled: ${remoteOp.size}")
        // The cache is replaced only after both database writes, with hot words placed before
        // operation items.
        cachedItems.clear()
        cachedItems.addAll(remoteData)
        cachedItems.addAll(remoteOp)
        return cachedItems.toList()
    }

    /**
     * Suspending counterpart to [filterResources], used for the operation management items.
     */
    private suspend fun filterResourcesAsync(list: List<SearchItemBean>): List<SearchItemBean> {
        return SearchItemFilter.instance.filterSearchItems(list) { badLinks ->
            if (badLinks.isNotEmpty()) {
                // Report the filtered items
                SearchEventReporter.instance.reportErrors(badLinks)
                badLinks.forEach { (item, errorCode) ->
                    // Report each filtered item with its error code
                    reporter.reportFailedExposure(item as? SearchItemBean, errorCode)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SEARCH_TAG_DATA_OP_MGR_REMOTE"
    }

}
