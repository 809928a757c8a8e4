package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.AdResultTrackBean
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.SdkItemInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.AdInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.CellsInfoBean
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.JsonUtils
import java.util.UUID

/**
 * Singleton that turns each widget or search event into an ordered string map and hands it to the
 * reporter. The fields wakeUpId, showId and lastSpaceCodes are shared by every report call in the
 * process.
 */
object SearchEventReporter {
    /**
     * Returns the object itself, so callers using instance reach the same shared ids as callers
     * using the object directly.
     */
    val instance get() = this

    /**
     * The delegate is kept as its own field so the helper is built only on the first access to
     * reporter.
     */
    private val reporterDelegate = lazy { HealthReportHelper() }
    val reporter: HealthReportHelper by reporterDelegate
    
    /**
     * Written by reportAdResult, and by reportAdRequest when its list is non-empty. Read later by
     * fillCells, so ad cells carry the latest known space codes. Stays null until one of those
     * calls runs.
     */
    private var lastSpaceCodes: List<String>? = null
    /**
     * Created lazily by getWakeUpId. Replaced only when reportWidgetWakeUp asks for a fresh id.
     */
    private var wakeUpId: String? = null
    /**
     * Created on the first getShowId call. No call in this object passes isNewWakeUp = true, so
     * the value is never renewed here.
     */
    private var showId: String? = null

    // 1. 卡片生命周期上报
    fun reportWidgetWakeUp(widgetId: Int, wakeUpType: String, exposed: Boolean) {
        // linkedMapOf keeps insertion order, so fields are sent in the order they are put, here
        // and in every other report method.
        val map = linkedMapOf<String, String>()
        map["card_id"] = CARD_ID
        map["card_name"] = CARD_NAME
        map["widget_id"] = widgetId.toString()
        map["source"] = wakeUpType
        // Passing true starts a new wake-up id. Every later event calling getWakeUpId() without
        // arguments reuses this value until the next wake-up report.
        map["wake_up_id"] = getWakeUpId(true)
        map["cur_time"] = System.currentTimeMillis().toString()
        map["version_json"] = VersionInfo.getVersionJson()
        // The flag is inverted: exposed = true sends "0" and exposed = false sends "1".
        map["exposure_type"] = (if (!exposed) 1 else 0).toString()
        map["show_id"] = getShowId()
        // Built inline with the same ApiReporter and ReportParams arguments that sendEvent uses.
        reporter.reportHealth(EventRequestBuilder().build(
            ApiReporter(
                AppEnvironment.getReportApi(),
                ReportParams(
                    true, 0, "882700107", map
                )
            )
        ))
    }

    fun reportCardStatus(status: String) {
        val map = linkedMapOf<String, String>()
        map["card_id"] = CARD_ID
        map["card_name"] = CARD_NAME
        // Starts no new wake-up. If none has been reported yet, getWakeUpId creates an id and
        // stores it for later events.
        map["wake_up_id"] = getWakeUpId()
        map["status"] = status
        map["show_id"] = getShowId()
        reporter.reportHealth(EventRequestBuilder().build(
            ApiReporter(
                AppEnvironment.getReportApi(),
                ReportParams(
                    true, 0, "882700109", map
                )
            )
        ))
    }
    
    // 2. 请求过程插桩
    fun reportRequestResult(requestId: String, items: List<SearchItemBean>, status: String, error: String) {
        // An empty list sends nothing at all.
        if (items.isEmpty()) return
        val serviceIds = mutableListOf<String>()
        val adInfos = mutableListOf<String>()
        val sdkItems = mutableListOf<SdkItemInfo>()
        // index is the position in the full items list, not among ads only. The first SdkItemInfo
        // field therefore matches the item's place in the list.
        items.forEachIndexed { index, bean ->
            if (bean.dataType == DataType.SEARCH_AD) {
                // Each ad entry is joined as requestId_adId_adUnitId.
                adInfos.add("${bean.getAdRequestId()}_${bean.getAdId()}_${bean.adUnitId}")
                sdkItems.add(
                    SdkItemInfo(
                        index.toString(),
                        bean.adRelativeId,
                        bean.uniqueId,
                        bean.adUnitId,
                        bean.getAdRequestId(),
                        bean.getAdId()
                    )
                )
            }
            // 预置数据以 _l 结尾，网络数据以 _n 结尾
            if (bean.isPresetData) {
                serviceIds.add("${bean.serviceId}_l")
            } else {
                serviceIds.add("${bean.serviceId}_n")
            }
        }
        val map = linkedMapOf<String, String>()
        map["card_alias"] = CARD_ID
        map["service_count"] = serviceIds.size.toString()
        // List.toString gives a bracketed, comma-separated text. For example, preset service 12
        // and network service 34 give "[12_l, 34_n]".
        map["service_ids"] = serviceIds.toString()
        // The ad_infos and sdk_item_list keys are left out entirely when no item is an ad.
        if (adInfos.isNotEmpty()) {
            map["ad_infos"] = adInfos.toJson(List::class.java)
        }
        if (sdkItems.isNotEmpty()) {
            map["sdk_item_list"] = sdkItems.toJson(List::class.java)
        }
        map["request_id"] = requestId
        map["show_id"] = getShowId()
        // The status sent here depends on widget presence: "1" when resolveWidgetIds finds at
        // least one id on the application context, otherwise "0".
        map["status"] = if (resolveWidgetIds(getApplication()).isNotEmpty()) "1" else "0"
        sendEvent("882700103", map)
    }


