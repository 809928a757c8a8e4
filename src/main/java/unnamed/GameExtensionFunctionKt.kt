/*
 * Drives the game home-screen widget: picks a layout, builds its RemoteViews and prepares the game
 * and ad items that fill it. appCheck maps privacy state, connectivity, a switch flag and the size
 * of the "grid_game_data" list to a GameRemoteViewType. createRemoteViews then switches on that
 * type's number to get a view from GameViewFactory, falling back to games read through
 * GameDataModule, and passes the view to a callback. Ads are ordered and deduplicated by
 * sortAdsByShowIndex and the service-id filters before they are placed among games. isCardValid
 * checks each item's link and icon, writing failure codes into a shared map.
 */
package unnamed

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.smartservice.base.data.network.model.bean.AdSourceBean
import com.hihonor.smartservice.base.data.network.model.bean.WidgetContentInfo
import com.hihonor.smartservice.biz.game.GameAppWidgetProvider
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameAdConfigInfo
import com.hihonor.smartservice.biz.game.data.bean.GameCardBean
import com.hihonor.smartservice.biz.game.data.bean.GameLinkBeanInfo
import com.hihonor.smartservice.biz.game.data.bean.GameLinkInfo
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.biz.game.presentation.`const`.GameConst
import com.hihonor.smartservice.biz.game.presentation.`const`.GameConst.GameRemoteViewType
import com.hihonor.smartservice.utils.getApplication
import com.squareup.moshi.Types
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException

/**
 * 解析游戏卡片数据
 */
internal fun parseGameSourceData(beanStr: Any): GameSourceData {
    // Any exception from GameCardBean.toJson is caught and logged, so callers always get a
    // GameSourceData. Both of its fields are null when parsing throws or when toJson returns null.
    try {
        val (json, cardBean) = GameCardBean.toJson(beanStr) ?: Pair(null, null)
        return GameSourceData(json, cardBean)
    } catch (e: Exception) {
        Logger.e("GameExtensionFunction fromJson GameCardBean error:$e")
    }
    return GameSourceData(null, null)
}

/**
 * 是否已签署隐私协议
 */
internal fun isAgreeAgreement(agreement: AgreementState): Boolean {
    return agreement.isAgreed()
}

/**
 * 清除游戏卡片缓存
 * 重置[GameConst]中的卡片信息
 */
internal fun clearGameCardCache() {
    // The in-memory values are reset first. The title goes back to a fixed default text rather
    // than null, while the logo and link are cleared to null.
    with(GameConst) {
        cardTitle = "小游戏"
        logoUrl = null
        cardLink = null
    }
    // The three deletes remove the stored copies of the same three values from the
    // "service_recommend_sp" preference file.
    SPUtils.delete(
        getApplication(),
        "service_recommend_sp",
        "game_card_title_key"
    )
    SPUtils.delete(
        getApplication(),
        "service_recommend_sp",
        "game_card_logo_url_key"
    )
    SPUtils.delete(
        getApplication(),
        "service_recommend_sp",
        "game_card_link_key"
    )
}

/**
 * 检查游戏列表
 * 根据隐私协议、网络状态和游戏数量确定卡片视图类型
 */
