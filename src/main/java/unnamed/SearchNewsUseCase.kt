/*
 * Keeps a shared in-memory list of search news items mirrored in a local store, refreshes it from
 * a remote repository, and records exposure and clicks per item. requestRemoteData is the main
 * path: it loads the cache through getRemoteData and decides whether to fetch. It then builds
 * items from the response, keeps only those passing filterRemoteData, and merges them with old
 * items through removeDuplicateById when fewer than MIN_NEWS_COUNT survive. Finally it replaces
 * both the list and the stored rows. updateCache changes matching items and writes each back, and
 * resetDataSequence reorders the list after an exposure ends. The list, store use case and
 * repository are created lazily on first access and shared by every method.
 */
package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.getServiceCoreGlobalContext
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.biz.search.domain.model.newsmodel.PopularSearchBizModelJson
import com.hihonor.smartservice.utils.application
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult
import java.util.concurrent.CopyOnWriteArrayList

class SearchNewsUseCase {
    private val repositoryLazy = lazy {
        SearchRemoteRepositoryImpl()
    }
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so the forEach loops below can call suspend
     * store updates, and another caller can clear or refill the list, without a
     * ConcurrentModificationException.
     */
    private val searchNewsListLazy = lazy {
        CopyOnWriteArrayList<SearchItemBean>(ArrayList())
    }
    private val dataSourceLazy = lazy {
        SearchDbUseCase()
    }

    fun cacheNewsRequestTime(requestTime: Long) {
        SearchLogger.info("SearchNewsUseCase cacheNewsRequestTime : $requestTime")
        SPUtils.save(application, SEARCH_SP, LAST_NEWS_TIME, requestTime)
    }

    /**
     * An item is rejected with INVALID_PARAM_CODE when its deep link or title is present but
     * empty; a null value does not count as empty because of the == true check. Otherwise the link
     * check decides, and a failure is keyed by the item with the verifier's code. Survivors get
     * index 0, 1, 2… in input order, so [A ok, B empty title, C ok] gives A.index 0 and C.index 1,
     * with B mapped to "440001".
     */
    suspend fun filterRemoteData(remoteData: List<SearchItemBean>): List<SearchItemBean> {
        if (remoteData.isEmpty()) {
            return emptyList()
        }
        val finalData: MutableList<SearchItemBean> = mutableListOf()
        val unValidData: MutableMap<Any, String> = mutableMapOf()
        remoteData.forEach {
            val emptyAppDeepLink = it.newsData?.appDeepLink?.isEmpty() == true
            val emptyTitle = it.newsData?.title?.isEmpty() == true
            // The link check runs for every item, even one already rejected for an empty field.
            val validCard: VerifyLinkResult = isValidCard(it.commonLinkList)
            val validCardOK = validCard.isSuccess
            if (emptyAppDeepLink || emptyTitle) {
                unValidData[it] = INVALID_PARAM_CODE
            } else if (validCardOK) {
                it.index = finalData.size
                finalData.add(it)
            } else {
                unValidData[it] = validCard.code.toString()
            }
        }

        SearchLogger.debug(
            tag = SEARCH_TAG_DATA_NEWS,
            message = "SearchNewsUseCase filterRemoteData " +
                "validData.size:${finalData.size}  unValidData.size:${unValidData.size}"
        )
        // Errors are reported even when the map is empty.
        SearchEventReporter.instance.reportErrors(unValidData)

        return finalData
    }

    /**
     * The store is read only when the in-memory list is empty, and only unused items are loaded,
     * each indexed by its position. A non-empty list is returned as it stands, used items
     * included, which is why requestRemoteData filters isNewsDataUsed again. The returned copy is
     * detached from the live list.
     */
    suspend fun getRemoteData(): List<SearchItemBean> {
        var cacheData: List<SearchItemBean>
        if (searchNewsList.isEmpty()) {
            cacheData = getDataSource().queryData(DataType.SEARCH_NEWS)
            cacheData.forEach {
                if (!it.isNewsDataUsed) {
                    it.index = searchNewsList.size
                    searchNewsList.add(it)
                }
            }
        }
        SearchLogger.debug(SEARCH_TAG_DATA_NEWS, "SearchNewsUseCase getRemoteData searchNews：${searchNewsList.size}")
        return searchNewsList.toList()
    }

    /**
     * A null link list and any exception from the verifier both yield FEED_PARAM_ERROR, so callers
     * cannot tell the two apart by code.
     */
    fun isValidCard(linkDataList: List<ICommonLink>?): VerifyLinkResult {
        return try {
            linkDataList?.let { AppContainer.instance.linkVerifier.verifyCommonLinks(getServiceCoreGlobalContext(), it) }
                ?: VerifyLinkResult(FEED_PARAM_ERROR)
        } catch (exception: Exception) {
            Logger.e("SEARCH_TAG_DATA_AD_REMOTE isValidCard exception msg=${exception.message}")
            VerifyLinkResult(FEED_PARAM_ERROR)
        }
    }

