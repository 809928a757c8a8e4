/*
 * Builds and sends tracking events for the shopping widget card, each as a string map passed to
 * AppContainer's API service, sometimes alongside a batch of per-ad exposure reporters. The object
 * keeps shared state between calls. setContext stores the space codes, request id and ad list that
 * trackShoppingCard and reportShoppingItems read later. showId and wakeUpId are made lazily and
 * reused by every report until reportWidgetShow forces new ones, so reports sent after one widget
 * show carry the same ids. recordExposureEvent and the two send…DataToUser methods run their work
 * on IO-dispatched coroutines, so their output can arrive after the call returns.
 */
package unnamed

import android.os.Bundle
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.AdResultTrackBean
import com.hihonor.smartservice.base.data.network.model.bean.AdSourceBean
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.TrackItemInfo
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.hihonor.smartservice.biz.shopping.domain.model.ShopADResourceInfo
import com.hihonor.smartservice.biz.shopping.domain.model.ShoppingModel
import com.hihonor.smartservice.utils.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * 购物卡片埋点上报辅助。
 * 负责上下文（spaceCode/requestId/adData）存储与各种上报。
 */
internal object ShopTrackerHelper {
    /**
     * Space codes from the last setContext. trackShoppingCard sends one items report per code, or
     * a single report with an empty code when this is null or empty.
     */
    private var spaceCodeList: List<String>? = null
    /**
     * Written under request_id only when non-null, so a null value leaves the key out rather than
     * sending an empty string.
     */
    private var requestId: String? = null
    /**
     * Each entry becomes a cellType "5" entry in item_infos, and its size is sent as ad_count by
     * reportShoppingItems.
     */
    private var adList: List<ShopADResourceInfo>? = null

    /**
     * Null until the first getWakeUpId call; every later call with false returns this same value.
     */
    private var wakeUpId: String? = null
    /**
     * Shared by almost every report here; only getShowId(true) or the first call ever replaces it.
     */
    private var showId: String? = null

    /**
     * Holds "0" or "1" from the last reportWidgetShow with source "2" or "3"; any other source
     * keeps the previous value. It is sent as status by reportShoppingItems.
     */
    private var status: String = "0"

    /**
     * Built on the first recordExposureEvent call. SupervisorJob keeps one failing launched child
     * from cancelling the scope's other children.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    /** 卡片展示事件 */
    fun reportWidgetShow(appWidgetId: String, source: String, isCardVisable: Boolean) {
        // Source "2" also forces a new show id in the map below, so it starts a fresh show
        // session.
        if (source == "2") {
            status = "0"
        } else if (source == "3") {
            status = "1"
        }

        // getWakeUpId(true) makes a new wake-up id on every show, while show_id is renewed only
        // for source "2"; for example, source "3" keeps the earlier show id, or makes one if none
        // exists yet.
        val map = mapOf(
            "card_id" to "103917",
            "card_name" to "购物",
            "cur_time" to System.currentTimeMillis().toString(),
            "source" to source,
            "widget_id" to appWidgetId,
            "wake_up_id" to getWakeUpId(true),
            "show_id" to getShowId(source == "2"),
            "exposure_type" to (if (isCardVisable) 0 else 1).toString(),
            "version_json" to VersionInfo.getVersionJson()
        )
        // exposure_type in the map above is "0" when the card is visible and "1" when it is not.
        AppContainer.getApiService().send(true, 0, "882700107", map)
    }

    /** 上报购物物品状态 */
    fun reportShoppingItems(spaceCode: String?, itemsList: ShoppingModel?) {
        // With 2 stored ads, ad_count is "2" and items_count is "5", because the count adds a
        // fixed 3 whatever the shopping list holds.
        val adCount = adList?.size ?: 0
        val allCount = adCount + 3

        AppContainer.getApiService().send(
            true, 0, "882700116",
            mapOf(
                "card_id" to "103917",
                "card_name" to "购物",
                "items_count" to allCount.toString(),
                "ad_count" to adCount.toString(),
                "item_infos" to buildCellsJson(adList, spaceCode, itemsList)
            ).toMutableMap().apply {
                // request_id is added only when a request id is stored. status and show_id are
                // always set, with the show id reused, not renewed.
                requestId?.let { this["request_id"] = it }
                this["status"] = status
                this["show_id"] = getShowId(false)
            }
        )
    }