    fun reportRequestStatus(requestId: String, status: RequestStatus, type: FeedSource, reason: RequestReason) {
        val map = linkedMapOf<String, String>()
        map["card_id"] = CARD_ID
        // Each enum parameter is sent as its code() text.
        map["status"] = status.code()
        map["req_type"] = type.code()
        map["request_id"] = requestId
        map["req_time"] = System.currentTimeMillis().toString()
        map["req_reason"] = reason.code()
        map["wake_up_id"] = getWakeUpId()
        map["show_id"] = getShowId()
        reporter.reportHealth(
            EventRequestBuilder().build(
                ApiReporter(
                    AppEnvironment.getReportApi(),
                    ReportParams(
                        true, 0, "882703010001", map
                    )
                )
            )
        )
    }

    fun reportResult(requestId: String, resultCode: String, items: List<SearchItemBean>) {
        val map = linkedMapOf<String, String>()
        map["card_id"] = CARD_ID
        // Only the first "-" segment of each news content id is kept. Items without news data
        // contribute "".
        map["items"] = contentIds(items).toString()
        map["items_count"] = items.size.toString()
        map["result_code"] = resultCode
        map["request_id"] = requestId
        map["wake_up_id"] = getWakeUpId()
        map["show_id"] = getShowId()
        reporter.reportHealth(EventRequestBuilder().build(
            ApiReporter(
                AppEnvironment.getReportApi(),
                ReportParams(
                    true, 0, "882703010002", map
                )
            )
        ))
    }


    // 3. 广告结果、空曝上报
    fun reportAdResult(requestId: String, items: List<SearchItemBean>, sourceType: Int, spaceCodes: List<String>) {
        // Stored before the loop, so an empty spaceCodes list also replaces the previous codes
        // with an empty list.
        lastSpaceCodes = spaceCodes
        // Sends one event per space code. adResultList is rebuilt each time with the same content,
        // so N codes send N events that differ only in space_code.
        spaceCodes.forEach { code ->
            try {
                val adResultList = mutableListOf<AdResultTrackBean>()
                items.forEach {
                    adResultList.add(
                        AdResultTrackBean(
                            it.uniqueId,
                            null,
                            it.getAdId(),
                            it.getAdRequestId(),
                            it.adUnitId
                        )
                    )
                }
                val map = linkedMapOf<String, String>()
                map["card_id"] = CARD_ID
                // Converted to text with toString on whatever doListToJson returns.
                map["items"] = JsonUtils.doListToJson(adResultList).toString()
                map["items_count"] = adResultList.size.toString()
                map["result_code"] = sourceType.toString()
                map["wake_up_id"] = getWakeUpId()
                map["request_id"] = requestId
                map["show_id"] = getShowId()
                map["space_code"] = code
                sendEvent(
                    "882700105",
                    map
                )
            } catch (e: Exception) {
                SearchLogger.error("advResultEvent:${e.message}")
            }
        }
    }

