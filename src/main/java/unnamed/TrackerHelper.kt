/*
 * Builds and sends the mini-game card's analytics events: ad requests and results, widget
 * refreshes and exposure, service status, icon and cell exposure, and filtered or expired items.
 * Every report builds an ordered LinkedHashMap of string fields and passes it to
 * AppEnvironment.getTracker(), either through trackEvent or by posting an ApiReporter. The
 * exceptions are the expired, filtered and reason-tagged reports, which hand their map to
 * ExposureFilterReporter instead. Most events share the object's showId and wakeUpId, so events
 * from one request or wake-up can be grouped. reportWidgetExposure always starts a new wakeUpId,
 * and can start a new showId.
 */
package unnamed

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.AdInfosTrackBean
import com.hihonor.smartservice.base.data.network.model.bean.AdResultTrackBean
import com.hihonor.smartservice.base.data.network.model.bean.AdSourceBean
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.TrackItemInfo
import com.hihonor.smartservice.base.data.network.model.bean.UniformModel
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameSdkItemListBean
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import com.hihonor.smartservice.utils.JsonUtils
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.isSupportGameTab

import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

/**
 * 埋点工具类，封装小游戏卡片相关的 DA 上报逻辑。
 */
object TrackerHelper {

    /**
     * Holds the current request id. It is created lazily by getShowId and kept until a caller asks
     * for a new one, so every report in between carries the same value.
     */
    private var showId: String? = null
    /**
     * Holds the current wake-up id, following the same lazy rule as showId. Only
     * reportWidgetExposure forces a new one.
     */
    private var wakeUpId: String? = null

    // ==================== ID 管理 ====================

    /**
     * 获取 showId（用于 DA 埋点标记每次请求）
     */
    fun getShowId(genNew: Boolean = false): String {
        // Copies the field into a local so the null check and the return work on one non-null
        // value. Without genNew, the first call creates the id and later calls reuse it. The id is
        // a random UUID with its dashes removed, which gives 32 hex characters.
        var _showId = showId
        if (_showId == null || genNew) {
            _showId = UUID.randomUUID().toString().replace("-", "")
            showId = _showId
        }
        return _showId
    }

    /**
     * 获取 wakeUpId（用于 DA 埋点标记每次唤醒）
     */
    fun getWakeUpId(genNew: Boolean = false): String {
        // Follows the same lazy rule as getShowId. A new id is made only on the first call or when
        // genNew is true, and the field is updated to match.
        var id = wakeUpId
        if (id == null || genNew) {
            id = UUID.randomUUID().toString().replace("-", "")
            wakeUpId = id
        }
        return id
    }

    /**
     * 获取版本信息 JSON（DA 埋点 version_json 字段）
     */
    fun getVersionJson(): String {
        // Delegates to VersionInfo. It is used for the version_json field of the widget refresh
        // event.
        return VersionInfo.getVersionJson()
    }

    // ==================== 广告相关埋点 ====================

    /**
     * 上报广告自定义曝光事件，pos 不为 -1 时附带位置信息
     */
    fun reportAdMonitor(resource: OperationResource?, pos: Int? = -1) {
        // The key pairs a random UUID with the current millis, so it is unique for each call. It
        // is built even when resource is null, and then simply not used.
        val eventKey = UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
        resource?.let {
            val exposureData = ExposureData(
                eventKey,
                "-1",
                System.currentTimeMillis(),
                0
            )
            Logger.e("GameJumpActivity reportAdMonitor pos: $pos")
            // Only exactly -1, the default, selects the plain overload. Any other value, null
            // included, takes the branch that attaches a JSON extension with a "pos" key.
            if (pos != -1) {
                val jsonExt = JSONObject()
                jsonExt.put("pos", pos)
                it.recordCustomExposureEvent(exposureData, jsonExt.toString())
            } else {
                it.recordCustomExposureEvent(exposureData)
            }
        }
    }

