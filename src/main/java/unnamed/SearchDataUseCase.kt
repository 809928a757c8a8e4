/*
 * Builds the data for a search card. When the recommend flag is on, the card holds only news.
 * Otherwise it holds remote operation items and hot words, ad items, and preset items when too few
 * are available. getCardData reads through getRemoteData-style methods, while requestData asks for
 * fresh data for a given reason. updateCacheData and the delete methods pass user events on to the
 * matching repository. Each repository is created lazily on first use and shared through one
 * lazily created instance.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.search.domain.model.SearchCardData
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.utils.getApplication

class SearchDataUseCase {
    companion object {
        fun getInstance(): SearchDataUseCase {
            return instanceHolder
        }
        /**
         * SYNCHRONIZED lazy initialisation means concurrent first calls to getInstance get the
         * same single object.
         */
        val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SearchDataUseCase() }
    }

    private val remoteDataSource: SearchRemoteUseCase by lazy{SearchRemoteUseCase()}
    private val cacheRepository: SearchDbUseCase by lazy{SearchDbUseCase()}
    private val searchRepository: SearchAdUseCase by lazy{SearchAdUseCase()}
    private val newsRepository: SearchNewsUseCase by lazy {SearchNewsUseCase()}
    private val operationRepository: PresetDataSource by lazy{PresetDataSource()}


    /**
     * Removes, in place, the first operation item that shares each ad's serviceId, so a service
     * shown as an ad is not listed again as an operation, and returns the same list. For example,
     * ads A and B with operations A, A, C leave A, C.
     */
    private fun removeMatchingServiceItems(
        operationList: MutableList<SearchItemBean>,
        adList: List<SearchItemBean>
    ): MutableList<SearchItemBean> {
        if (operationList.isEmpty() || adList.isEmpty()) {
            return operationList
        }
        for (adItem in adList) {
            val serviceId = adItem.serviceId
            val matchingItem = operationList.find { serviceId == it.serviceId }
            matchingItem?.let { operationList.remove(it) }
        }
        return operationList
    }

    /**
     * The recommend flag picks the path: when it is on, the card holds only news from
     * newsRepository; when it is off, the ad, operation and hot word card is built.
     */
    suspend fun getCardData(): SearchCardData {
        if (!SearchRecommendManager.isRecommendFlagEnabled()) {
            SearchLogger.debug("SEARCH_TAG getCardData -> getOriginalCardData")
            return getOriginalCardData()
        }

        SearchLogger.debug("SearchDataUseCase getCardData -> getNewsData")
        val newsList = newsRepository.getRemoteData()
        val searchCardData = SearchCardData()
        searchCardData.setDataByType(SearchDataType.SEARCH_NEWS, newsList.toList())
        return searchCardData
    }

    /**
     * Returns an empty card while the config switch is off. Otherwise it splits the remote items
     * by dataType, removes operations that duplicate ads, adds presets if needed, preloads images
     * and picks one hot word.
     */
    private suspend fun getOriginalCardData(): SearchCardData {
        if (!SearchRecommendManager.isConfigSwitchOn()) {
            SearchLogger.debug("SearchDataUseCase getOriginalCardData -> Protocol is unSigned, return empty data")
            return SearchCardData()
        }
        val items = remoteDataSource.getRemoteData()

        val opMgrList = mutableListOf<SearchItemBean>().apply {
            // A NullPointerException during filtering is logged and leaves this list empty, so the
            // card is still built from the other lists.
            try {
                addAll(items.filter { it.dataType == SearchDataType.SEARCH_OPERATION })
            } catch (e: NullPointerException) {
                SearchLogger.error("SearchDataUseCase SEARCH_OPERATION getOriginalCardData: ${e.message}")
            }
        }
        val hotWordList = mutableListOf<SearchItemBean>().apply {
            try {
                addAll(items.filter { it.dataType == SearchDataType.SEARCH_WORD })
            } catch (e: NullPointerException) {
                SearchLogger.error("SearchDataUseCase SEARCH_WORD getOriginalCardData: ${e.message}")
            }
        }
        val adList = mutableListOf<SearchItemBean>().apply{
            addAll(searchRepository.getAdData())
        }
        SearchLogger.info("SEARCH_TAG getOriginalCardData -> opMgrSize: ${opMgrList.size}, hotWordSize: ${hotWordList.size}, adSize: ${adList.size}")

        removeMatchingServiceItems(opMgrList, adList)

        // Presets are added when fewer than two ad and operation items remain after the removal.
        // For example, one ad and no operations gives 1 < 2, so presets are appended, while one of
        // each is kept as it is.
        if (opMgrList.size + adList.size < 2) {
            opMgrList.addAll(operationRepository.getPresetData())
        }

        processImgPreloadData(adList, opMgrList)

        val cardData = SearchCardData()
        cardData.setDataByType(SearchDataType.SEARCH_AD, adList.toList())
        cardData.setDataByType(SearchDataType.SEARCH_OPERATION, opMgrList.toList())

        // With two or more hot words, the first whose hotWordId is not default_search_word is
        // chosen, or null if all are default. With one hot word that word is used, and with none
        // the result is null.
        cardData.hotWordItem = (
            if (hotWordList.size > 1) hotWordList.find { it.hotWordId != "default_search_word" }
            else hotWordList.getOrNull(0))

        return cardData
    }

    // Preloads images, ads first, until two items have succeeded.
    private suspend fun processImgPreloadData(
        imageList: List<SearchItemBean>,
        opMgrList: List<SearchItemBean>
    ): List<SearchItemBean> {
        val candidates = mutableListOf<SearchItemBean>()
        for (item in imageList) {
            if (SearchItemFilter.preloadImage(getApplication(), item)) {
                candidates.add(item)
            }
            // The count is checked after each item, so operations are skipped once two ads
            // succeed. For example, if ad X fails and ads Y and Z succeed, the result is Y, Z.
            if (candidates.size >= 2) {
                return candidates
            }
        }

        // Operation items only fill the slots that are left, stopping at two candidates in total.
        for (item in opMgrList) {
            if (SearchItemFilter.preloadImage(getApplication(), item)) {
                candidates.add(item)
            }
            if (candidates.size >= 2) {
                break
            }
        }
        return candidates
    }

    /**
     * Requests fresh data for requestReason. When the recommend flag is on, only news is returned.
     * Otherwise remote items have nulls dropped, ads are fetched, presets are added when
     * operations plus ads number fewer than two, and one hot word is picked by the same rule as
     * getOriginalCardData.
     */
    suspend fun requestData(requestReason: RequestReason): SearchCardData {
        Logger.i(
            "SEARCH_TAG_DATA_NEWS",
            "isSupportInformationView：${SearchRecommendManager.isRecommendFlagEnabled()} requestData requestReason：%s", requestReason)
        val cardData = SearchCardData()
        if (SearchRecommendManager.isRecommendFlagEnabled()) {
            val newsList = newsRepository.requestRemoteData(requestReason)
            cardData.setDataByType(SearchDataType.SEARCH_NEWS, newsList.toList())
            return cardData
        }

        val items = remoteDataSource.requestRemoteData(requestReason).filterNotNull()

        val adList = searchRepository.requestAdData()

        val opMgrList = mutableListOf<SearchItemBean>().apply {
            addAll(items.filter { it.dataType == SearchDataType.SEARCH_OPERATION })
        }
        // On this path the count includes every remote operation item, because no removal of
        // operations matching ads happens here.
        if (opMgrList.size + adList.size < 2) {
            opMgrList.addAll(operationRepository.getPresetData())
        }

        val hotWordList = mutableListOf<SearchItemBean>().apply {
            addAll(items.filter { it.dataType == SearchDataType.SEARCH_WORD })
        }

        processImgPreloadData(adList, opMgrList)

        cardData.setDataByType(SearchDataType.SEARCH_AD, adList.toList())
        cardData.setDataByType(SearchDataType.SEARCH_OPERATION, opMgrList.toList())

        cardData.hotWordItem = (
            if (hotWordList.size > 1) hotWordList.find { it.hotWordId != "default_search_word" }
            else hotWordList.getOrNull(0))

        return cardData
    }

    /**
     * Only ads and news update caches, and other data types are ignored. For an ad, the item's
     * exposure start and total times are copied into its adResourceModel when one exists. Its
     * exposure is then reported, and the item is written back to cacheRepository.
     */
    suspend fun updateCacheData(item: SearchItemBean, status: EventType, isAiDigitalHuman: Boolean? = false) {
        SearchLogger.debug("SearchDataUseCase updateCacheData")
        when (item.dataType) {
            SearchDataType.SEARCH_AD -> {
                val adResourceModel = item.adResourceModel
                adResourceModel?.exposureStartTime = item.startExposeTime
                adResourceModel?.exposeDuration = item.exposeTotalTime
                item.adResourceModel = adResourceModel
                searchRepository.updateExposure(item, status)
                // The stored ad takes the exposure times after its exposure is reported.
                cacheRepository.updateResource(item.dataType, item)
            }
            SearchDataType.SEARCH_NEWS -> {
                newsRepository.updateCache(item, status, isAiDigitalHuman)
            }
            else -> {}
        }
    }

    /**
     * Deleting an item refreshes the hot word item through remoteDataSource, using the given bean.
     */
    suspend fun deleteSearchItem(searchItemBean: SearchItemBean) {
        remoteDataSource.refreshHotWordItem(searchItemBean)
    }

    /**
     * Passes the deleted word to searchRepository as a click update of its cache.
     */
    suspend fun deleteSearchWord(word: String) {
        searchRepository.updateCacheInClick(word)
    }
}