    fun reportAdRequest(requestId: String, spaceCodes: List<String>, requestReason: String) {
        val map = linkedMapOf<String, String>()
        map["card_id"] = CARD_ID
        map["wake_up_id"] = getWakeUpId()
        map["req_time"] = System.currentTimeMillis().toString()
        map["show_id"] = getShowId()
        // An empty list leaves lastSpaceCodes unchanged and sends "" rather than "[]".
        if (spaceCodes.isNotEmpty()) {
            lastSpaceCodes = spaceCodes
            map["space_codes"] = spaceCodes.toString()
        } else {
            map["space_codes"] = ""
        }
        map["request_id"] = requestId
        // req_reason is included only while the exposure check reports enabled.
        if (WidgetExposureChecker.isWidgetExposureEnabled()) {
            map["req_reason"] = requestReason
        }
        sendEvent(
            "882700108",
            map
        )
    }
    

    fun reportNotExposed(items: List<SearchItemBean>) {
        // An item counts as not exposed when its expose count is zero or negative.
        val tempList = items.filter { search ->
            search.getExposeTimes() <= 0
        }
        SearchLogger.info("reportNotExposedEvent tempList.size:${tempList.size}")
        // Nothing is sent when every item has been exposed at least once.
        if (tempList.isEmpty()) {
            SearchLogger.info("reportNotExposedEvent isEmpty()")
            return
        }
        val map = linkedMapOf<String, String>()
        map["card_id"] = CARD_ID
        map["items"] = contentIds(tempList).toString()
        map["items_count"] = tempList.size.toString()
        map["wake_up_id"] = getWakeUpId()
        map["show_id"] = getShowId()
        sendEvent(
            "882700106",
            map
        )
    }

    /**
     * Widget曝光上报
     */
    fun reportWidgetExposure(
        widgetIds: IntArray,
        exposureData: WidgetExposureData,
        status: Int
    ) {
        // Sends one event per widget id, all with the same content and status. An empty array
        // sends nothing. Built inline because the second ReportParams argument is 1 here, while
        // sendEvent always passes 0.
        for (widgetId in widgetIds) {
            val map = linkedMapOf<String, String>()
            map["class"] = "SearchWidgetProvider"
            map["content"] = exposureData.content
            map["status"] = status.toString()
            map["wake_up_id"] = getWakeUpId()
            map["widget_id"] = widgetId.toString()
            reporter.reportHealth(
                EventRequestBuilder().build(
                    ApiReporter(
                        AppEnvironment.getReportApi(),
                        ReportParams(
                            true, 1, "882702100", map
                        )
                    )
                )
            )
        }
    }

    fun reportClick(cellType: CellType, data: SearchItemBean, intent: Intent) {
        val map = linkedMapOf<String, String>()
        // Ads give source_type "1"; every other data type gives "2".
        val code = if (data.dataType == DataType.SEARCH_AD) { 1 } else { 2 }
        map["card_id"] = CARD_ID
        map["card_name"] = CARD_NAME
        map["cell_serviceId"] = readStringExtra(intent, "service_id")
        map["cell_type"] = cellType.code()
        map["cell_name"] = readStringExtra(intent, "cell_name")
        map["cp_id"] = readStringExtra(intent, "cp_id")
        map["source_type"] = code.toString()
        map["sdk_source_type"] = readStringExtra(intent, "sdk_source_type")
        // If the extra is absent, monitorInfo is null and the MonitorInfo sent below is built from
        // two nulls.
        val monitorInfo = intent.getParcelableExtra<MonitorInfo?>("monitorInfo")
        val objectList = monitorInfo?.trackList
            ?.filter { trackItemInfo -> trackItemInfo.eventType == "clicks" }
        map["monitorInfo"] = MonitorInfo(objectList, monitorInfo?.adCommonTracks).toJsonString()
        map["track_id"] = readStringExtra(intent, "track_id")
        map["muid"] = readStringExtra(intent, "muid")
        map["index"] = readStringExtra(intent, "index")
        map["jump_res"] = readStringExtra(intent, "jump_res")
        val recallCode = readStringExtra(intent, "recall_code")
        // Recall-related keys are added only when recall_code is non-empty.
        if (recallCode.isNotEmpty()) {
            map["recall_code"] = recallCode
            // When recall is supported, landing_page and dist_pkg are fixed values. Otherwise all
            // five fields are copied from intent extras, each "" when absent.
            if (intent.getBooleanExtra("search_jump_is_support_recall", false)) {
                map["landing_page"] = "1"
                map["dist_pkg"] = "com.hihonor.servicecenter"
            } else {
                map["jump_res"] = readStringExtra(intent, "jump_res")
                map["landing_page"] = readStringExtra(intent, "landing_page")
                map["media_pkg"] = readStringExtra(intent, "media_pkg")
                map["dist_pkg"] = readStringExtra(intent, "dist_pkg")
                map["link_type"] = readStringExtra(intent, "link_type")
            }
        }
        map["cur_index"] = readStringExtra(intent, "cur_index")
        // For example, a content_id extra "123-9" is reported as "123".
        map["content_id"] = firstSegment(readStringExtra(intent, "content_id"))
        // A new random trace id is generated for every click.
        map["trace_id"] = UUID.randomUUID().toString()

        sendEvent("882700100", map)
    }