    /** 列表卡曝光事件 */
    fun trackShoppingCard(itemsList: ShoppingModel?) {
        // With the ad switch off, the context is reset to empty lists and an empty request id.
        // ad_count then becomes "0", and request_id is sent as an empty string rather than left
        // out.
        if (!isAdSwitchOn()) {
            setContext(emptyList(), "", emptyList())
        }

        val spaceCodes = spaceCodeList
        if (spaceCodes.isNullOrEmpty()) {
            reportShoppingItems("", itemsList)
        } else {
            // For codes ["a","b"], two reports go out; each lists the same stored ads tagged with
            // its own code, plus the same item cells.
            spaceCodes.forEach { code -> reportShoppingItems(code, itemsList) }
        }
    }

    /** 卡片关闭事件 */
    fun reportCardClosed(reason: String) {
        // The caller's reason is sent under status; both ids are reused, not renewed.
        AppContainer.getApiService().send(
            true, 0, "882700109",
            mapOf(
                "card_id" to "103917",
                "card_name" to "购物",
                "wake_up_id" to getWakeUpId(false),
                "status" to reason,
                "show_id" to getShowId(false)
            )
        )
    }

    /** 保存当前的 spaceCode、requestId 与广告列表 */
    fun setContext(
        spaceCodes: List<String>?,
        requestId: String?,
        adList: List<ShopADResourceInfo>?
    ) {
        // Each call overwrites all three fields together, and nothing is merged with earlier
        // context; passing nulls clears them.
        this.spaceCodeList = spaceCodes
        this.requestId = requestId
        this.adList = adList
    }

    /**
     * 物品曝光埋点
     */
    fun reportCellsExposure(
        eventType: String,
        cells: JSONArray,
        adCount: Int?,
        widgetCount: Int
    ) {
        // is_show_ver is "0" when the exposure checker is enabled and "1" otherwise.
        val iSVer = if (WidgetExposureChecker.isWidgetExposureEnabled()) "0" else "1"
        // adCount is nullable, so a null count is sent as the text "null" under ad_count.
        AppContainer.getApiService().send(
            true, 0, "882700114",
            mapOf(
                "card_id" to "103917",
                "card_name" to "购物",
                "is_show_ver" to iSVer,
                "event_type" to eventType,
                "show_id" to getShowId(false),
                "widget_count" to widgetCount.toString(),
                "cell_count" to cells.length().toString(),
                "ad_count" to adCount.toString(),
                "cells" to cells.toString()
            )
        )
    }

    /**
     * 物品曝光埋点（含监测信息）
     */
    fun reportExposureMonitor(
        itemList: List<ShoppingItemsEntity>?,
        eventType: String,
        cells: JSONArray,
        adCount: Int,
        widgetCount: Int
    ) {
        AppContainer.getApiService().send(
            true, 0, "882700114",
            mapOf(
                "card_id" to "103917",
                "card_name" to "购物",
                "event_type" to eventType,
                "show_id" to getShowId(false),
                "widget_count" to widgetCount.toString(),
                "cell_count" to cells.length().toString(),
                "ad_count" to adCount.toString(),
                "cells" to cells.toString()
            ).toMutableMap().apply {
                // Collects the exposure URLs of the first three entries, then the first entry
                // named "title". For example, five items with the title at index 4 give four
                // tracks, and a title among the first three is added twice.
                val adTrackList = mutableListOf<TrackItemInfo>()
                itemList?.take(3)?.forEach {
                    adTrackList.add(TrackItemInfo("impressions", it.exposureUrl))
                }
                itemList?.firstOrNull { it.name == "title" }?.let {
                    adTrackList.add(TrackItemInfo("impressions", it.exposureUrl))
                }
                // Serialized through MonitorInfo and stored under monitorInfo beside the plain
                // cell fields.
                this["monitorInfo"] = MonitorInfo(adTrackList).toJsonString()
            }
        )
    }