internal fun appCheck(
    from: String?,
    agreement: AgreementState,
    isSwitchOn: Boolean,
    isShowProduct: Boolean,
    dataMap: Map<String, List<IGameSourceData<*>>>
): GameRemoteViewType {
    // Checks run in a fixed order and the first match wins: privacy, then connectivity, then the
    // onUpdate exposure case, then list size, then caller and product flag. Only the not-agreed
    // case and the offline-with-no-games case return a false result flag; every other path returns
    // true.
    if (!isAgreeAgreement(agreement)) {
        Logger.i("GameExtensionFunction appCheck: not sign privacy")
        return GameRemoteViewType(1, false)
    }
    val gameList = dataMap["grid_game_data"]
    Logger.i("GameExtensionFunction appCheck data size= ${gameList?.size}")
    // Offline, the layout depends only on the game count: none gives type 2, 1 to 3 gives type 1,
    // and 4 or more gives type 10. For example, 5 games while offline yields (10, true).
    if (!isNetworkConnected(getApplication())) {
        Logger.i("GameExtensionFunction appCheck: disconnected data size=${gameList?.size}")
        return if (gameList.isNullOrEmpty()) {
            GameRemoteViewType(2, false)
        } else if (gameList.size < 4) {
            GameRemoteViewType(1, true)
        } else {
            GameRemoteViewType(10, true)
        }
    }
    // This check comes before the size checks, so an onUpdate call with exposure enabled and the
    // switch on yields type 12 even with an empty game list. createRemoteViews then reads stored
    // games itself for that type.
    if (from == "isFromOnUpdate" && WidgetExposureChecker.isWidgetExposureEnabled() && isSwitchOn) {
        return GameRemoteViewType(12, true)
    }
    // With an empty or missing list, the switch decides between type 3 (on) and type 2 (off).
    if (gameList.isNullOrEmpty() && isSwitchOn) {
        return GameRemoteViewType(3, true)
    }
    if (gameList.isNullOrEmpty() && !isSwitchOn) {
        return GameRemoteViewType(2, true)
    }
    // After the empty checks the list holds at least one item here, so 1 to 3 games select type 1.
    if (gameList != null && gameList.size < 4) {
        return GameRemoteViewType(1, true)
    }
    // Type 13 needs all of these: 4 or more games, a call from onShow or onUpdate, and
    // isShowProduct true. For example, from "isFromOnUpdate" with the switch off, 6 games and
    // isShowProduct true reaches type 13, while the same call with a null from returns type 10.
    if ((from != "isFromOnShow" && from != "isFromOnUpdate") || !isShowProduct) {
        return GameRemoteViewType(10, true)
    }
    Logger.i("create_show_view_tag appCheck have data")
    return GameRemoteViewType(13, true)
}

/**
 * 创建远程视图
 * 通过回调返回RemoteViews实例
 */