    /**
     * Every new item is kept in its original order and keeps its index. Each old item is appended
     * only when no new item shares its contentId, and is re-indexed in place to its new position.
     * For example, new [x, y] and old [y, z] give [x, y, z] with z.index 2. Old items are not
     * checked against each other, so repeated old ids are all kept.
     */
    fun removeDuplicateById(
        newData: List<SearchItemBean>,
        oldData: List<SearchItemBean>
    ): MutableList<SearchItemBean> {
        SearchLogger.debug(
            SEARCH_TAG_DATA_NEWS,
            "SearchNewsUseCase removeDuplicateById newData.size:${newData.size}  oldData.size:${oldData.size}"
        )
        if (newData.isEmpty() && oldData.isEmpty()) {
            return mutableListOf()
        }
        val finalResult = newData.toMutableList()
        oldData.forEach {
            if (newData.find { item -> item.contentId == it.contentId } == null) {
                it.index = finalResult.size
                finalResult.add(it)
            }
        }

        Logger.d("SearchNewsUseCase removeDuplicateById finalResult.size:${finalResult.size}")
        return finalResult
    }

    suspend fun requestRemoteData(requestReason: RequestReason): List<SearchItemBean> {
        val requestId = HosGlobal.getRequestId()
        val cacheData: List<SearchItemBean> = getRemoteData()
        val realUnusedData = cacheData.filter { !it.isNewsDataUsed }
        SearchLogger.debug(
            SEARCH_TAG_DATA_NEWS,
            "SearchNewsUseCase requestRemoteData cacheData：${cacheData.size} realUnusedData:${realUnusedData.size}"
        )
        // The fetch is skipped only when at least MIN_NEWS_COUNT unused items exist and the fetch
        // interval has not passed. In that case the cache is returned, including any used items it
        // holds.
        if (realUnusedData.size >= MIN_NEWS_COUNT && !SearchRecommendManager.isOverNewsFetchInterval()) {
            SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                "SearchNewsUseCase requestRemoteData cacheData.size >= 3 & !isOverNewsFetchInterval")
            SearchEventReporter.instance.reportRequestStatus(
                requestId, RequestStatus.REQUEST_FAIL_NOT_REACH_TIME, FeedSource.SEARCH_FEED, requestReason)
            return cacheData
        }
        if (!SearchRecommendManager.isNetworkAvailable()) {
            SearchLogger.debug(SEARCH_TAG_DATA_NEWS, "SearchNewsUseCase requestRemoteData !isNetWorkAvailable")
            SearchEventReporter.instance.reportRequestStatus(
                requestId, RequestStatus.REQUEST_FAIL_NO_NET, FeedSource.SEARCH_FEED, requestReason)
            return cacheData
        }
        SearchLogger.debug(SEARCH_TAG_DATA_NEWS, "SearchNewsUseCase requestRemoteData repository.getSearchNewsData()")
        // REQUEST_OK is reported before the fetch runs, whatever it returns.
        SearchEventReporter.instance.reportRequestStatus(
            requestId, RequestStatus.REQUEST_OK, FeedSource.SEARCH_FEED, requestReason)
        // This holds the recommend switch state, read once before the fetch, and picks the
        // contentId suffix below.
        val isOverFetchInterval = SearchRecommendManager.isRecommendSwitchOn()
        val result = getRepository().getSearchNewsData()