    /** 按 cell 类型上报 */
    fun reportCellType(cellType: String, curIndex: Int, ad: Int) {
        // The ad argument is sent as set_size.
        AppContainer.getApiService().send(
            true, 0, "882700100",
            mapOf(
                "card_id" to "103917",
                "card_name" to "购物",
                "cell_type" to cellType,
                "cur_index" to curIndex.toString(),
                "set_size" to ad.toString()
            )
        )
    }

    /** 上报曝光失败的广告资源 */
    fun reportFailedExposure(adList: List<ShopADResourceInfo>, reason: Map<String?, String>) {
        // An empty ad list returns before anything is sent, including the summary event.
        if (adList.isEmpty()) return
        val map = mapOf(
            "card_id" to "103917",
            "cell_ids" to buildAdCellIds(reason),
            "cell_count" to adList.size.toString(),
            "wake_up_id" to getWakeUpId(false),
            "show_id" to getShowId(false),
            "extra" to buildExtraJson(
                adList
            )
        )
        // Adds one ApiReporter per ad, each with a FAILED_EXPOSURE bundle under key 1. Its code is
        // looked up in reason by the ad's uniqueId; a missing key puts null, which org.json treats
        // as removal, giving actionData "{}".
        AppContainer.getApiService().sendBatch(EventRequestBuilder().apply {
            adList.forEach { res ->
                val callback = AppContainer.getApiCallback()
                this.add(ApiReporter(callback, ExposureEvent2(hashMapOf(1 to Bundle().apply {
                    putString("actionName", "FAILED_EXPOSURE")
                    putString(
                        "actionData",
                        JSONObject().apply {
                            val uniqueId = res.operationResource?.baseInfo?.uniqueId
                            this.put("code", reason[uniqueId])
                        }.toString()
                    )
                }), res.operationResource)))
            }
        })
        // The summary event goes out after the batch; its cell_ids come from the reason map's
        // keys, not from adList.
        AppContainer.getApiService().send(true, 0, "882700110", map)
    }


    /** 卡片 Cell IDs（广告）*/
    fun buildAdCellIds(reasonMap: Map<String?, String>): String {
        // Each key gives "ad_<key>_e_<code>"; key "u1" with code "7" gives "ad_u1_e_7", and a null
        // key gives "ad__e_7". The list's toString yields "[ad_u1_e_7, …]".
        val uniqueIds = reasonMap.keys.map { uniqueId ->
            val code = reasonMap[uniqueId]
            buildExposureKey("ad", uniqueId, code)
        }
        return uniqueIds.toString()
    }

    /** 广告请求结果的埋点数据 */
    fun buildAdTrackBeans(adList: List<ShopADResourceInfo>?): List<String>? {
        // Each ad becomes one JSON string built from its ids, with nulls passed through to
        // AdResultTrackBean.
        val trackBeans = mutableListOf<String>()
        adList?.forEach {
            val adTrackBean = AdResultTrackBean(
                it.operationResource?.baseInfo?.uniqueId,
                it.operationResource?.baseInfo?.cloudUniqueId,
                it.operationResource?.businessInfo?.adId,
                it.operationResource?.businessInfo?.adRequestId,
                it.operationResource?.businessInfo?.adUnitId
            ).toJsonString()
            trackBeans.add(adTrackBean)
        }
        // Returns null instead of an empty list, so reportSpaceResult falls back to "" for items
        // when there are no ads.
        return trackBeans.takeIf { it.isNotEmpty() }
    }

    /** 广告开关是否开启 */
    private fun isAdSwitchOn(): Boolean {
        // Logs the switch value on every call, then returns it unchanged.
        val status =
            AppContainer.getSwitchRepository().isAdSwitchOn().also {
                Logger.i("shopping_card adSwitchStatus=$it")
            }
        return status
    }

    /** JSON extra */
    fun buildExtraJson(list: List<ShopADResourceInfo>) =
        list.mapIndexed { index, res ->
            JSONObject().apply {
                put("index", index.toString())
                put("uniqueId", res.operationResource?.baseInfo?.cloudUniqueId)
            }.toString()
        }.toString()