internal suspend fun createRemoteViews(
    context: Context,
    dataMap: Map<String, List<IGameSourceData<*>>>,
    remoteViewType: GameRemoteViewType,
    ids: IntArray,
    gameDataModule: GameDataModule,
    onComplete: (remoteViews: RemoteViews?, successData: List<IGameSourceData<*>>?, exceptionData: List<IGameSourceData<*>>?) -> Unit
): Boolean {
    // Every listed branch reports through onComplete, some of them from inside GameViewFactory's
    // callback. The Boolean return is the type's result flag, except in branch 12, which returns
    // true only when it falls back to the default view and false whenever a game grid is built.
    // Type numbers not listed fall through to the final return without calling onComplete.
    when (remoteViewType.type) {
        // 游戏数量不足4个，展示"尝试更多游戏"
        1 -> {
            Logger.i("GameExtensionFunction updateAppWidget: less than 4 games")
            onComplete(
                GameViewFactory.createTryRemoteGameView(
                    context,
                    ids,
                    null,
                    ::setExceptionClickListener,
                    ::setClickListener
                ), null, null
            )
        }
        // 异常页面 无网络
        2 -> {
            Logger.i("GameExtensionFunction updateAppWidget: network exception")
            // In this offline branch, games are read again through getAppDataBaseGames instead of
            // being taken from dataMap. That stored count picks the exception view (none), the
            // try-more view (1 to 3) or a full grid (4 or more).
            val appDataBaseGames = getAppDataBaseGames(context, gameDataModule)
            Logger.i("GameExtensionFunction updateAppWidget: network exception- getAppDataBaseGame size=${appDataBaseGames.size}")
            if (appDataBaseGames.isEmpty()) {
                onComplete(
                    GameViewFactory.createExceptionRemoteViews(
                        context, ids, ::setExceptionClickListener
                    ), null, null
                )
            } else if (appDataBaseGames.size < 4) {
                onComplete(
                    GameViewFactory.createTryRemoteGameView(
                        context,
                        ids,
                        dataMap,
                        ::setExceptionClickListener,
                        ::setClickListener
                    ), null, null
                )
            } else {
                // This builds a copy of dataMap whose "grid_game_data" entry is replaced by the
                // stored games, leaving the caller's map untouched.
                val newDataMap = dataMap.toMutableMap().apply {
                    this["grid_game_data"] = appDataBaseGames
                }
                GameViewFactory.createRemoteGameView(
                    context,
                    ids,
                    newDataMap,
                    ::setClickListener
                ) { remoteViews, successData, exceptionData, hasAd ->
                    Logger.i("GameExtensionFunction updateAppWidget: remote data, hasAd=$hasAd")
                    // Exposure is reported before onComplete runs, and only for the successData
                    // list that GameViewFactory passes back.
                    reportGameExposure(successData, ids, hasAd, gameDataModule)
                    onComplete(remoteViews, successData, exceptionData)
                }
            }
        }
        // 默认页面
        3 -> {
            Logger.i("GameExtensionFunction updateAppWidget: default view")
            onComplete(
                GameViewFactory.createDefaultRemoteViews(
                    context,
                    ids,
                    ::setExceptionClickListener
                ), null, null
            )
        }
        // 使用远程数据展示
        10 -> {
            GameViewFactory.createRemoteGameView(
                context,
                ids,
                dataMap,
                ::setClickListener
            ) { remoteViews, successData, exceptionData, hasAd ->
                Logger.i("GameExtensionFunction updateAppWidget: remote data, hasAd=$hasAd")
                reportGameExposure(successData, ids, hasAd, gameDataModule)
                onComplete(remoteViews, successData, exceptionData)
            }
        }
        // 不创建视图，直接回调
        13 -> {
            // Type 13 builds no view: onComplete receives three nulls, and the function returns at
            // once with the result flag.
            onComplete(null, null, null)
            return remoteViewType.result
        }
        // onUpdate 时更新
        12 -> {
            // Type 12 prefers the fresh list. Only when that list is null or empty does it fall
            // back to stored games, and it shows the default view when those are empty too.
            val gameList = dataMap["grid_game_data"]
            if (gameList.isNullOrEmpty()) {
                // 无数据时使用缓存展示
                val appDataBaseGames = getAppDataBaseGames(context, gameDataModule)
                Logger.i("createRemoteViews cache size=${appDataBaseGames.size}")
                if (appDataBaseGames.isEmpty()) {
                    onComplete(
                        GameViewFactory.createDefaultRemoteViews(
                            context,
                            ids,
                            ::setExceptionClickListener
                        ), null, null
                    )
                    return true
                } else {
                    val newDataMap = dataMap.toMutableMap().apply {
                        this["grid_game_data"] = appDataBaseGames
                    }
                    GameViewFactory.createRemoteGameView(
                        context,
                        ids,
                        newDataMap,
                        ::setClickListener
                    ) { remoteViews, successData, exceptionData, hasAd ->
                        Logger.i("GameExtensionFunction updateAppWidget: remote data, hasAd=$hasAd")
                        reportGameExposure(successData, ids, hasAd, gameDataModule)
                        onComplete(remoteViews, successData, exceptionData)
                    }
                    return false
                }
            } else {
                GameViewFactory.createRemoteGameView(
                    context,
                    ids,
                    dataMap,
                    ::setClickListener
                ) { remoteViews, successData, exceptionData, hasAd ->
                    Logger.i("GameExtensionFunction updateAppWidget: remote data, hasAd=$hasAd")
                    reportGameExposure(successData, ids, hasAd, gameDataModule)
                    onComplete(remoteViews, successData, exceptionData)
                }
                return false
            }
        }
    }
    return remoteViewType.result
}

/**
 * 更新广告曝光
 */
@Throws(JSONException::class)
@SuppressLint("MoshiDetector")
internal fun notifyAdUniqueIds(
    adInfo: String?, timeStamp: Long, onComplete: (uniqueId: String?, timeStamp: Long) -> Unit
) {
    // A null adInfo returns without calling onComplete at all. A card id mismatch is different: it
    // calls onComplete once with (null, 0L).
    adInfo ?: return
    val widgetContentInfo = WidgetContentInfo(adInfo).toJson()
    // Only content whose cardId equals the fixed id below is scanned. A null parse result also
    // takes the mismatch path, because the safe call yields null.
    if (widgetContentInfo?.cardId != "103915") {
        onComplete(null, 0L)
        return
    }
    // onComplete is called once per adSource entry with the given timeStamp. An entry for which
    // AdSourceBean.toJson returns null still triggers a call, with a null uniqueId.
    widgetContentInfo.adSource.forEach { jsonObject ->
        val adSourceBean = AdSourceBean.toJson(jsonObject)
        onComplete(adSourceBean?.uniqueId, timeStamp)
    }
}