    /**
     * 构建广告追踪信息
     */
    fun buildAdResultTracks(list: List<IGameSourceData<*>>?): List<String>? {
        val resultMap = ArrayList<String>()
        if (list != null) {
            // Source types 1 and 2 are treated as ads throughout this object. Any other type is
            // left out here.
            val filtered = list.filter {
                it.sourceType() == 1 || it.sourceType() == 2
            }
            filtered.forEach { item: IGameSourceData<*> ->
                val bean = (item.sourceData as? AdSourceData)
                // If sourceData is not an AdSourceData, the bean is still built, with every field
                // null.
                val resultInfo = AdResultTrackBean(
                    bean?.data?.baseInfo?.uniqueId,
                    bean?.data?.baseInfo?.cloudUniqueId,
                    bean?.data?.businessInfo?.adId,
                    bean?.data?.businessInfo?.adRequestId,
                    bean?.data?.businessInfo?.adUnitId
                )//广告追踪信息
                resultMap.add(resultInfo.toJsonString())
            }
        }
        // The result is null rather than an empty list. This lets callers fall back to an empty
        // field with ?:.
        return if (resultMap.isEmpty()) null else resultMap
    }

    /**
     * 面向广告 space_result 上报
     */
    fun reportSpaceResult(spaceCode: String, requestId: String?, adList: List<IGameSourceData<*>>?, resultCode: String) {

        val adResultTrackList = buildAdResultTracks(adList)
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            // The list's toString wraps the JSON strings in brackets, for example "[{...},
            // {...}]". No ads gives "".
            put("items", adResultTrackList?.toString() ?: "")
            // This counts every entry in adList, not only the ad types that buildAdResultTracks
            // kept. A null list gives "0".
            put("items_count", (adList?.size ?: "0").toString())
            put("result_code", resultCode)
            put("wake_up_id", getWakeUpId())
            put("show_id", getShowId())
            put("space_code", spaceCode)
            // request_id is added only when it is known, so the key is absent rather than empty.
            if (requestId != null) {
                put("request_id", requestId)
            }
        }
        // 882700105 -- 小游戏获取广告数据列表
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700105",
            eventMap
        )
    }

    /**
     * 广告位请求上报
     */
    fun reportSpaceRequest(space: List<String>?, requestId: String?, reqReason: String) {
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            put("req_time", System.currentTimeMillis().toString())
            put("wake_up_id", getWakeUpId())
            put("show_id", getShowId())
            // Duplicate codes are removed first. For example, [a, a, b] becomes "[a, b]". A null
            // or empty list becomes "".
            put("space_codes", space?.distinct()?.let { if (it.isEmpty()) "" else it.toString() } ?: "")
            if (requestId != null) {
                put("request_id", requestId)
            }
            put("req_reason", reqReason)
        }
        // 882700108 -- 小游戏聚合广告接口请求
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700108",
            eventMap
        )
    }

    /**
     * 小组件刷新上报，source 为 "2" 时生成新的 showId
     */
    fun reportWidgetExposure(appWidgetId: String, source: String) {
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            put("card_name", "小游戏")
            put("cur_time", System.currentTimeMillis().toString())
            put("source", source)
            put("widget_id", appWidgetId)
            // Each widget refresh starts a new wake-up, so events reported after this share the
            // new wakeUpId.
            put("wake_up_id", getWakeUpId(true))
            // "0" means widget exposure checking is enabled, and "1" means it is disabled.
            put("exposure_type", if (WidgetExposureChecker.isWidgetExposureEnabled()) "0" else "1")
            put("version_json", getVersionJson())
            // Only source "2" starts a new showId. Any other source keeps the current one.
            put("show_id", getShowId(source == "2"))
        }
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700107",
            eventMap
        )
    }

    // ==================== 服务状态埋点 ====================

    /**
     * 服务状态上报
     */
    fun reportServiceStatus(
        adPosCode: String?,
        adRequestId: String?,
        adList: List<IGameSourceData<*>>?,
        error: String? = null,
        status: String
    ) {
        // 仅广告数据用于 ad_infos
        val filteredList = adList?.filter { item ->
            when (item.sourceType()) {
                // Only ad types feed ad_infos. service_ids and sdk_item_list are built from the
                // whole adList.
                1,
                2 -> true
                else -> false
            }
        }
        val sdkList = mutableListOf<String>()
        // When error is non-null, collectSdkItems returns null and leaves sdkList empty. The event
        // then reports service_count "0", service_ids "[]" and sdk_item_list "".
        val service_id_list = adList.collectSdkItems(sdkList, null, error != null)

        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_alias", "103915")
            put("service_count", (service_id_list?.size ?: 0).toString())
            // Each service id gets a "_n" suffix. For example, a game with serviceId "s1" and an
            // ad with relativeId "r2" give "[s1_n, r2_n]".
            put("service_ids", (service_id_list?.map { it + "_n" } ?: emptyList()).toString())
            put("show_id", getShowId())
            put("status", status)
            if (sdkList.isNotEmpty()) {
                put("sdk_item_list", sdkList.toString())
            } else {
                put("sdk_item_list", "")
            }
            if (error != null) {
                put("error", error)
            }
            if (filteredList != null) {
                // getAdInfo returns null for entries that are not AdSourceData, so they are
                // dropped. ad_infos is written only if at least one entry remains.
                val adInfoList = filteredList.mapNotNull { item -> getAdInfo(item) }
                if (adInfoList.isNotEmpty()) {
                    put("ad_infos", adInfoList.toString())
                }
            }
            // A missing ad position code is sent as "", while a missing request id leaves
            // request_id out.
            put("space_code", adPosCode ?: "")
            if (adRequestId != null) {
                put("request_id", adRequestId)
            }
        }
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700103",
            eventMap
        )
    }

    /**
     * 拼接广告的 adRequestId_adId_adUnitId，非广告返回 null
     */
    fun getAdInfo(data: IGameSourceData<*>): String? {
        // Missing fields are formatted by the string template as the text "null". For example, a
        // request id "q1", no ad id and unit "u1" give "q1_null_u1".
        return (data as? AdSourceData)?.let { item ->
            "${item.data?.businessInfo?.adRequestId}_" +
                    "${item.data?.businessInfo?.adId}_" +
                    "${item.data?.businessInfo?.adUnitId}"
        }
    }

    /**
     * 收集广告的 sdk item 信息，并返回各数据的服务 id 列表
     */
    fun List<IGameSourceData<*>>?.collectSdkItems(
        sdkList: MutableList<String>,
        source: Int? = null,
        isError: Boolean = false
    ): List<String>? {
        // An error short-circuits before anything is added to sdkList, so the caller's list stays
        // empty.
        if (isError) {
            return null
        }
        if (this == null) {
            return null
        }
        // index is the position in the whole list, not among the ads. In [game, ad], the ad is
        // reported with index 1.
        forEachIndexed { index, item ->
            if (item.sourceType() == 1 || item.sourceType() == 2) {
                //只有广告才在service上报
                val adData = item as? AdSourceData
                sdkList.add(
                    GameSdkItemListBean(
                        index,
                        adData?.data?.baseInfo?.relativeId,
                        adData?.data?.baseInfo?.cloudUniqueId,
                        adData?.data?.businessInfo?.adRequestId,
                        adData?.data?.businessInfo?.adUnitId,
                        adData?.data?.businessInfo?.adId
                    ).toJsonString()
                )
            }
        }
        // The result has one entry per item, ads and others alike, with "" when no id is found. A
        // non-null source overrides every item's own type.
        return map { item ->
            when (source ?: item.sourceType()) {
                // Type 0 reads the game icon's serviceId. Types 1 and 2 read the ad's relativeId.
                0 -> {
                    (item as? GameSourceData)?.data?.iconInfo?.iconBaseInfo?.serviceId ?: ""
                }
                1,
                2 -> {
                    (item as? AdSourceData)?.data?.baseInfo?.relativeId ?: ""
                }
                else -> ""
            }
        }
    }

    // ==================== 小组件曝光埋点 ====================

    /**
     * 上报小组件内容，并按小组件 id 逐个上报曝光结果
     */
    suspend fun trackExposeItems(widgetIds: IntArray, widgetInfo: WidgetInfo) {
        // The suspend modifier allows the trackWidget call to suspend.
        val tracker = AppEnvironment.getTracker()
        Logger.i("widgetName:${widgetInfo.widgetName},widgetContent:${widgetInfo.widgetContent}")
        // trackWidget is called once per content. Its status is then reused for every widget id
        // below.
        val status = tracker.trackWidget(widgetInfo)
        // Sends one event per widget id. An empty array sends only the trackWidget call.
        for (widgetId in widgetIds) {
            val eventMap = LinkedHashMap<String, String>().apply {
                put("class", "GameAppWidgetProvider")
                put("content", widgetInfo.widgetContent)
                put("status", status.toString())
                put("wake_up_id", getWakeUpId())
                put("widget_id", widgetId.toString())
                // "1" when the game tab is supported for the application, otherwise "0".
                put("more", if (isSupportGameTab(getApplication())) "1" else "0")
            }
            // Unlike the other events, this one passes 1 as the second trackEvent argument.
            tracker.trackEvent(true, 1, "882702100", eventMap)
        }
    }

    /**
     * 汇总卡片数据的算法、监测与广告来源信息后上报小组件曝光
     */
    suspend fun updateUser(
        list: List<IGameSourceData<*>>,
        widgetIds: IntArray,
        hasAd: Boolean,
        loseAdReason: String?
    ) {
        // All these lists are filled in a single pass over list. cellIds and the algo lists are
        // not aligned by index, because each helper skips different items.
        val cellIds = ArrayList<String>()
        val algoIds = ArrayList<String>()
        val algoTraceIds = ArrayList<String>()
        val algoGroupIds = ArrayList<String>()
        val monitorInfos = ArrayList<MonitorInfo>()
        val adSources = ArrayList<AdSourceBean>()
        for (item in list) {
            // Items that yield no monitor info add nothing to monitorInfos. Their cell ids and ad
            // sources are still kept.
            collectMonitorInfo(item, cellIds, adSources)?.let { monitorInfos.add(it) }
            collectAlgoInfo(item, algoIds, algoTraceIds, algoGroupIds)
        }
        val itemsExposureEventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            put("algoId", algoIds.toString())
            put("algoTraceId", algoTraceIds.toString())
            put("algoGroupId", algoGroupIds.toString())
            put("cell_ids", cellIds.toString())
            // The lists are written with their toString. For example, algoIds of [a1, ""] gives
            // "[a1, ]".
            put("monitorInfo", JsonUtils.doMonitorToString(monitorInfos))
            put("is_have_adv", if (hasAd) "1" else "0")
            put("update_time", System.currentTimeMillis().toString())
            // The reason is reported only when the card has no ad.
            if (!hasAd && loseAdReason != null) {
                put("lose_adv_reason", loseAdReason)
            }
            put("ad_source", JsonUtils.doAdSourceToString(adSources))
            put("wake_up_id", getWakeUpId())
        }
        // The whole map's toString, in the form "{card_id=103915, algoId=[...], ...}", becomes the
        // widget content given to trackExposeItems.
        val widgetInfo = WidgetInfo(
            "com.hihonor.smartservice.biz.game.GameAppWidgetProvider",
            itemsExposureEventMap.toString()
        )
        trackExposeItems(widgetIds, widgetInfo)
    }

    /**
     * 收集算法信息（algoId / algoTraceId / algoGroupId），缺失时补空字符串
     */
    fun collectAlgoInfo(
        item: IGameSourceData<*>,
        algoIds: MutableList<String>,
        algoTraceIds: MutableList<String>,
        algoGroupIds: MutableList<String>
    ) {
        // The three lists grow together, so index i refers to the same item in each. Items whose
        // data is null, or whose type is neither GameSourceData nor AdSourceData, add nothing.
        when (item) {
            is GameSourceData -> item.data?.let { bean ->
                algoIds.add(bean.businessInfo?.algoInfo?.algoId ?: "")
                // A missing algo field adds "" rather than being skipped, so the lists stay
                // aligned.
                algoTraceIds.add(bean.businessInfo?.algoInfo?.algoTraceId ?: "")
                algoGroupIds.add(bean.businessInfo?.algoInfo?.algoGroupId ?: "")
            }
            is AdSourceData -> item.data?.let { resource ->
                algoIds.add(resource.businessInfo?.algoInfo?.algoId ?: "")
                // Ads read the same algoInfo path as games, keeping the same alignment rule.
                algoTraceIds.add(resource.businessInfo?.algoInfo?.algoTraceId ?: "")
                algoGroupIds.add(resource.businessInfo?.algoInfo?.algoGroupId ?: "")
            }
        }
    }

    /**
     * 收集服务 id 与广告来源，返回仅包含 impressions 事件的监测信息
     */
    fun collectMonitorInfo(
        item: IGameSourceData<*>,
        cellIds: MutableList<String>,
        adSources: MutableList<AdSourceBean>
    ): MonitorInfo? {
        // Stays null when the item has no track list or is neither a game nor an ad. The cell id
        // and ad source are still recorded in those cases.
        var info: MonitorInfo? = null
        if (item is GameSourceData) {
            // The game's cell id comes from iconInfo.iconBaseInfo.serviceId. The ad's cell id
            // comes from iconInfo.serviceId.
            item.data?.iconInfo?.iconBaseInfo?.serviceId?.let { cellIds.add(it) }
            // Only "impressions" tracks are kept. A game with only click tracks gives a
            // MonitorInfo with an empty list, not null.
            item.data?.monitorInfo?.trackList?.let { trackList ->
                info = MonitorInfo(trackList.filter { it.eventType == "impressions" })
            }
        } else if (item is AdSourceData) {
            // Every ad adds one AdSourceBean, even when all of its fields are null.
            adSources.add(
                AdSourceBean(
                    item.data?.baseInfo?.uniqueId,
                    item.spaceCode,
                    item.data?.businessInfo?.adId,
                    item.data?.businessInfo?.adUnitId
                )
            )
            item.data?.iconInfo?.serviceId?.let { cellIds.add(it) }
            // Each impression track is turned into a JSON string and parsed back as TrackItemInfo.
            // Entries that parse to null are dropped, along with null list entries.
            item.data?.monitorInfo?.trackList?.let { trackList ->
                val trackItems = trackList.filterNotNull().filter { it.eventType == "impressions" }.mapNotNull { model ->
                    MoshiUtils.fromJson(JsonUtils.doTrackListModelToString(model), TrackItemInfo::class.java)
                }
                info = MonitorInfo(trackItems)
            }
        }
        return info
    }

    // ==================== 过滤上报 ====================

    /**
     * 过滤信息收集
     */
    fun List<GameCardEntity>.collectFilterInfo(
        itemList: MutableList<String>,
        itemInfoList: MutableList<String>
    ) {
        // Each entity's resource JSON is parsed once. A failed parse gives null fields instead of
        // skipping the entity.
        forEach { item ->
            val resource = MoshiUtils.fromJson(item.resource, UniformModel::class.java)
            // Only non-null relativeIds are added. itemList can therefore be shorter than
            // itemInfoList, which gets one bean for every entity.
            resource?.baseInfo?.relativeId?.let { itemList.add(it) }
            itemInfoList.add(
                AdInfosTrackBean(
                    resource?.baseInfo?.resourceType,
                    resource?.baseInfo?.uniqueId,
                    resource?.businessInfo?.adInfo?.adId,
                    resource?.businessInfo?.adInfo?.adRequestId,
                    resource?.businessInfo?.adInfo?.adUnitId
                ).toJsonString()
            )
        }
    }

    /**
     * 本地已过期游戏过滤埋点
     */
    fun reportExpiredGames(cardList: List<GameCardEntity>) {
        // An empty list ends early, so no ids are ever created for it.
        if (cardList.isEmpty()) return
        // Exceptions thrown while building or handing over the map are caught and logged, and do
        // not reach the caller.
        try {
            val itemIdList = mutableListOf<String>()
            val eventId = "1016"
            // Each card gives "n_<relativeId>_e_1016". For example, relativeId "g7" gives
            // "n_g7_e_1016", and an unparsable resource gives "n_null_e_1016".
            cardList.forEach { item ->
                val resource = MoshiUtils.fromJson(item.resource, UniformModel::class.java)
                itemIdList.add(
                    "n_${resource?.baseInfo?.relativeId}_e_$eventId"
                )
            }
            val eventMap = LinkedHashMap<String, String>().apply {
                put("card_id", "103915")
                put("cell_ids", itemIdList.toString())
                put("cell_count", cardList.size.toString())
                put("wake_up_id", getWakeUpId())
                put("show_id", getShowId())
                // The finished map is passed to ExposureFilterReporter.putExpiredGames together
                // with the cards.
                ExposureFilterReporter.putExpiredGames(this, cardList)
            }
        } catch (e: Exception) {
            Logger.e("expiredGamesTrack Exception: ${e.message}")
        }
    }

    // ==================== 曝光埋点 ====================

    /**
     * 图标曝光上报
     */
    fun reportIconExposure(gameSourceDatas: List<IGameSourceData<out Any>>) {
        // An empty list sends nothing.
        if (gameSourceDatas.isEmpty()) return
        val eventId = "430001"
        // For example, serviceId "s3" gives "n_s3_e_430001". Entries that are not GameSourceData
        // give "n_null_e_430001" but are still counted in cell_count.
        val itemIds =
            gameSourceDatas.map { "n_${(it as? GameSourceData)?.data?.iconInfo?.iconBaseInfo?.serviceId}_e_$eventId" }
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            put("cell_ids", itemIds.toString())
            put("cell_count", gameSourceDatas.size.toString())
            put("wake_up_id", getWakeUpId())
            put("show_id", getShowId())
        }
        // 882700110 -- 上报小游戏卡片曝光
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700110",
            eventMap
        )
    }

    // ==================== 卡片曝光埋点 ====================

    /**
     * 卡片事件上报
     */
    fun reportCellsExposure(eventType: String, cells: JSONArray, adCount: Int, widgetCount: Int) {
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            put("card_name", "小游戏")
            put("event_type", eventType)
            put("show_id", getShowId())
            put("widget_count", widgetCount.toString())
            // The count is taken from the JSONArray's length, so it always matches the cells that
            // are sent.
            put("cell_count", cells.length().toString())
            put("ad_count", adCount.toString())
            put("cells", cells.toString())
        }
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700114",
            eventMap
        )
    }

    /**
     * 卡片位置上报，cur_index 从 1 开始
     */
    fun reportCellIndex(cellType: String, index: Int) {
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            put("card_name", "小游戏")
            put("cell_type", cellType)
            // A zero-based index is sent one-based. For example, index 0 is sent as "1". set_size
            // is always "2".
            put("cur_index", (index + 1).toString())
            put("set_size", "2")
        }
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700100",
            eventMap
        )
    }

    /**
     * Sends a caller-built map under the same event id as reportCellIndex. It goes through an
     * ApiReporter with AppEnvironment.getApi() instead of trackEvent. Nothing is added here, so
     * common fields must already be in the map, for example from putCommonFields.
     */
    fun postCellEventMap(eventMap: LinkedHashMap<String, String>) {
        AppEnvironment.getTracker().post(
            EventRequestBuilder().add(
                ApiReporter(
                    AppEnvironment.getApi(), ReportParams(
                        true,
                        0,
                        "882700100",
                        eventMap
                    )
                )
            )
        )
    }

    /**
     * Posts a caller-built map the same way as postCellEventMap, with 1 as the second ReportParams
     * argument and the widget event id. The map is sent as given.
     */
    fun postWidgetEventMap(eventMap: LinkedHashMap<String, String>) {
        AppEnvironment.getTracker().post(
            EventRequestBuilder().add(
                ApiReporter(
                    AppEnvironment.getApi(), ReportParams(
                        true,
                        1,
                        "882702010001",
                        eventMap
                    )
                )
            )
        )
    }

    /**
     * Changes the caller's map in place. For keys that already exist, LinkedHashMap replaces the
     * value but keeps the key's original position.
     */
    fun putCommonFields(eventMap: LinkedHashMap<String, String>) {
        eventMap.apply {
            put("card_id", "103915")
            put("card_name", "小游戏")
            put("cell_type", "8")
            put("wake_up_id", getWakeUpId())
        }
    }

    /**
     * 小游戏状态上报
     */
    fun reportStopReason(reason: String, miniType: String) = reportAdStatus(reason, miniType)

    /**
     * mini_type is written only when miniType is non-null. reportStopReason always passes one,
     * while direct callers may leave it out.
     */
    fun reportAdStatus(reason: String, miniType: String? = null) {
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            put("card_name", "小游戏")
            put("wake_up_id", getWakeUpId())
            put("status", reason)
            put("show_id", getShowId())
            if (miniType != null) {
                put("mini_type", miniType)
            }
        }
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700109",
            eventMap
        )
    }

    // ==================== 空广告请求埋点 ====================

    /**
     * 广告无数据上报空流量
     */
    fun reportEmptyExposure(adItemIdList: List<IGameSourceData<out Any>>?, reason: String) {
        // Null or empty input sends nothing. After this check, the compiler treats adItemIdList as
        // non-null for .size.
        if (adItemIdList.isNullOrEmpty()) return
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            // cell_ids carries the reason text, not item ids. For example, an empty ad slot with
            // reason "no_fill" sends "no_fill".
            put("cell_ids", reason)
            put("cell_count", adItemIdList.size.toString())
            put("wake_up_id", getWakeUpId())
        }
        AppEnvironment.getTracker().trackEvent(
            true,
            0,
            "882700110",
            eventMap
        )
    }

    /**
     * 带原因的广告过滤上报
     */
    fun reportAdsWithReason(
        adList: List<IGameSourceData<out Any>>,
        reason: Map<String?, String?>
    ) {
        // An empty ad list sends nothing, even if reason has entries.
        if (adList.isEmpty()) return
        val eventMap = LinkedHashMap<String, String>().apply {
            put("card_id", "103915")
            // The ids come from the reason map's keys. cell_count counts adList, so the two can
            // differ.
            put("cell_ids", reason.buildReasonString())
            put("cell_count", adList.size.toString())
            put("wake_up_id", getWakeUpId())
            put("show_id", getShowId())
            put("extra", adList.buildExtraJson())
            // The map is passed to ExposureFilterReporter.putAdsWithReason together with the ads
            // and the reasons.
            ExposureFilterReporter.putAdsWithReason(this, adList, reason)
        }
    }

    /**
     * 将原因表拼成 ad_{id}_e_{原因} 列表
     */
    fun Map<String?, String?>.buildReasonString(): String {
        // Keeps the map's iteration order. For example, {"a1" to "3", null to "5"} gives
        // "[ad_a1_e_3, ad__e_5]".
        return keys.map { key -> buildItemId("ad", key, this[key]) }.toString()
    }

    /**
     * Lists each ad's position in the whole list and its cloudUniqueId as JSON objects. For
     * example, [game, ad(x)] gives "[{"index":1,"uniqueId":"x"}]". A list with no ads gives "". A
     * null id leaves the uniqueId key out, because that is how org.json put handles null.
     */
    fun List<IGameSourceData<out Any>>.buildExtraJson(): String {
        return mapIndexedNotNull { index, item ->
            when (item.sourceType()) {
                1,
                2 -> {
                    val id = (item as? AdSourceData)?.data?.baseInfo?.cloudUniqueId
                    JSONObject().apply {
                        put("index", index)
                        put("uniqueId", id)
                    }
                }
                else -> null
            }
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            it.toString()
        }.orEmpty()
    }

    /**
     * Builds "<flag>_<id>_e_<code>", with null parts written as "". For example, ("ad", "a1", "3")
     * gives "ad_a1_e_3", and ("ad", null, null) gives "ad__e_".
     */
    fun buildItemId(flag: String, id: String?, code: String?): String {
        return StringBuilder()
            .append(flag)
            .append("_")
            .append(id ?: "")
            .append("_")
            .append("e_")
            .append(code ?: "")
            .toString()
    }

    /**
     * 未曝光过滤上报
     */
    fun reportFilterNotExposed(entitys: List<GameCardEntity>) {
        // An empty list returns before any parsing. A parse or reporting exception later is only
        // logged.
        if (entitys.isEmpty()) return
        try {
            val eventMap = LinkedHashMap<String, String>().apply {
                put("card_id", "103915")
                val itemInfoList = mutableListOf<String>()
                val itemList = mutableListOf<String>()
                entitys.collectFilterInfo(itemList, itemInfoList)
                // items is left out when no entity has a relativeId. item_infos is always written,
                // with one JSON bean for each entity.
                if (itemList.isNotEmpty()) {
                    put("items", itemList.toString())
                }
                put("item_infos", itemInfoList.toString())
                put("items_count", entitys.size.toString())
                put("wake_up_id", getWakeUpId())
                put("show_id", getShowId())
                // The map is passed to ExposureFilterReporter.putFilterNotExposed together with
                // the entities.
                ExposureFilterReporter.putFilterNotExposed(this, entitys)
            }
        } catch (error: Exception) {
            Logger.e("endFilterNotExposedTrack Exception: ${error.message}")
        }
    }
}
