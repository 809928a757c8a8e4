/*
 * Builds analytics events for the daily video widget card and sends them through one ApiService.
 * Each report method fills an ordered map of string fields, wraps it in ReportParams inside an
 * ApiReporter, adds that to an EventRequestBuilder and dispatches it. Most methods go through
 * reportEvent, while reportClick and reportExpose build the same chain inline. Two per-instance
 * ids, showId and wakeUpId, are created lazily and attached to many events so they can be matched
 * up. reportCardShown starts a new wakeUpId on every call, and the events reported after it reuse
 * that id.
 */
package unnamed

import android.content.Intent
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity
import java.util.LinkedHashMap
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * 每日视频组件埋点上报类
 */
class VideoCardReporter {
    /**
     * Fetched from AppContainer on the first dispatch and reused for every later event from this
     * instance.
     */
    private val reporter: ApiService by lazy {
        AppContainer.apiService()
    }
    /**
     * Stays null until the first getShowId call. reportCardShown reads this field directly, so it
     * sends "" until some other report has created an id.
     */
    private var showId: String? = null
    private var wakeUpId: String? = null

    fun reportRequestStatus(request: String, status: String) {
        reportEvent(
            reportType = 0,
            eventId = "882700102",
            data = linkedMapOf(
                "card_id" to "103991",
                "request" to request,
                "status" to status
            )
        )
    }

    /**
     * Returns the cached id, creating it on the first call. With isRefresh true, an existing id is
     * replaced before it is returned. A first call with isRefresh true creates the id only once.
     * Removing the dashes from the 36-character UUID text leaves 32 hex characters.
     */
    fun getShowId(isRefresh: Boolean = false): String {
        return if (showId == null) {
            showId = UUID.randomUUID().toString().replace("-", "")
            showId!!
        } else {
            if (isRefresh) {
                showId = UUID.randomUUID().toString().replace("-", "")
            }
            showId!!
        }
    }

    /**
     * Works the same way as getShowId. In this class only reportCardShown passes true.
     */
    fun getWakeUpId(isRefresh: Boolean = false): String {
        return if (wakeUpId == null) {
            wakeUpId = UUID.randomUUID().toString().replace("-", "")
            wakeUpId!!
        } else {
            if (isRefresh) {
                wakeUpId = UUID.randomUUID().toString().replace("-", "")
            }
            wakeUpId!!
        }
    }

    /**
     * Each intent-derived field falls back to "" when the extras bundle or the key is missing.
     * trace_id keeps the UUID dashes, unlike the show and wake-up ids. No show_id is attached to
     * this event.
     */
    fun reportClick(cellType: CellType, data: ItemBean, intent: Intent) {
        val request = EventRequestBuilder().add(
            ApiReporter(
                apiExecutor = AppContainer.provideApiExecutor(),
                params = ReportParams(
                    crossForeground = true,
                    reportType = 0,
                    eventId = "882700100",
                    data = linkedMapOf(
                        "card_id" to "103991", "card_name" to data.appName,
                        "cell_serviceId" to "", "cell_type" to cellType.value,
                        "cell_name" to "", "cp_id" to data.cpId,
                        "link_type" to (intent.extras?.getString("link_type") ?: ""),
                        "jump_res" to (intent.extras?.getString("jump_res") ?: ""),
                        "media_pkg" to (serviceCoreGlobalContext.packageName
                            ?: ""),
                        "dist_pkg" to (intent.extras?.getString("dist_pkg") ?: ""),
                        "landing_page" to (intent.extras?.getString("landing_page")
                            ?: ""),
                        "cur_index" to 0.toString(),
                        "set_size" to (intent.extras?.getString("set_size") ?: ""),
                        "source_type" to "",
                        "sdk_source_type" to "",
                        "track_id" to (intent.extras?.getString("track_id") ?: ""),
                        "content_id" to data.contentId,
                        "muid" to data.muid,
                        "trace_id" to UUID.randomUUID().toString(),
                        "index" to data.index.toString()
                    )
                )
            )
        )
        Logger.i("VIDEO_REPORT reportClickEvent")
        reporter.dispatch(request)
    }