    /** 组卡片 cellId ITEM ID */
    private fun buildExposureKey(prefix: String, cloudUniqueId: String?, status: String?): String {
        // For example, prefix "ad", id "x" and status "3" give "ad_x_e_3"; a null part becomes
        // empty.
        return "${prefix}_${cloudUniqueId ?: ""}_e_${status ?: ""}"
    }

    /** JSON ItemInfo */
    fun buildItemInfoJson(list: List<ShopADResourceInfo>) =
        list.mapIndexed { index, res ->
            JSONObject().apply {
                // Here null values drop their keys, unlike buildCellsJson, which writes "" for
                // each missing field.
                put("sourceType", res.operationResource?.baseInfo?.resourceSource)
                put("adUnitId", res.operationResource?.businessInfo?.adUnitId)
                put("adId", res.operationResource?.businessInfo?.adId)
                put("adRequestId", res.operationResource?.businessInfo?.adRequestId)
                put("uniqueId", res.operationResource?.baseInfo?.cloudUniqueId)
            }.toString()
        }.toString()

    /** 构建 item_infos JSON 数组（广告 cell 与物品 cell） */
    fun buildCellsJson(
        list: List<ShopADResourceInfo>?,
        spaceCode: String?,
        itemsList: ShoppingModel?
    ) = buildList<String> {
        // Ad entries come first with cellType "5", then item entries with cellType "1"; both lists
        // may be null and then add nothing.
        list?.forEach {
            this.add(JSONObject().apply {
                this.put("spaceCode", spaceCode ?: "")
                this.put("cellType", "5")
                this.put("relativeId", it.operationResource?.baseInfo?.relativeId ?: "")
                this.put("sourceType", it.operationResource?.baseInfo?.resourceSource ?: "")
                this.put("adUnitId", it.operationResource?.businessInfo?.adUnitId ?: "")
                this.put("adId", it.operationResource?.businessInfo?.adId ?: "")
                this.put("adReqId", it.operationResource?.businessInfo?.adRequestId ?: "")
                this.put("uniqueId", it.operationResource?.baseInfo?.cloudUniqueId ?: "")
            }.toString())
        }
        // Entries named "title" are skipped, and a null name is written as "".
        itemsList?.shoppingItemsList?.filter { it.name != "title" }?.forEach {
            this.add(JSONObject().apply {
                this.put("cellType", "1")
                this.put("word", it.name ?: "")
            }.toString())
        }
    }.toString()

    /** 广告资源的 relativeId 列表 */
    fun buildRelativeIds(list: List<ShopADResourceInfo>?, isForceWakeUp: Boolean = false) =
        if (isForceWakeUp) null else list?.map { it.operationResource?.baseInfo?.relativeId ?: "" }

    /** 获取 showId，createNewShowId 为 true 或尚未生成时重新生成 */
    fun getShowId(createNewShowId: Boolean = false): String {
        // The cached id is returned unless a new one is requested; a new id is a UUID with hyphens
        // removed, 32 hex characters.
        val current = showId
        if (current != null && !createNewShowId) {
            return current
        }
        val newShowId = UUID.randomUUID().toString().replace("-", "")
        showId = newShowId
        return newShowId
    }

    /** 获取 wakeup ID，createNewWakeUpId 为 true 或尚未生成时重新生成 */
    fun getWakeUpId(createNewWakeUpId: Boolean = false): String {
        // Same rule as getShowId, applied to the wake-up id.
        val current = wakeUpId
        if (current != null && !createNewWakeUpId) {
            return current
        }
        val newWakeUpId = UUID.randomUUID().toString().replace("-", "")
        wakeUpId = newWakeUpId
        return newWakeUpId
    }