    fun reportLaunch(intent: Intent) {
        // The card identity and the current exposure-check flag are passed along with the launch
        // intent.
        IntentReporter.report(CARD_ID, CARD_NAME,
            WidgetExposureChecker.isWidgetExposureEnabled(), intent)
    }

    /**
     * 曝光上报
     */
    suspend fun reportCellsExposure(event: WidgetUpdateEvent<SearchItemBean>) {
        val cellList = mutableListOf<CellsInfoBean>()
        val map = linkedMapOf<String, String>()
        map["event_type"] = event.eventType.code()
        map["widget_count"] = event.appWidgetIds.size.toString()
        map["show_id"] = getShowId()
        val appWidgetIds = event.appWidgetIds.toList()
        val items = event.items
        // fillCells appends one cell per widget per item, so cell_count is widgets × items. For
        // example, 2 widgets × 5 items gives 10.
        fillCells(appWidgetIds, cellList, items)
        map["cells"] = cellList.toJson(List::class.java)
        map["cell_count"] = cellList.size.toString()
        map["muid"] = findMuId(items)
        map["is_default"] = event.status.code()
        // Counts cells whose adInfo is set. fillCells sets it only for SEARCH_AD items, so this
        // count is also multiplied by the number of widgets.
        map["ad_count"] = cellList.count { it.adInfo != null }.toString()
        map["card_id"] = CARD_ID
        map["card_name"] = CARD_NAME
        sendEvent("882700114", map)
    }

     /**
      * Keys that are not SearchItemBean, or beans of other data types, produce "" entries. These
      * still count in cell_count, which uses errorMap.size.
      */
     fun reportErrors(errorMap: Map<Any, String>) {
        if (errorMap.isEmpty()) return
        val errorList = errorMap.entries.mapTo(ArrayList(errorMap.size)) { entry ->
            when (val key = entry.key) {
                is SearchItemBean -> when (key.dataType) {
                    // For example, a news item with contentId "abc-1" and value "timeout" gives
                    // "n_abc_e_timeout".
                    DataType.SEARCH_NEWS -> "n_${firstSegment(key.newsData?.contentId)}_e_${entry.value}"
                    // A null anywhere in the chain is interpolated as the text "null", giving
                    // "n_null_e_...".
                    DataType.SEARCH_OPERATION -> "n_${key.opMgrModel?.uniformModel?.iconInfo?.iconBaseInfo?.serviceId}_e_${entry.value}"
                    DataType.SEARCH_AD -> "ad_${key.adResourceModel?.operationResource?.baseInfo?.relativeId}_e_${entry.value}"
                    else -> ""
                }
                else -> ""
            }
        }
        val map = linkedMapOf<String, String>()
        map["card_id"] = CARD_ID
        map["cell_ids"] = errorList.toString()
        map["cell_count"] = errorMap.size.toString()
        map["wake_up_id"] = getWakeUpId()
        map["show_id"] = getShowId()
        sendEvent("882700110", map)
    }

    /**
     * Produces one entry per item, in order. Items without news data give "".
     */
    fun contentIds(items: List<SearchItemBean>): List<String> {
        val list = mutableListOf<String>()
        items.forEach { bean ->
            list.add(firstSegment(bean.newsData?.contentId))
        }
        return list
    }

    /**
     * 只取第一段内容
     */
    fun firstSegment(contentId: String?): String {
        // For example, "123-45-6" gives "123". A null input gives "", and "" splits into [""],
        // which also gives "".
        val content = contentId?.split("-")
            ?: emptyList()
        return content.getOrNull(0).orEmpty()
    }

    /**
     * Returns the muId of the first item whose value is non-empty, or "" if there is none.
     */
    fun findMuId(items: List<SearchItemBean>): String {
        var muId = ""
        for (item in items) {
            if (!item.muId.isNullOrEmpty()) {
                muId = item.muId.orEmpty()
                break
            }
        }
        return muId
    }