    /**
     * Only the first item fills the top-level fields. An empty list leaves data null, so
     * card_name, content_id and muid are sent as "". cells holds one object per widget id, so
     * cell_count always equals widget_count. For example, ids [5, 9] give two cells, with
     * widget_count "2" and cell_count "2".
     */
    suspend fun reportExpose(event: WidgetUpdateEvent<ItemBean>) {
        val data = event.items.getOrNull(0)
        val json = buildCellsArray(data, event.appWidgetIds, event.eventType)
        val request = EventRequestBuilder().add(
            ApiReporter(
                apiExecutor = AppContainer.provideApiExecutor(),
                params = ReportParams(
                    crossForeground = true,
                    reportType = 0,
                    eventId = "882700114",
                    data = linkedMapOf(
                        "event_type" to event.eventType.value,
                        "widget_count" to event.appWidgetIds.size.toString(),
                        "cell_count" to json.length().toString(),
                        "ad_count" to "0", "cells" to json.toString(),
                        "show_id" to getShowId(),
                        "card_id" to "103991", "card_name" to (data?.appName ?: ""),
                        "content_id" to (data?.contentId ?: ""),
                        "muid" to (data?.muid ?: ""),
                        "is_default" to event.status.value
                    )
                )
            )
        )
        Logger.i("VIDEO_REPORT reportExposeEvent")
        reporter.dispatch(request)
    }

    fun reportErrors(errorMap: Map<Any, String>) {
        if (errorMap.isNotEmpty()) {
            // A key that is not an ItemBean yields a null id, for example "n_null_e_timeout".
            // List.toString wraps the entries as "[a, b]".
            val cellIds = errorMap.map { "n_${(it.key as? ItemBean)?.contentId}_e_${it.value}" }.toString()
            reportEvent(
                reportType = 0,
                eventId = "882700110",
                data = linkedMapOf(
                    "card_id" to "103991",
                    "cell_ids" to cellIds,
                    "cell_count" to errorMap.size.toString(),
                    "wake_up_id" to getWakeUpId(), "show_id" to getShowId(), "extra" to ""
                )
            )
        }
    }

    /**
     * This is the shared dispatch path for the other report methods, and it always sets
     * crossForeground to true.
     */
    fun reportEvent(
        reportType: Int,
        eventId: String,
        data: LinkedHashMap<String, String>
    ) {
        reporter.dispatch(
            EventRequestBuilder().add(
                ApiReporter(
                    apiExecutor = AppContainer.provideApiExecutor(),
                    params = ReportParams(
                        crossForeground = true,
                        reportType = reportType,
                        eventId = eventId,
                        data = data
                    )
                )
            )
        )
    }

    /**
     * 上报卡片上视频数据加载结果
     */
    fun reportCardItems(list: List<ItemBean>) {
        // Only items that were never exposed or clicked are reported, and if none qualify no event
        // is sent.
        val tempData = list.filter { it.exposeCount == 0 && it.clickCount == 0 }
        if (tempData.isEmpty()) {
            return
        } else {
            // Items whose toLocalEntity returns null are left out of item_infos but still appear
            // in items and items_count.
            reportEvent(
                reportType = 0,
                eventId = "882700106",
                data = linkedMapOf(
                    "card_id" to "103991",
                    "items" to tempData.map { it.contentId }.toString(),
                    "items_count" to tempData.size.toString(),
                    "wake_up_id" to getWakeUpId(), "show_id" to getShowId(),
                    "item_infos" to tempData.mapNotNull { it.toLocalEntity() }
                        .toJson(TypeUtils.newParameterizedType(List::class.java, VideoLocalEntity::class.java))
                )
            )
        }
    }