    /**
     * Sends a FAILED_EXPOSURE reporter for every ad, each with the fixed code "20024", then one
     * summary event; a null or empty list sends nothing.
     */
    fun reportAdFailedExposure(list: List<ShopADResourceInfo>?) {
        if (list.isNullOrEmpty()) return

        val map = mutableMapOf("card_id" to "103917")
        val itemsList = buildRelativeIds(list)
        // buildRelativeIds is called without force, so the list is non-null here; items is added
        // only when it has entries.
        itemsList?.takeIf { it.isNotEmpty() }?.let {
            map["items"] = it.toString()
        }
        map["items_count"] = list.size.toString()
        map["wake_up_id"] = getWakeUpId(false)
        map["show_id"] = getShowId(false)
        // Uses buildItemInfoJson, so fields that are null are left out of each entry.
        map["item_infos"] = buildItemInfoJson(list)
        AppContainer.getApiService().sendBatch(EventRequestBuilder().apply {
            list.forEach { res ->
                this.add(ApiReporter(AppContainer.getApiCallback(), ExposureEvent2(hashMapOf(1 to Bundle().apply {
                    putString("actionName", "FAILED_EXPOSURE")
                    putString(
                        "actionData",
                        JSONObject().apply {
                            this.put("code", "20024")
                        }.toString()
                    )
                }), res.operationResource)))
            }
        })
        AppContainer.getApiService().send(true, 0, "882700106", map)
    }

    /**
     * 上报广告监测事件
     */
    fun reportAdMonitor(operationResource: OperationResource?) {
        // A null resource sends nothing. Exceptions thrown while building or sending are logged
        // and swallowed, so callers never see them.
        if (operationResource != null) {
            try {
                val extraMap = JSONObject().apply {
                    put("scene", "1")
                }
                val requestBuilder = EventRequestBuilder().add(
                    ApiReporter(AppContainer.getApiCallback(), ExposureEvent2(hashMapOf(0 to Bundle().apply {
                        putString("type", "0")
                    }), operationResource))
                )
                AppContainer.getApiService().sendBatch(requestBuilder)
            } catch (ex: Exception) {
                Logger.e("shopping_card: reportAdMonitor massage: ${ex.message}")
            }
        }
    }

    /**
     * Sends one event per space code, each repeating the same ad track beans and counts; an empty
     * list sends nothing.
     */
    fun reportSpaceResult(spaceCodeList: List<String>, requestId: String?, adList: List<ShopADResourceInfo>?, resultCode: String) {
        spaceCodeList.forEach { spaceCode ->
            AppContainer.getApiService().send(
                true, 0, "882700105",
                mapOf(
                    "card_id" to "103917",
                    "items" to (buildAdTrackBeans(adList)?.toString() ?: ""),
                    "items_count" to (adList?.size?.toString() ?: "0"),
                    "result_code" to resultCode,
                    "wake_up_id" to getWakeUpId(false),
                    "space_code" to spaceCode,
                    "show_id" to getShowId(false)
                ).toMutableMap().apply {
                    requestId?.let { this["request_id"] = it }
                }
            )
        }
    }

    /** 上报广告请求事件 */
    fun reportSpaceRequest(spaceCodeList: List<String>?, requestId: String?) {
        AppContainer.getApiService().send(
            true, 0, "882700108",
            mapOf(
                "card_id" to "103917",
                "req_time" to System.currentTimeMillis().toString(),
                "wake_up_id" to getWakeUpId(false),
                "space_codes" to (spaceCodeList?.let { it.distinct() }?.takeIf { it.isNotEmpty() }?.toString() ?: "")
            ).toMutableMap().apply {
                requestId?.let { this["request_id"] = it }
                this["show_id"] = getShowId(false)
            }
        )
    }

    /** 记录曝光事件 */
    fun recordExposureEvent(operationResource: OperationResource?, durationMs: Long, state: String) {
        // Runs on the shared IO scope and does nothing for a null resource. The show id is read
        // when the coroutine runs, so a renewal made in between is the one used.
        scope.launch {
            operationResource?.recordCustomExposureEvent(
                ExposureData(
                    getShowId(false),
                    state,
                    System.currentTimeMillis(),
                    durationMs
                )
            )
        }
    }