/**
 * 合并游戏与广告列表，游戏数量不足时上报服务状态
 */
internal fun reportLowGameCount(
    dataList: MutableList<IGameSourceData<*>>,
    adList: MutableList<IGameSourceData<*>>?,
    linkSet: List<String>?,
    imsi: String?,
    successData: List<IGameSourceData<*>>?,
    status: String,
    isShowProduct: Boolean
) {
    // 当展示半成品时，不上报
    mergeGameLists(dataList, adList)
    // mergeGameLists has already appended the deduplicated ads to dataList, so the threshold of 4
    // counts games and ads together. For example, 2 games plus 1 ad gives 3, which triggers
    // reports when isShowProduct is false.
    if (dataList.size < 4 && !isShowProduct) {
        Logger.e("GameExtensionFunction mini game count less than 4")
        // A null linkSet sends no reports. Each link string gets its own reportServiceStatus call
        // with the fixed value "1" and the given status.
        linkSet?.forEach {
            TrackerHelper.reportServiceStatus(
                it, imsi, successData, "1", status
            )
        }
    }
}

/**
 * 轮播广告插入位置
 */
internal fun insertAdSourcesByIndex(
    gameList: MutableList<IGameSourceData<*>>,
    adValidList: List<IGameSourceData<*>>,
) {
    Logger.d(
        "GameExtensionFunction insertAdSourcesByIndex" +
                " gameList size = ${gameList.size}" +
                " adUnitValidList size = ${adValidList.size}"
    )
    // Ads are handled in adValidList order, and each insertion shifts later items. The first two
    // cases use the ad's position in adValidList as the insert position, while ads with a real
    // showIndex are placed by that 1-based index.
    adValidList.forEachIndexed { index, adSource ->
        val adData: AdSourceData? = adSource.sourceData as? AdSourceData
        when {
            // Two kinds of ad go in at their own position in adValidList: sourceType 2 ads without
            // a showIndex, and ads that are not AdSourceData or have a null or -1 showIndex.
            adData != null && adData.sourceType() == 2 && adData.showIndex == null -> gameList.add(
                index, adSource
            )
            adData == null || adData.showIndex == null || adData.showIndex == -1 -> {
                Logger.d("GameExtensionFunction insertAdSourcesByIndex ${adData?.sourceData?.sourceName()} appended")
                gameList.add(index, adSource)
            }
            else -> adData.showIndex?.let { showIndex ->
                val adIndex = showIndex - 1

                // 目标位置已被占用时追加到末尾
                when {
                    // Only an item reporting sourceType 1 or 2 counts as occupying the target. An
                    // item of any other type is pushed back by the insertion instead.
                    gameList.getOrNull(adIndex)?.sourceType() == 1 ||
                            gameList.getOrNull(adIndex)?.sourceType() == 2 -> {
                        gameList.add(adSource)
                    }
                    else -> {
                        // An index past the end is clamped. With 3 items and showIndex 5, adIndex
                        // is 4, getOrNull(4) is null, and the ad is inserted at 3, which appends
                        // it.
                        gameList.add(adIndex.coerceAtMost(gameList.size), adSource)
                    }
                }
            }
        }
    }
}

/**
 * Both lists are mutated. filterByServiceId first removes from adValidList the ads that repeat a
 * game's service id, then the remaining ads are appended after the games in their current order.
 * If either list is null, nothing is appended.
 */
private fun mergeGameLists(
    gameList: MutableList<IGameSourceData<*>>?,
    adValidList: MutableList<IGameSourceData<*>>?,
) {
    Logger.d(
        "GameExtensionFunction mergeGameLists" +
                " gameList size = ${gameList?.size}" +
                " adUnitValidList size = ${adValidList?.size}"
    )
    // 带 icon 的广告去重
    filterByServiceId(gameList, adValidList)
    if (gameList != null && adValidList != null) {
        gameList.addAll(adValidList.toList())
    }

    Logger.d("GameExtensionFunction mergeGameLists end gameList size = ${gameList?.size}")

}