    /**
     * 服务中心请求
     */
    fun reportServiceRequest(
        requestId: String, items: List<ItemBean>,
        status: String, error: String
    ) {
        // An empty list sends nothing. The ids read like "[abc_n, def_n]".
        if (items.isNotEmpty()) {
            val ids = items.map { "${it.contentId}_n" }.toString()
            reportEvent(
                reportType = 0,
                eventId = "882700103",
                data = linkedMapOf(
                    "card_alias" to "103991",
                    "service_count" to items.size.toString(),
                    "service_ids" to ids,
                    "space_code" to "SR_POPULAR_VIDEO_CARD", "request_id" to requestId,
                    "status" to status, "show_id" to getShowId()
                )
            )
        }
    }

    /**
     * 请求结束后的结果
     */
    fun reportRequestOutcome(
        requestId: String,
        status: RequestStatus,
        type: FeedSource,
        reason: RequestReason
    ) {
        // req_time is the wall-clock time at which this report is built, not the time the request
        // started.
        reportEvent(
            reportType = 0,
            eventId = "882703010001",
            data = linkedMapOf(
                "card_id" to "103991",
                "status" to status.value,
                "req_type" to type.value,
                "request_id" to requestId,
                "req_time" to System.currentTimeMillis().toString(),
                "req_reason" to reason.value,
                "show_id" to getShowId(),
                "wake_up_id" to getWakeUpId()
            )
        )
    }

    /**
     * 请求到的视频数据
     */
    fun reportRequestResult(requestId: String, resultCode: String, list: List<ItemBean>) {
        // There is no empty check, so an empty list is still reported, as "[]" with items_count
        // "0".
        reportEvent(
            reportType = 0,
            eventId = "882703010002",
            data = linkedMapOf(
                "card_id" to "103991",
                "items" to list.map {
                    it.contentId
                }.toString(),
                "items_count" to list.size.toString(),
                "result_code" to resultCode, "wake_up_id" to getWakeUpId(),
                "request_id" to requestId,
                "show_id" to getShowId()
            )
        )
    }

    //卡片展示
    fun reportCardShown(appWidgetId: Int, wakeUpType: String, isEmptyCard: Boolean) {
        // This call refreshes wakeUpId, so the events that follow are grouped under this showing.
        // exposure_type is "1" for a card with content and "0" for an empty one.
        reportEvent(
            reportType = 0,
            eventId = "882700107",
            data = linkedMapOf(
                "card_id" to "103991",
                "card_name" to "每日视频",
                "widget_id" to appWidgetId.toString(),
                "source" to wakeUpType,
                "wake_up_id" to getWakeUpId(true),
                "cur_time" to System.currentTimeMillis().toString(),
                "version_json" to VersionInfoProvider.getVersionJson(),
                "exposure_type" to if (!isEmptyCard) "1" else "0",
                "show_id" to (showId ?: ""),
                "is_support_feed" to if (DailyVideoManager.isHiboardFeedSupported()) "1" else "0"
            )
        )
    }

    /**
     * org.json drops a key when its value is null, so a null item leaves out cpId, content_id and
     * index. exposeDuration is 0 for EXPOSE_START and otherwise the item's duration, which is also
     * left out when the item is null.
     */
    fun buildCellJson(item: ItemBean?, widgetId: Int, eventType: EventType): JSONObject {
        return JSONObject().apply {
            try {
                put("widgetId", widgetId)
                put("curIndex", "0")
                put("cellType", CellType.VIDEO_FEED.value)
                put("sourceType", "")
                put("adInfo", "")
                put("repoInfo", "")
                put("serviceId", "")
                put("serviceUid", "")
                put("cpId", item?.cpId)
                put("content_id", item?.contentId)
                put("index", item?.index)
                put(
                    "exposeDuration",
                    if (eventType == EventType.EXPOSE_START) 0L else item?.exposeDuration
                )
            } catch (e: Exception) {
                // the cell keeps the fields put so far
            }
        }
    }

    /**
     * Adds one cell per widget id, in array order. An empty id array gives an empty JSONArray.
     */
    fun buildCellsArray(
        item: ItemBean?,
        widgetIds: IntArray,
        eventType: EventType
    ): JSONArray {
        return JSONArray().apply {
            widgetIds.forEach { widgetId ->
                put(buildCellJson(item, widgetId, eventType))
            }
        }
    }
}