    /**
     * 发送广告数据事件，并按小组件上报入队结果。
     */
    fun sendAdDataToUser(shopItem: ShopADResourceInfo?, appWidgetId: IntArray?) {
        // Each call starts its own untracked IO coroutine, so the caller does not wait and cannot
        // cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            val operator = AppContainer.getApiService()
            // A null shopItem or missing relativeId gives the list [""].
            val adCellId = listOf(shopItem?.let { shopItem.operationResource?.baseInfo?.relativeId ?: "" } ?: "")
            val adSource = listOf(AdSourceBean(
                shopItem?.operationResource?.baseInfo?.uniqueId ?: "",
                shopItem?.spaceCode ?: "",
                shopItem?.operationResource?.businessInfo?.adId ?: "",
                shopItem?.operationResource?.businessInfo?.adUnitId ?: ""
            ))
            // dataMap.toString() yields Kotlin map text such as "{card_id=…, cell_ids=[…]}", not
            // JSON, and that text becomes the widget content.
            val dataMap = mutableMapOf(
                "card_id" to "103917",
                "cell_ids" to adCellId.toString(),
                "is_have_adv" to "1",
                "ad_source" to JsonUtils.doAdSourceToString(adSource)
            )
            try {
                MoshiUtils.getAdapter(ShopADResourceInfo::class.java).toJson(shopItem)
            } catch (error: Exception) {
                Logger.e("MoshiUtils", "toJson,error Exception!$error")
            }
            dataMap["wake_up_id"] = getWakeUpId(false)
            dataMap["update_time"] = System.currentTimeMillis().toString()
            val event = WidgetInfo(
                "com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider",
                dataMap.toString()
            )
            Logger.d(event.toString())
            // trackWidget runs once per call; its result is then reported once for each widget id,
            // and a null array reports nothing.
            val enqueueStatus = operator.trackWidget(event)
            appWidgetId?.forEach {
                operator.send(
                    true,
                    1,
                    "882702100",
                    mapOf(
                        "class" to "ShoppingAppWidgetProvider",
                        "content" to event.widgetContent,
                        "status" to enqueueStatus.toString(),
                        "wake_up_id" to getWakeUpId(false),
                        "widget_id" to it.toString()
                    )
                )
            }
        }
    }

    /**
     * 触发数据事件上报，并按小组件上报入队结果。
     */
    fun sendDataToUser(itemList: List<ShoppingItemsEntity>?, appWidgetId: IntArray?) {
        CoroutineScope(Dispatchers.IO).launch {
            val operator = AppContainer.getApiService()
            val nameList = mutableListOf<String>()
            val adTrackList = mutableListOf<TrackItemInfo>()
            // Takes the names of the first three entries, with null written as "", and their
            // exposure URLs; the title entry's URL is appended after them.
            itemList?.take(3)?.forEach {
                nameList.add((it.name ?: ""))
                adTrackList.add(TrackItemInfo("impressions", it.exposureUrl))
            }
            itemList?.firstOrNull { it.name == "title" }?.let {
                adTrackList.add(TrackItemInfo("impressions", it.exposureUrl))
            }

            // Stored as map text in widgetContent, like the ad variant; monitorInfo is nested as a
            // JSON string inside it.
            val dataMap = mutableMapOf(
                "card_id" to "103917",
                "cp_id" to "com.taobao.taobao",
                "names" to nameList.toString(),
                "monitorInfo" to MonitorInfo(adTrackList).toJsonString(),
                "update_time" to System.currentTimeMillis().toString(),
            )
            val event = WidgetInfo(
                "com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider",
                dataMap.toString()
            )
            Logger.d(event.toString())
            val enqueueStatus = operator.trackWidget(event)
            // Each widget id gets its own event carrying the same content, enqueue status and
            // wake-up id.
            appWidgetId?.forEach {
                operator.send(
                    true,
                    1,
                    "882702100",
                    mapOf(
                        "class" to "ShoppingAppWidgetProvider",
                        "content" to event.widgetContent,
                        "status" to enqueueStatus.toString(),
                        "wake_up_id" to getWakeUpId(false),
                        "widget_id" to it.toString()
                    )
                )
            }
        }
    }
}