/**
 * 查询所有游戏小部件id
 */
internal fun getAppWidgetIds2(context: Context): IntArray {
    // Returns the ids of every placed instance of GameAppWidgetProvider; the array is empty when
    // none is on the home screen.
    val appWidgetManager = AppWidgetManager.getInstance(context)
    return appWidgetManager.getAppWidgetIds(
        ComponentName(
            context, GameAppWidgetProvider::class.java
        )
    )
}

/**
 * 获取广告点击链接信息
 *
 * @param adInfo 游戏广告信息对象
 * @return GameLinkInfo? 包含广告点击链接信息的对象
 */
internal fun buildAdLinkInfo(adInfo: AdSourceData): GameLinkInfo? {
    // The resourceType decides where the links come from. "banner" and "icon_service" parse the
    // linkInfo JSON into a GameLinkInfo, "app" parses a JSON list of GameLinkBeanInfo, and any
    // other type returns null.
    val resourceType = adInfo.data?.baseInfo?.resourceType
    var linkInfo: GameLinkInfo? = null
    val linkInfoString = adInfo.data?.linkInfo
    if ((resourceType == "banner" || resourceType == "icon_service") && linkInfoString != null) {
        linkInfo = MoshiUtils.fromJson(linkInfoString, GameLinkInfo::class.java)?.apply {
            linkList?.forEach {
                it.sdkParam?.gameResJson = adInfo.data?.toJsonString()  // 添加游戏json数据
            }
        }
    }
    if (resourceType == "app") {
        adInfo.data?.linkInfoForAGInfo?.linkListString?.let {
            val type =
                Types.newParameterizedType(MutableList::class.java, GameLinkBeanInfo::class.java)
            // A list that parses to null becomes an empty list, so an "app" ad with a
            // linkListString always yields a GameLinkInfo, possibly with no links. A null
            // linkListString leaves the result null.
            val linkListString =
                MoshiUtils.fromJson(it, type) as MutableList<GameLinkBeanInfo>? ?: mutableListOf()
            linkInfo = GameLinkInfo(linkListString).apply {
                linkList?.forEach { gameLinkBeanInfo ->
                    gameLinkBeanInfo.sdkParam?.gameResJson = adInfo.data?.toJsonString()
                }
            }
        }
    }
    return linkInfo
}

/**
 * 广告按showIndex排序
 * @param adInfos 广告源数据列表（可为空）
 * @param config 游戏广告配置信息列表（可为空）
 * @return 按showIndex排序并按位置和广告id去重后的新列表
 */