        var searchItems: MutableList<SearchItemBean> = ArrayList()
        // The request time is saved whenever the second value of the pair is non-null, even if it
        // is not a PopularSearchBizModelJson. A null leaves searchItems empty.
        result.second?.run {
            cacheNewsRequestTime(System.currentTimeMillis())
            SearchLogger.debug(SEARCH_TAG_DATA_NEWS, "SearchNewsUseCase requestRemoteData remoteData!= null")
            if (this !is PopularSearchBizModelJson) {
                return@run
            }
            // One timestamp is shared by every entity from this response.
            val cacheTime = System.currentTimeMillis()
            infos?.forEach { entity ->
                entity.apply {
                    appMinVersion = this@run.appMinVersion
                    appName = this@run.appName
                    appPkgName = this@run.appPkgName
                    categoryId = this@run.categoryId
                    // The id is cpId followed by infoId plus "-0" when the switch is on and "-1"
                    // otherwise. For example, cpId "a" and infoId "7" with the switch on give
                    // "a7-0". The same content fetched under the two switch states therefore gets
                    // distinct ids and is not merged as a duplicate.
                    var identifiedId = "$cpId$infoId"
                    identifiedId += "-${if (isOverFetchInterval) "0" else "1"}"
                    contentId = identifiedId
                    this.cacheTime = cacheTime
                    this.requestId = requestId
                }
                // When queryUuidInfo returns null, muid becomes empty while uuidType becomes the
                // text "null" through the string template.
                entity.muid = AppContainer.instance.queryUuidInfo()?.muid ?: ""
                entity.uuidType = "${AppContainer.instance.queryUuidInfo()?.uuidType}"
                searchItems.add(SearchItemBean(DataType.SEARCH_NEWS).also { it.newsData = entity })
            }
        }
        // 数据校验
        SearchEventReporter.instance.reportResult(requestId, result.first.toString(), searchItems)
        // reportResult above sees the unfiltered items; everything after this works only on items
        // that passed the filter.
        searchItems = filterRemoteData(searchItems).toMutableList()
        // This snapshot of the filtered items, taken before any merge, is what both
        // reportRequestResult calls receive.
        val unValidData = searchItems.toList()
        // 合并数据
        if (searchItems.size >= MIN_NEWS_COUNT) {
            // 有效数据不少于3条，放弃复用老数据
            SearchLogger.debug(SEARCH_TAG_DATA_NEWS, "SearchNewsUseCase requestRemoteData filterRemoteData.size >= 3")
            // With enough fresh items the old list is discarded entirely, and it is reported as
            // not exposed before being cleared below.
            SearchEventReporter.instance.reportNotExposed(searchNewsList)
        } else {
            // getRemoteData returns the current list unchanged, or reloads the unused stored items
            // if the list is empty, so the fill-ins can include items already marked used.
            searchItems = removeDuplicateById(searchItems, getRemoteData())
        }
        // 数据更新入库
        searchNewsList.clear()
        searchNewsList.addAll(searchItems)
        // The store gets a delete for SEARCH_NEWS followed by an insert of the final list.
        getDataSource().run {
            deleteData(DataType.SEARCH_NEWS, emptyList())
            insertData(DataType.SEARCH_NEWS, searchNewsList.toList())
        }
        // 成功上报
        if (searchNewsList.size >= MIN_NEWS_COUNT) {
            // 数据够用
            Logger.d("SearchNewsUseCase requestRemoteData finalData.size:${searchNewsList.size}" +
                " first: ${searchNewsList.firstOrNull()?.newsData?.contentId}")
            SearchEventReporter.instance.reportRequestResult(
                requestId, unValidData, "0", "")
        } else {
            // 数据不够用
            SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                "SearchNewsUseCase requestRemoteData finalData.size < 3 searchNews:${searchNewsList.size}")
            // This differs from the branch above only in its last argument, "3", sent when fewer
            // than MIN_NEWS_COUNT items remain.
            SearchEventReporter.instance.reportRequestResult(
                requestId, unValidData, "0", "3")
        }

        return searchNewsList.toList()
    }

    /**
     * Items that are showing are kept in order, and unused items that are not showing form the
     * ready queue; items used but not showing are dropped. Each showing item that is also used is
     * swapped in place for the head of the queue. For example, [S1 used+showing, S2 showing, R1, U
     * used, R2] becomes [R1, S2, R2]. Indexes are not renumbered and the store is not touched
     * here.
     */
    fun resetDataSequence() {
        val showingList: MutableList<SearchItemBean> = mutableListOf()
        val readyToShowList: MutableList<SearchItemBean> = mutableListOf()
        searchNewsList.forEach {
            if (it.isShowing || it.isNewsDataUsed) {
                if (it.isShowing) {
                    showingList.add(it)
                }
            } else {
                readyToShowList.add(it)
            }
        }
        SearchLogger.debug(
            tag = SEARCH_TAG_DATA_NEWS,
            message = "SearchNewsUseCase resetDataSequence readyToShowList.size:${readyToShowList.size}" +
                " showingList：${showingList.size} readyToShowList0：${readyToShowList.getOrNull(0)?.getFeedTitle()}"
        )
        showingList.toMutableList().forEachIndexed { index, searchItemBean ->
            if (searchItemBean.isNewsDataUsed) {
                SearchLogger.debug(
                    tag = SEARCH_TAG_DATA_NEWS,
                    message = "SearchNewsUseCase resetDataSequence " +
                        "searchItemBean id：${searchItemBean.getFeedTitle()} index：$index}"
                )
                // When the queue is empty, the used showing item stays in its slot.
                readyToShowList.firstOrNull()?.apply {
                    showingList[index] = readyToShowList.firstOrNull()!!
                    readyToShowList.removeAt(0)
                }
                SearchLogger.debug(
                    tag = SEARCH_TAG_DATA_NEWS,
                    message = "SearchNewsUseCase resetDataSequence " +
                        "remove after readyToShowList.size:${readyToShowList.size}" +
                        " showingList：${showingList.size} readyToShowList0：${readyToShowList.getOrNull(0)?.getFeedTitle()}"
                )
            }
        }

        SearchLogger.debug(
            SEARCH_TAG_DATA_NEWS, "SearchNewsUseCase resetDataSequence " +
            "readyToShowList.size:${readyToShowList.size} searchNews.size:${searchNewsList.size} showingList：${showingList.size}")
        searchNewsList.clear()
        searchNewsList.addAll(showingList)
        searchNewsList.addAll(readyToShowList)
        SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
            "SearchNewsUseCase resetDataSequence searchNews.size:${searchNewsList.size}")
    }

    /**
     * Every list item whose contentId matches newData is updated and written to the store, so
     * duplicate ids are all changed. Events other than the three handled here are ignored.
     */
    suspend fun updateCache(newData: SearchItemBean, eventType: EventType , isExposeEnd:Boolean?=null) {
        when (eventType) {
            EventType.EXPOSE_START -> {
                SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                    "SearchNewsUseCase updateCache EventType.EXPOSE_START " +
                        "newData getExposeTimes：${newData.getExposeTimes()}  id:${newData.contentId}",)
                searchNewsList.forEach { info ->
                    if (newData.contentId == info.contentId) {
                        SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                            "SearchNewsUseCase updateCache EventType.EXPOSE_START info id："
                            + info.contentId)
                        info.setShowStatus(true)
                        info.setExposeTimesAdd()
                        // Only the start time is copied from newData; the show flag and exposure
                        // count are changed on the cached item itself.
                        info.setExposeStartTime(newData.exposeStartTime)
                        // After the expose count changes, the row takes the new counters.
                        getDataSource().updateResource(newData.dataType, info)
                    }
                }
                val dataAfter = searchNewsList.find { a -> a.contentId == newData.contentId}
                SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                    "SearchNewsUseCase updateCache EventType.EXPOSE_START " +
                        "dataAfter ExposeTimes：${dataAfter?.getExposeTimes()}",)
            }
            EventType.EXPOSE_END -> {
                SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                    "SearchNewsUseCase updateCache EventType.EXPOSE_END",)
                searchNewsList.forEach { info ->
                    if (newData.contentId == info.contentId) {
                        SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                            "SearchNewsUseCase updateCache EventType.EXPOSE_END info id："
                                + info.contentId)
                        info.setExposeDuration(newData.exposeDuration, false)
                        getDataSource().updateResource(newData.dataType, info)

                    }
                }
                // A null isExposeEnd counts as false, so the list is reordered only when true is
                // passed.
                if (isExposeEnd == true){
                    resetDataSequence()
                }
            }
            EventType.CLICK -> {
                SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                    "SearchNewsUseCase updateCache EventType.CLICK newData ContentId："
                        + newData.contentId,)
                searchNewsList.forEach { info ->
                    if (newData.contentId == info.contentId) {
                        SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                            "SearchNewsUseCase updateCache EventType.CLICK getClickCounts："
                            + info.getClickCounts() + "  info id：" + info.contentId)
                        info.setClickCountsAdd()
                        // This write uses the cached item's dataType, whereas the exposure
                        // branches use newData's.
                        getDataSource().updateResource(info.dataType, info)
                    }
                }
                val dataAfter = searchNewsList.find { a -> a.contentId == newData.contentId}
                SearchLogger.debug(SEARCH_TAG_DATA_NEWS,
                    "SearchNewsUseCase updateCache EventType.CLICK dataAfter ClickCounts：${dataAfter?.getClickCounts()}",)
            }

            else -> {

            }
        }
    }

    /**
     * The first call creates the store use case, and every later call returns that same instance.
     */
    fun getDataSource() = dataSourceLazy.value

    fun getRepository() = repositoryLazy.value

    /**
     * Each access returns the same lazily created list, so all methods share one mutable cache.
     */
    val searchNewsList: CopyOnWriteArrayList<SearchItemBean>
        get() = searchNewsListLazy.value

    companion object {
        private const val SEARCH_TAG_DATA_NEWS = "SEARCH_TAG_DATA_NEWS"
        private const val SEARCH_SP = "service_recommend_sp"
        private const val LAST_NEWS_TIME = "last_ads_request_time"
        private const val INVALID_PARAM_CODE = "440001"
        private const val FEED_PARAM_ERROR = 20022
        /**
         * This is the threshold for skipping a fetch, for discarding old items and for choosing
         * which request result to report.
         */
        private const val MIN_NEWS_COUNT = 3
    }
}
