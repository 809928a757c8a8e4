/*
 * Turns user activity on search widget cells (clicks, widget wake-ups, and exposure start and end)
 * into reports, cache updates and frequency-control records. Click and wake-up handling is
 * launched on a shared IO scope. onExpose is a suspend function serialised by a mutex because it
 * reads and writes pendingExposeList. An EXPOSE_START stores its event and stamps start times on
 * its items. A later EXPOSE_END replays that stored event, so durations are computed for the items
 * recorded at start rather than the ones passed in.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.biz.search.domain.model.SearchLinkListInfo
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class SearchOperateUseCase(
    private val context: Context
) {

    private val coreRepo by lazy {
        AppContainer.coreRepository()
    }
    /**
     * Kept as a separate Lazy so the switch is checked once, on first read; isFeatureEnabled then
     * stays fixed for the lifetime of this instance.
     */
    private val featureSwitchLazy = lazy {
        WidgetExposureChecker.isWidgetExposureEnabled()
    }
    private val isFeatureEnabled: Boolean by featureSwitchLazy

    private val clickHandler by lazy {
        SearchRemoteRepositoryImpl()
    }
    /**
     * SupervisorJob keeps one failing click or wake-up coroutine from cancelling the scope and the
     * other coroutines; nothing in this class cancels the scope.
     */
    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    private val exposeTracker by lazy {
        AdExposureReporter()
    }
    private val mutex by lazy {
        Mutex()
    }
    /**
     * Holds the event from the latest EXPOSE_START. It is read and written only inside onExpose
     * while the mutex is held. It is not cleared after EXPOSE_END, so a second END event
     * reprocesses the same items.
     */
    private var pendingExposeList: WidgetUpdateEvent<SearchItemBean>? = null

    suspend fun refreshWidgets(data: List<SearchItemBean>, ids: IntArray) {
        SearchDataReporter.instance.setDataToUser(context, data, ids)
    }

    fun onClick(
        eventType: CellType,
        data: SearchItemBean,
        intent: Intent
    ) {
        coroutineScope.launch {
            val reportUtil = SearchEventReporter.instance
            // An empty recall code sends only the generic click report; otherwise the
            // type-specific handling below runs first and the same generic report follows.
            val recallCode = reportUtil.readStringExtra(intent, "recall_code")
            if (recallCode.isEmpty()) {
                reportUtil.reportClick(eventType, data, intent)
            } else {
                when (data.dataType) {
                    DataType.SEARCH_OPERATION -> {
                        if (isFeatureEnabled) {
                            // When this extra is present it overrides the item's own
                            // frequency-control list in reportOperationEvent; when it is null the
                            // item's list is used.
                            val freq = intent.getParcelableArrayListExtra<FrequencyCtrlInfo>("search_jump_freqctrl_list")
                            reportOperationEvent(EventType.CLICK, data, freq)
                        }
                    }
                    DataType.SEARCH_AD -> {
                        onClickIsAd(intent)
                    }
                    DataType.SEARCH_NEWS -> {
                        val contentId = reportUtil.readStringExtra(intent, "content_id")
                        // Any existing news payload is replaced with a fresh empty entity, and
                        // contentId comes from the intent before the news click is handled.
                        data.newsData = SearchNewsEntity()
                        data.contentId = contentId
                        SearchLogger.e("DataType.SEARCH_NEWS contentId：$contentId cellData.newData:${data.contentId}")
                        onClickIsNews(data, intent)
                    }
                    else -> {
                        SearchLogger.e(
                            "SEARCH_TAG_UI_REMOTEVIEW onClick dataType is ${data.dataType}, do nothing"
                        )
                    }
                }
                reportUtil.reportClick(eventType, data, intent)
            }
        }
    }

    fun onSystemWakeUp(awakeId: Int, awakeType: VisibilityEvent) {
        coroutineScope.launch {
            SearchEventReporter.instance.reportWidgetWakeUp(
                awakeId,
                awakeType.code,
                isFeatureEnabled
            )
        }
    }

    private suspend fun onClickIsNews(cellData: SearchItemBean, intent: Intent) {
        val list = intent.getParcelableArrayListExtra<SearchLinkListInfo>("search_jump_search_link_list")
        // Takes the first link with a non-empty native deep link; if none matches, nativeDeepLink
        // stays null and the click is still reported below.
        val jumpParam = list?.firstOrNull { it.nativeParam?.nativeDeepLink?.isNotEmpty() ?: false }
        var nativeDeepLink = jumpParam?.nativeParam?.nativeDeepLink
        // A deep link that is not a picture-text feed page is not reported
        if (nativeDeepLink != null && nativeDeepLink.indexOf("feed://com.hihonor.hiboard/picText") == -1) {
           return
        }
        // The cache is updated before the remote report, so the cached item already reflects the
        // click when reportEvent runs.
        SearchDataUseCase.instanceHolder.updateCacheData(cellData, EventType.CLICK)
        clickHandler.reportEvent(ActionType.CLICK, cellData, intent)
    }

    private suspend fun onClickIsAd(intent: Intent) {
        val jsonWithJump = SearchEventReporter.instance.readStringExtra(intent, "search_jump_operation_json")
        val operationResource = HosGlobal.createOperationResource(jsonWithJump)
        if (isFeatureEnabled) {
            val searchWord = intent.getStringExtra("uniqueId") ?: ""
            SearchDataUseCase.instanceHolder.deleteSearchWord(searchWord)
        }
        // When the operation JSON yields no resource, nothing is reported, although the search
        // word may already have been deleted above.
        if (operationResource != null) {
            val params = HashMap<Int, Bundle>()
            params[0] = Bundle().apply { putString("type", "0") }
            exposeTracker.reportHosEvent(
                EventRequestBuilder().build(ApiReporter(AppContainer.operationTarget(), ExposureEvent2(params, operationResource)))
            )
        }
    }

    suspend fun onExpose(data: WidgetUpdateEvent<SearchItemBean>) {
        // The lock is taken before the empty check so that the early return still releases it
        // through the finally block.
        mutex.lock(null)
        try {
            // An empty event is dropped without touching pendingExposeList, so a previously stored
            // START survives.
            if (data.items.isEmpty() || data.appWidgetIds.isEmpty()) {
                SearchLogger.e("onExpose data is null or appWidgetIds isEmpty")
                return
            }
            // One timestamp is shared by every item in the pass. For example, items started at
            // 1000 and ended at 4500 each get a duration of 3500.
            val curTime = System.currentTimeMillis()
            if (data.eventType == EventType.EXPOSE_START) {
                pendingExposeList = data
                val dataList = data.items
                dataList.forEach { itemData ->
                    startExposeEvent(itemData, curTime)
                }
            } else if (data.eventType == EventType.EXPOSE_END) {
                // The stored START event takes the END type and the new widget ids but keeps its
                // own items. With no prior START, pendingExposeList is null and nothing below
                // runs.
                pendingExposeList?.eventType = data.eventType
                pendingExposeList?.appWidgetIds = data.appWidgetIds
                pendingExposeList?.items?.forEachIndexed { index, itemData ->
                    endExposeEvent(curTime, index, itemData, data.enabled)
                }
            }
            // Runs after both START and END. Any other event type skips both branches but still
            // re-reports whatever is stored.
            pendingExposeList?.also {
                SearchEventReporter.instance.reportCellsExposure(it)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    private suspend fun startExposeEvent(itemData: SearchItemBean, curTime: Long) {
        when (itemData.dataType) {
            DataType.SEARCH_AD -> {
                // Only the single-exposure duration is reset here; exposeTotalTime keeps
                // accumulating across exposures.
                itemData.startExposeTime = curTime
                itemData.setExposeDuration(0L)
                SearchLogger.e("onExpose EXPOSE_START DataType.SEARCH_AD,updateData itemData.startExposeTime:${itemData.startExposeTime}")
                SearchDataUseCase.instanceHolder.updateCacheData(itemData, EventType.EXPOSE_START)
                reportAdExposure(true, itemData)
            }

            DataType.SEARCH_NEWS -> {
                itemData.setExposeStartTime(curTime)
                SearchLogger.e("onExpose EXPOSE_START DataType.SEARCH_NEWS,updateData itemData.getExposeStartTime:${itemData.exposeStartTime}")
                SearchDataUseCase.instanceHolder.updateCacheData(itemData, EventType.EXPOSE_START)
            }
            else -> {}
        }
    }

    private suspend fun endExposeEvent(curTime: Long, index: Int, itemData: SearchItemBean, enable: Boolean?) {
        when (itemData.dataType) {
            DataType.SEARCH_WORD -> {
                // Search-word items are removed from the cache once their exposure ends.
                SearchDataUseCase.instanceHolder.deleteSearchItem(itemData)
            }

            DataType.SEARCH_NEWS -> {
                val duration = curTime - itemData.exposeStartTime
                itemData.setExposeDuration(duration)
                clickHandler.reportEvent(ActionType.SHOW, itemData)
                SearchLogger.e("onExpose EXPOSE_END SEARCH_NEWS,updateData itemData.getExposeStartTime:${itemData.exposeStartTime} Duration：${itemData.exposeDuration}")
                if (enable == true) {
                    SearchLogger.e("onExpose EXPOSE_END needUpdateDB ")
                    // The cache update happens only when enable is exactly true. The last flag is
                    // true only for the final stored item; with 3 items, index 2 equals 3 - 1.
                    SearchDataUseCase.instanceHolder.updateCacheData(itemData, EventType.EXPOSE_END, index == (pendingExposeList?.items?.size ?: 0) - 1)
                }
            }

            DataType.SEARCH_AD -> {
                val duration = curTime - itemData.startExposeTime
                itemData.setExposeDuration(duration)
                // The total accumulates across exposures: two exposures of 2000 ms give 4000, and
                // that total is what the END report sends.
                itemData.exposeTotalTime += duration
                SearchLogger.e("onExpose EXPOSE_END SEARCH_AD,updateData itemData.exposeStartTime:${itemData.startExposeTime} Duration：${itemData.exposeDuration} onceShowDuration:${itemData.onceShowDuration}")
                SearchDataUseCase.instanceHolder.updateCacheData(itemData, EventType.EXPOSE_END)
                reportAdExposure(false, itemData)
            }

            DataType.SEARCH_OPERATION -> {
                reportOperationEvent(EventType.EXPOSE_END, itemData)
            }

            else -> {}
        }
    }

    /**
     * Only ad items are reported. A start report carries "-1" and a total of 0, while an end
     * report carries "0" and the accumulated exposeTotalTime. The report goes through coreRepo,
     * unlike the ad click path, which uses exposeTracker.
     */
    fun reportAdExposure(startExpose: Boolean, itemData: SearchItemBean) {
        if (itemData.dataType != DataType.SEARCH_AD) {
            return
        }
        val exposureData = if (startExpose) {
            ExposureData(SearchEventReporter.instance.getShowId(), "-1", System.currentTimeMillis(), 0L)
        } else {
            ExposureData(SearchEventReporter.instance.getShowId(), "0", System.currentTimeMillis(), itemData.exposeTotalTime)
        }
        val operationResource = HosGlobal.createOperationResource(itemData.operationResourceJson)
        val params = HashMap<Int, Bundle>()
        params[2] = Bundle()
        coreRepo.dispatch(
            EventRequestBuilder().build(ApiReporter(AppContainer.operationTarget(), ExposureEvent2(params, operationResource, exposureData)))
        )
    }

    /**
     * The interval is the current time minus startExposeTime, sent as text. For CLICK events an
     * empty string is sent instead. An explicit freqCtrl list takes precedence over the item's own
     * list.
     */
    private fun reportOperationEvent(eventType: EventType, itemData: SearchItemBean, freqCtrl: List<FrequencyCtrlInfo>? = null) {
        if (itemData.dataType != DataType.SEARCH_OPERATION) {
            return
        }
        val interval = System.currentTimeMillis() - itemData.startExposeTime
        FreqCtrlChecker.instance.recordEvent(
            eventType.code,
            freqCtrl ?: itemData.frequencyCtrlInfoList,
            if (eventType != EventType.CLICK) interval.toString() else ""
        )
    }

}