internal fun sortAdsByShowIndex(
    adInfos: List<IGameSourceData<*>>?,
    config: List<GameAdConfigInfo>?,
): MutableList<IGameSourceData<*>> {
    // Copies showIndex from the config onto each ad whose spaceCode matches, mutating the shared
    // AdSourceData objects. When several config entries share a spaceCode, the last one wins; with
    // a null config, existing showIndex values stay.
    config?.forEach { configInfo ->
        adInfos?.forEach { data ->
            val adData = (data.sourceData as? AdSourceData)
            if (configInfo.spaceCode == adData?.spaceCode) {
                adData?.showIndex = configInfo.showIndex
            }
        }
    }

    // compareValues orders null before any number, and sortedWith is stable. So ads without a
    // showIndex come first and ties keep their input order; the filter below drops those
    // null-index ads again.
    var adInfosSort = adInfos?.sortedWith { data1, data2 ->
        compareValues(
            (data1.sourceData as? AdSourceData)?.showIndex,
            (data2.sourceData as? AdSourceData)?.showIndex
        )
    }
    // This loop only logs, and only when anonymous logging is off.
    if (!BuildConfigEx.isAnonLog()) {
        adInfosSort?.forEach { data ->
            val adData = (data.sourceData as? AdSourceData)
            val brand = if (adData?.sourceData?.data?.baseInfo?.resourceType == "banner") {
                adData?.sourceData?.data?.bannerInfo?.brand
            } else {
                adData?.sourceData?.sourceName()
            }
            Logger.d(
                "GameExtensionFunction sortAdsByShowIndex" +
                        " brand: $brand, space: ${adData?.spaceCode}, index: ${adData?.showIndex}"
            )
        }
    }

    // Three accumulators build the result: the kept ads, the ad ids already seen, and the show
    // indexes already taken.
    val filterByShowIndex: MutableList<IGameSourceData<*>> = ArrayList<IGameSourceData<*>>()
    val filterBySetId: ArrayList<String> = ArrayList<String>()
    val allShowIndex: MutableList<Int> = ArrayList<Int>()

    // Walking in sorted order, an ad is kept only if it is an AdSourceData with a showIndex and a
    // non-null adId, and neither that index nor that id was kept before. For example, A(index 1,
    // id x), B(index 1, id y), C(index 2, id x) keeps only A: B repeats the index and C repeats
    // the id.
    adInfosSort?.forEach { data ->
        val adData = data.sourceData as? AdSourceData ?: return@forEach
        adData.showIndex?.let { showIndex ->
            val setId = adData.sourceData.data?.businessInfo?.adId
            setId?.takeIf { allShowIndex.contains(showIndex).not() && filterBySetId.contains(it).not() }
                ?.let {
                    allShowIndex.add(showIndex)
                    filterByShowIndex.add(data)
                    filterBySetId.add(setId)
                    val brand =
                        if (adData.data?.baseInfo?.resourceType == "banner") {
                            adData.data?.bannerInfo?.brand
                        } else {
                            adData.sourceData.sourceName()
                        }
                    Logger.d(
                        "GameExtensionFunction sortAdsByShowIndex" +
                                " brand: $brand, space: ${adData.spaceCode}, index: ${adData.showIndex}"
                    )
                }
        }
    }
    // The returned list is a new ArrayList, and adInfos itself is not reordered. Its items'
    // showIndex values were still changed by the config step above.
    adInfosSort = filterByShowIndex
    return adInfosSort
}

private fun isNetworkConnected(context: Context): Boolean {
    return NetworkUtils.isNetworkConnected(context)
}

/**
 * 检查游戏卡片的有效性
 * @param context 上下文
 * @param item 游戏源数据，可为空
 * @param exceptionMap 异常映射，用于记录异常信息
 * @param useCase 游戏卡片用例
 * @return 如果数据有效返回 true，否则返回 false
 */
internal suspend fun isCardValid(
    context: Context,
    item: IGameSourceData<*>?,
    exceptionMap: ConcurrentHashMap<IGameSourceData<*>, String>,
    useCase: GameCardUseCase,
): Boolean {
    // A null item fails without an exceptionMap entry.
    if (item == null) {
        Logger.e("GameExtensionFunction isValid Card: Null card")
        return false
    }
    var linkInfo: GameLinkInfo? = null
    // Empty ads fail without an entry. sourceType 2 ads and "app" ads pass at once, skipping both
    // link verification and the icon preload. Game items use their own linkInfo, and any other
    // item type reaches verifyLink with a null linkInfo.
    when (item) {
        is AdSourceData -> {
            // 空的数据块标记为无效广告
            if (isAdDataEmpty(item)) return false
            // sourceType为2的广告直接展示
            if (item.sourceType() == 2) return true
            // 应用广告需要展示
            if (item.data?.baseInfo?.resourceType == "app") return true
            // 构建广告链接信息用于链接校验
            linkInfo = buildAdLinkInfo(item)
        }

        is GameSourceData -> linkInfo = item.data?.linkInfo
    }
    // 链接有效性验证
    val verifyResult = useCase.verifyLink(context, linkInfo)
    val isValidData = verifyResult.isSuccess
    Logger.i("GameExtensionFunction ${item.sourceName()} isValid data:$isValidData, code=${verifyResult.message}")
    // A failed verification stores the verifyResult code as a string for this item and stops
    // before the image preload. A passing item's result then depends only on preloadPicUrl.
    if (!isValidData) {
        exceptionMap[item] = verifyResult.code.toString()
        return false
    }
    // 图片预加载验证
    return preloadPicUrl(context, item, exceptionMap)
}