    /**
     * Shared path for most events: every call uses the same report API and the fixed flags true
     * and 0.
     */
    fun sendEvent(eventId: String, map: LinkedHashMap<String, String>) {
        reporter.reportHealth(
            EventRequestBuilder().build(
                ApiReporter(
                    AppEnvironment.getReportApi(),
                    ReportParams(
                        true, 0, eventId, map
                    )
                )
            )
        )
    }

    /**
     * 补充搜索卡片cells字段
     */
    fun fillCells(
        appWidgetIds: List<Int>?,
        cellList: MutableList<CellsInfoBean>,
        items: List<SearchItemBean>
    ) {
        // A null widget list yields no cells. The outer loop runs over widgets and the inner loop
        // over items, so cells are grouped by widget.
        for (widgetId in appWidgetIds.orEmpty()) {
            items.forEachIndexed { index: Int, itemBean: SearchItemBean ->
                val bean = CellsInfoBean()
                when (itemBean.dataType) {
                    DataType.SEARCH_AD -> {
                        // sourceType is set to "0" for ads and "2" in the else branch.
                        // SEARCH_HONOR_INPUT and SEARCH_NEWS leave it at CellsInfoBean's default.
                        bean.sourceType = "0"
                        val adInfo = AdInfo()
                        adInfo.adId = itemBean.getAdId()
                        adInfo.adUnitId = itemBean.adUnitId
                        adInfo.adReqId = itemBean.getAdRequestId()
                        adInfo.resourceId = itemBean.uniqueId
                        // Holds List.toString of the last codes, or null if no ad request or
                        // result has stored any yet.
                        adInfo.spaceCode = lastSpaceCodes?.toString()
                        bean.adInfo = adInfo
                        // exposeDuration is filled only for ad and news items.
                        bean.exposeDuration = itemBean.onceShowDuration.toString()
                    }
                    DataType.SEARCH_HONOR_INPUT -> {
                        bean.adInfo = null
                    }
                    DataType.SEARCH_NEWS -> {
                        bean.adInfo = null
                        bean.exposeDuration = itemBean.onceShowDuration.toString()
                    }
                    else -> {
                        bean.sourceType = "2"
                        bean.adInfo = null
                    }
                }
                bean.widgetId = widgetId.toString()
                // curIndex is the item's position in this list, while index below comes from the
                // item's own field, so the two can differ.
                bean.curIndex = index.toString()
                bean.cellType = itemBean.cellType.code()
                bean.reportInfo = itemBean.reportInfo
                bean.serviceId = itemBean.serviceId
                bean.serviceUid = itemBean.serviceUid
                bean.cpId = itemBean.cpId
                bean.contentId = firstSegment(itemBean.contentId)
                bean.index = itemBean.index.toString()
                cellList.add(bean)
            }
        }
    }

    private val CARD_ID = "103902"
    private val CARD_NAME = "搜索发现"

    fun getWakeUpId(isNewWakeUp: Boolean = false): String {
        val id = wakeUpId
        if (id == null || isNewWakeUp) {
            // The wake-up id is a UUID with its hyphens removed, 32 hex characters.
            val uuid = UUID.randomUUID().toString().replace("-", "")
            wakeUpId = uuid
            return uuid
        }
        return id
    }

    fun getShowId(isNewWakeUp: Boolean = false): String {
        val id = showId
        if (id == null || isNewWakeUp) {
            // Unlike the wake-up id, the show id keeps its hyphens and appends "_" plus the
            // current millis.
            val uuid = UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
            showId = uuid
            return uuid
        }
        return id
    }

    fun readStringExtra(intent: Intent, key: String): String {
        // A missing extra, or one that does not hold a string, is reported as "".
        return intent.getStringExtra(key) ?: ""
    }

    /**
     * 获取已存在的Widget ID
     *
     * @param context 应用程序上下文
     * @return Widget ID数组
     */
    fun resolveWidgetIds(context: Context, appWidgetIds: IntArray? = null): IntArray {
        // Ids passed in skip the AppWidgetManager lookup. Either way, the raw ids then go through
        // IdFilter.filter.
        val rawIds =
            appWidgetIds ?: AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, SearchWidgetProvider::class.java))
        val filteredIds = IdFilter.filter(rawIds)
        return filteredIds
    }
}