/**
 * 检查广告数据是否为空
 * @param data 广告源数据
 * @return 如果关键数据缺失返回 true，否则返回 false
 */
private fun isAdDataEmpty(data: AdSourceData): Boolean {
    // 检查banner广告的关键字段
    if (data.data?.baseInfo?.resourceType == "banner") {
        if (data.data?.bannerInfo?.brand.isNullOrEmpty()) {
            return true
        }
    } else if (data.data?.baseInfo?.resourceType == "app") {
        // 检查app广告的应用图标和名称
        val appName = data.data?.appInfo?.presentInfo?.appName
        if (data.data?.appInfo?.presentInfo?.appIconUrl.isNullOrEmpty() || appName.isNullOrEmpty()) {
            return true
        }
    }
    // Any other resourceType, including a null one, is never treated as empty.
    return false
}

/**
 * 广告去重，过滤与游戏列表中重复的广告
 * @param gameList 游戏列表，可为空
 * @param obsList 需要过滤的广告列表
 */
internal fun filterByServiceId(
    gameList: MutableList<IGameSourceData<*>>?,
    obsList: MutableList<IGameSourceData<*>>?,
) {
    // For each game, at most one entry is removed from obsList: the first one whose service id
    // matches, so a second duplicate of the same game stays. Only GameSourceData entries of
    // obsList can match, because obsGameServiceId is read only from that type. The game side may
    // be a GameSourceData or an AdSourceData, each read from its own field.
    gameList?.forEach outerLoop@{ game ->
        if (obsList == null) {
            // With a null obsList, every iteration returns here, so nothing changes and the log
            // shows null.
            return@outerLoop
        }
        val filterGame: IGameSourceData<*>? = obsList.find { obs ->
            // 获取游戏源的serviceId
            val gameServiceId = (game as? GameSourceData)?.sourceData?.data
                ?.iconInfo?.iconBaseInfo?.serviceId
            // 获取游戏广告的serviceId
            val gameAdServiceId = (game as? AdSourceData)?.sourceData?.data
                ?.iconInfo?.serviceId
            // 获取obs列表中游戏的serviceId
            val obsGameServiceId = (obs as? GameSourceData)?.sourceData?.data
                ?.iconInfo?.iconBaseInfo?.serviceId
            // 如果存在重复的serviceId，则返回true
            (gameServiceId != null && gameServiceId == obsGameServiceId) ||
                    (gameAdServiceId != null && gameAdServiceId == obsGameServiceId)
        }
        filterGame?.let {
            // 如果存在重复的serviceId，则移除obs列表中的项
            obsList.remove(it)
        }
    }
    Logger.i("GameExtensionFunction serviceIdFilter obsList size=${obsList?.size}")
}

/**
 * 通过Glide预加载图片
 * @param context 应用上下文
 * @param item 游戏源数据项
 * @return 预加载成功返回true，失败返回false
 */
private suspend fun preloadImage(
    context: Context,
    item: IGameSourceData<*>,
) = suspendCancellableCoroutine { continuation ->
    val nameAndIconUrl = GameViewFactory.getNameAndIconUrl(item)  // 获取名称和图标URL
    Logger.d(
        "GameExtensionFunction preloadImage " +
                "start preload:%s, logo=%s", nameAndIconUrl.first, nameAndIconUrl.second
    )
    // The coroutine suspends until one of the two listener callbacks resumes it, with true for a
    // loaded icon or false for a failure. DiskCacheStrategy.ALL keeps the fetched data in Glide's
    // disk cache for later loads, and preload() starts the request without a view.
    Glide.with(context)
        .load(nameAndIconUrl.second as String?)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.IMMEDIATE)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                if (continuation.isCancelled) return false
                // isActive guards against resuming twice, since resume on an already resumed
                // continuation throws. A cancelled coroutine is left alone, and Glide still gets
                // false.
                if (continuation.isActive) continuation.resume(true)
                Logger.i("GameExtensionFunction", "preloadImage onResourceReady:%s", nameAndIconUrl)
                // Returning false lets Glide deliver the resource to the preload target, which then
                // clears its request, as returning false from onLoadFailed lets Glide go on with its
                // own failure handling.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                if (continuation.isCancelled) return false
                if (continuation.isActive) continuation.resume(false)
                Logger.i("GameExtensionFunction", "preloadImage onLoadFailed:%s", nameAndIconUrl)
                return false
            }
        }).preload()
}

/**
 * 图片预加载
 * @param context 上下文
 * @param item 游戏源数据，可为空
 * @param exceptionMap 异常映射，用于记录异常信息
 * @return 如果预加载成功返回 true，否则返回 false
 */
private suspend fun preloadPicUrl(
    context: Context, item: IGameSourceData<*>, exceptionMap: ConcurrentHashMap<IGameSourceData<*>, String>
): Boolean {
    // preResult stays false when preloadImage throws, so an exception and a failed load are
    // handled alike.
    var preResult = false
    try {
        // 预加载图标
        preResult = preloadImage(context, item)
        Logger.i("GameExtensionFunction preloadPicUrl isValid picUrl=$preResult")
    } catch (e: Exception) {
        Logger.e("GameExtensionFunction preloadPicUrl $item failed=$e")
    }
    // Every failure writes the same fixed code for this item into the shared map, overwriting any
    // earlier entry for it.
    if (!preResult) {
        exceptionMap[item] = "420001"
    }
    return preResult
}

/**
 * 移除游戏列表中与广告重复的游戏
 * @param gameList 游戏列表，可为空
 * @param obsList 用于去重的广告列表
 */
internal fun filterDuplicateServiceId(
    gameList: MutableList<IGameSourceData<*>>?, obsList: List<IGameSourceData<*>>?
) {
    // This is the inverse of filterByServiceId: here games are removed. For each AdSourceData in
    // obsList, the first GameSourceData in gameList with the same service id is removed. Obs
    // entries of other types remove nothing, and so does a null gameList.
    obsList?.forEach { obs ->
        gameList?.find { game ->
            val logoId = (game as? GameSourceData)?.sourceData?.data
                ?.iconInfo?.iconBaseInfo?.serviceId
            val gamesLogoId = (obs as? AdSourceData)?.sourceData?.data
                ?.iconInfo?.serviceId
            (logoId != null && logoId == gamesLogoId)
        }?.let {
            gameList.remove(it)
        }
    }
    Logger.i("GameExtensionFunction serviceIdFilter gameList size=${gameList?.size}")
}

/**
 * 上报游戏曝光事件
 * @param dataList 游戏源数据列表
 * @param ids App Widget ID 数组
 * @param hasAd 是否有广告
 * @param gameDataModule 游戏数据模块
 */
private suspend fun reportGameExposure(
    dataList: List<IGameSourceData<*>>,
    ids: IntArray,
    hasAd: Boolean,
    gameDataModule: GameDataModule
) {
    // User tracking runs here only when widget exposure is disabled; otherwise the call does
    // nothing.
    if (!WidgetExposureChecker.isWidgetExposureEnabled()) {
        TrackerHelper.updateUser(dataList, ids, hasAd, gameDataModule.dataSource)
    }
}

/**
 * 创建一个 CountDownLatch 实例，初始计数值根据传入的布尔参数动态计算
 * 用于控制某个任务在完成前的等待次数
 *
 * @param hasAdData 是否包含广告或额外数据，[true]会让计数值 +1
 * @param isFirstCreateRemoteRequire 是否为首次创建或需要重新请求远程数据，[true]会让计数值 +1
 * @return 返回一个 CountDownLatch 实例，其初始 count 值会根据传入的两个布尔参数动态计算得出
 * */
internal fun createCountDownLatch(hasAdData: Boolean, isFirstCreateRemoteRequire: Boolean): CountDownLatch {
    // The base count of 1 means the latch never starts at zero. With both flags true the count is
    // 3, so three countDown calls are needed before await returns.
    var count = 1
    if (isFirstCreateRemoteRequire) count++
    if (hasAdData) count++
    return CountDownLatch(count)
}
