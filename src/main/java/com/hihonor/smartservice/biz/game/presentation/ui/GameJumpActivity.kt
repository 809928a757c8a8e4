/*
 * Routes a tap on the small-games widget to the matching action and reports what happened. After
 * the agreement callbacks from the base activity fire, onAgreedWithoutPopup reads the click source
 * from the intent extras. It then hands off to one of three paths: card-click handling, the "more"
 * entry, or a widget refresh broadcast. The card path parses the card JSON into a GameCardBean
 * and, for source types 1 and 2, an OperationResource, collects links, and passes them to
 * ApiService.jumpLinks. It then fills one shared tracking map that is reported at the end. The
 * jumpInfo field is written during card handling and read afterwards to pick the reporting
 * channel, so dispatch must run before that report.
 */
package com.hihonor.smartservice.biz.game.presentation.ui

import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.hihonor.android.content.IntentExEx
import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.servicecore.recall.isSystemRecallReady
import com.hihonor.servicecore.recall.recallServiceCardCenter
import com.hihonor.servicecore.recall.callback.RecallCallback
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.smartservice.R
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.biz.BaseEmptyActivity
import com.hihonor.smartservice.biz.game.GameAppWidgetProvider
import com.hihonor.smartservice.biz.game.data.bean.GameCardBean
import com.hihonor.smartservice.biz.game.data.bean.GameLinkBeanInfo
import com.hihonor.smartservice.biz.game.data.bean.GameLinkInfo
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.biz.game.presentation.`const`.GameConst
import com.hihonor.smartservice.biz.game.presentation.ui.model.JumpInfo
import com.hihonor.smartservice.biz.track.model.HaMapData
import com.hihonor.smartservice.biz.track.model.HosEventData
import com.hihonor.smartservice.utils.L
import com.hihonor.smartservice.utils.isSupportGameTab
import com.hihonor.smartservice.utils.getGlobalContext
import com.hihonor.smartservice.utils.startActivityWithAnimation
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import com.squareup.moshi.Types
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiReporter
import unnamed.ApiService
import unnamed.AppEnvironment
import unnamed.EventRequestBuilder
import unnamed.ExposeController
import unnamed.ExposureEvent2
import unnamed.FreqCtrlChecker
import unnamed.IntentDataExtractor
import unnamed.StateProvider
import unnamed.TrackerHelper
import unnamed.WidgetExposureChecker

/**
 * 游戏跳转activity
 */
class GameJumpActivity : BaseEmptyActivity() {

    /**
     * Written only by handleCardClick from the "gameAppCardInfo" extra. It stays null for "more"
     * and "try" clicks, so onAgreedWithoutPopup then reports through linkJumper.reportEvent.
     */
    private var jumpInfo: JumpInfo? = null
    /**
     * Resolved on first use; only recordInServiceCenter reads it, as the target of its
     * "recent_games" insert.
     */
    private val providerUri: Uri by lazy { Uri.parse("content://com.hihonor.servicecardcenter.provider.games") }
    /**
     * Resolved on first use and used both to jump link lists and to report the tracking maps built
     * in this activity.
     */
    private val linkJumper: ApiService by lazy { AppEnvironment.apiService() }
    /**
     * Read only in onCreate, for logging.
     */
    private val agreementSettings: StateProvider by lazy { AppEnvironment.stateProvider() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state is only logged here; the click handling runs from the overridden agreement
        // callbacks below.
        val agreementState = agreementSettings.isEnabled()
        Logger.i("GameJumpActivity onResume agreement state=$agreementState")
    }

    override fun getLaunchBundle(): Bundle {
        // Both tracking objects get the same request id and the same cellType, so the map and
        // event data describe one launch.
        return IntentDataExtractor.buildTrackBundle(intent) { bundle ->
            val requestId = HosGlobal.getRequestId()
            val jumpInfoFromIntent = intent?.getParcelableExtra<JumpInfo>("gameAppCardInfo")
            val clickFrom = intent?.extras?.getString("click_from_key")
            L.d("GameJumpActivity->getDefaultTrackBundle->clickFrom:%s", clickFrom)
            // The click source picks the cell type, for example "click_from_more" gives "2" and
            // "game_jump_from_try" gives "8". Any other value, including a missing extra, gives
            // "4".
            val cellType = when {
                clickFrom == "click_from_more" -> "2"
                clickFrom == "game_jump_from_try" -> "8"
                else -> "4"
            }
            // Without a JumpInfo extra, a plain HaMapData is built from the request id and the
            // fixed card id also used in fillCardTrackParams. The cellType is then overwritten on
            // whichever object was built.
            val mapData = (jumpInfoFromIntent?.buildMapData(requestId) ?: HaMapData(requestId, "103915")).apply {
                this.cellType = cellType
            }
            IntentDataExtractor.putHaMapData(bundle, mapData)
            val trackEventData =
                (jumpInfoFromIntent?.buildEventData(requestId) ?: HosEventData(requestId, "103915")).apply {
                    this.cellType = cellType
                }
            IntentDataExtractor.putHosEventData(bundle, trackEventData)
        }
    }

    /**
     * The map starts with track_id so that something is reported even when dispatch returns early
     * or throws. For example, a malformed dataInfo makes JSONObject throw inside handleCardClick;
     * the exception is logged and the partly filled map is still sent from the finally block.
     */
    override fun onAgreedWithoutPopup() {
        val jsonTrackMap = LinkedHashMap<String, String>()
        jsonTrackMap["track_id"] = getIntentSource()
        try {
            dispatchClickFrom(intent, jsonTrackMap)
        } catch (e: Exception) {
            Logger.e("GameJumpActivity intent get data error: $e")
        } finally {
            // Source type 2 can only be seen here after handleCardClick has stored jumpInfo. Every
            // other case, including null jumpInfo, goes to reportEvent with the fixed event id.
            if (jumpInfo?.sourceType == 2) {
                TrackerHelper.postCellEventMap(jsonTrackMap)
            } else {
                linkJumper.reportEvent(true, 0, "882700100", jsonTrackMap)
            }
        }
    }

    override fun onNotAgreed() {
        // No tracking map is built or reported on this path.
        startAgreementPage()
    }

    override fun onBeforePopup() {
        // Reports a fixed map with jump_res "3" that does not depend on the intent contents.
        val jsonTrackMap = LinkedHashMap<String, String>()
        jsonTrackMap["card_id"] = "103915"
        jsonTrackMap["card_name"] = "小游戏"
        jsonTrackMap["cell_type"] = "0"
        jsonTrackMap["jump_res"] = "3"
        linkJumper.reportEvent(true, 0, "882700100", jsonTrackMap)
    }

    /** 根据点击来源分发到不同子方法 */
    private fun dispatchClickFrom(intent: Intent?, map: LinkedHashMap<String, String>) {
        val clickFrom = intent?.extras?.getString("click_from_key")
        Logger.i("GameJumpActivity dispatch from=$clickFrom")
        // A null or unknown click source matches no branch, so the map reported later holds only
        // track_id.
        when (clickFrom) {
            "click_big_img", "click_start_immediately", "click_game_jump" -> {
                // Comparing with true treats a null child-mode answer as "not child mode". The
                // early return skips all card handling, yet the caller's finally still reports the
                // map.
                if (SwitchesUtils.isChildMode() == true) {
                    ToastUtils.showMessage(this, getString(R.string.protect_minors_toast))
                    return
                }
                // The click source is mapped twice: once to a data source used by reportAdMonitor,
                // and once passed as is to choose the link collector.
                handleCardClick(intent, map, dataSource(clickFrom), clickFrom)
            }
            "click_from_more" -> {
                handleFromMore(map)
            }
            "game_jump_from_try" -> {
                sendTryRefreshBroadcast(map)
            }
        }
    }

    /** 点击来源映射数据来源 */
    private fun dataSource(clickFrom: String?): String =
        when (clickFrom) {
            "click_start_immediately" -> "1"
            "click_big_img" -> "3"
            else -> "0"
        }

    /** 从 Intent 取出 JumpInfo，收集链接并跳转，最后填充埋点与广告监测 */
    private fun handleCardClick(
        intent: Intent?,
        jsonTrackMap: LinkedHashMap<String, String>,
        dataSource: String,
        clickFrom: String?,
    ) {
        // Stored in the field, not a local, because onAgreedWithoutPopup reads its sourceType
        // after dispatch returns.
        jumpInfo = intent?.getParcelableExtra("gameAppCardInfo")
        val linkList = mutableListOf<ICommonLink>()
        val sourceType: Int? = jumpInfo?.sourceType
        Logger.e("GameJumpActivity clickCardElementAndEvent sourceType: $sourceType")
        var resourceSource: String? = null
        var gameCardBean: GameCardBean?
        var resourceOperation: OperationResource?
        val configJson: String? = jumpInfo?.dataInfo
        // Without both a JumpInfo and its dataInfo, the bean and the operation resource stay null.
        // The collectors below then either return false or add no links.
        if (jumpInfo != null && configJson != null) {
            // Only source types 1 and 2 get an OperationResource. For others it is null, so the
            // ability checks below yield null, and recordSpecialEvent and reportAdMonitor skip
            // their work.
            if (sourceType == 1 || sourceType == 2) {
                val jsonObject = JSONObject(configJson)
                // A missing "monitorInfo" or "trackList" gives an empty track list.
                val trackListJSONArray =
                    jsonObject.optJSONObject("monitorInfo")?.optJSONArray("trackList") ?: JSONArray()
                // Every track entry is visited. getString throws JSONException when an entry lacks
                // "eventType" or "trackUrl", and the exception ends the whole card handling.
                for (j in 0 until trackListJSONArray.length()) {
                    val trackJSONObject = trackListJSONArray.getJSONObject(j)
                    if (trackJSONObject.getString("eventType") == "clicks") {
                        // 将事件监测链接中的 __POS__ 替换为位置值（位置 +1）
                        val trackUrl = trackJSONObject.getString("trackUrl")
                        // Example: position 4 replaces every "__POS__" in a click track URL with
                        // "5".
                        val positionStr = (jumpInfo?.position?.plus(1)).toString()
                        val newTrackUrl = trackUrl.replace("__POS__", positionStr)
                        trackJSONObject.put("trackUrl", newTrackUrl)
                    }
                }
                // The rewritten JSON is what the OperationResource is built from.
                val newConfigJson = jsonObject.toString()
                resourceOperation = HosGlobal.createOperationResource(newConfigJson)
                // Kept so fillCardTrackParams can write it as sdk_source_type; it stays null when
                // no resource was built.
                resourceSource = resourceOperation?.baseInfo?.resourceSource
            } else {
                resourceOperation = null
            }
            // The bean is parsed from configJson as received, not from the rewritten JSON.
            val data = GameCardBean.toJson(configJson)?.second
            gameCardBean = data
        } else {
            gameCardBean = null
            resourceOperation = null
        }
        // true means "jump using linkList". false means the SDK or a direct launch already handled
        // the click, or there was no link info.
        val linkProcessed: Boolean? = when (clickFrom) {
            "click_big_img" -> {
                // The click-count broadcast is sent before links are collected, with an empty id
                // when there is no operation resource.
                val gameCardInfo = resourceOperation?.baseInfo?.cloudUniqueId
                sendClickCountBroadcast(gameCardInfo)
                collectDownloadOrRecallLinks(jsonTrackMap, resourceOperation, gameCardBean, linkList)
            }
            "click_start_immediately" -> {
                collectInstallLinks(jsonTrackMap, resourceOperation, gameCardBean, linkList)
            }
            "click_game_jump" -> {
                when (sourceType) {
                    1 -> collectDownloadOrRecallLinks(
                        jsonTrackMap,
                        resourceOperation,
                        gameCardBean,
                        linkList,
                    )
                    // sourceType 2 can only come from a non-null jumpInfo, so let always runs here
                    // and returns launchNativeGame's result.
                    2 -> jumpInfo?.let { launchNativeGame(it, linkList) }
                    else -> collectCommonLinks(jsonTrackMap, gameCardBean, linkList)
                }
            }
            else -> true
        }
        // When no jump happens, jump_res, link_type and the landing fields stay absent and
        // frequency is not updated. Position and card fields below are filled in either case.
        if (linkProcessed == true) {
            // Called even with an empty linkList, for example when the card had link info but no
            // common links.
            val result = linkJumper.jumpLinks(this, linkList)
            // A null link type turns into the text "null", which recordSpecialEvent maps to an
            // empty dpType.
            recordSpecialEvent(resourceOperation, result.data?.linkType.toString(), result.code)
            showJumpFailureToast(result)
            jsonTrackMap["jump_res"] = result.code.toString()
            // Written before fillLandingParams, which reads link_type back from the map.
            jsonTrackMap["link_type"] = result.data?.linkType?.toString() ?: "0"
            fillLandingParams(jsonTrackMap, result)
            if (clickFrom == "click_game_jump") {
                // Only direct game-jump clicks record the game as recently played, and the raw
                // dataInfo JSON is what gets stored.
                recordInServiceCenter(jumpInfo?.dataInfo, gameCardBean, result, sourceType)
            }
            // Uses the bean's frequency-control list, which is null when no bean was parsed.
            FreqCtrlChecker.updateFrequency(
                "1",
                gameCardBean?.launchInfo?.frequencyCtrlInfoList,
            )
        }
        // 填充位置参数
        fillPositionParams(jumpInfo, jsonTrackMap)
        // 埋点
        fillCardTrackParams(jsonTrackMap, gameCardBean, sourceType, resourceSource)
        // 广告监测上报
        val positionStr = (jumpInfo?.position?.plus(1)).toString()
        // Sent whether or not a jump happened; it does nothing when no OperationResource exists.
        reportAdMonitor(resourceOperation, dataSource, positionStr)
    }

    /** 来自"更多"下拉菜单的点击 */
    private fun handleFromMore(jsonTrackMap: LinkedHashMap<String, String>) {
        // The conditions are evaluated in order, so verifyLinks only runs when the remote link
        // info, its list and the title are all present.
        val needJumpAppStore = (
            GameConst.RemoteViewType.linkInfo?.linkList.isNullOrEmpty() ||
                GameConst.RemoteViewType.title.isNullOrEmpty() ||
                GameConst.RemoteViewType.linkInfo == null ||
                verifyLinks(application, GameConst.RemoteViewType.linkInfo).isSuccess.not()
            )
        // Despite the variable name, this branch opens or recalls the service-center package, not
        // an app store.
        if (needJumpAppStore) {
            recallOrJumpToServiceCenter(jsonTrackMap)
        } else {
            jumpFromRemoteMore(jsonTrackMap)
        }
    }

    /** 通知卡片更新数据库中该游戏的点击次数。 */
    private fun sendClickCountBroadcast(gameCardInfo: String?) {
        // An explicit intent to the widget provider, tagged so the provider treats it as a
        // click-count database update rather than a normal widget refresh.
        val updateToDatabaseIntent = Intent(this, GameAppWidgetProvider::class.java)
        updateToDatabaseIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateToDatabaseIntent.putExtra(
            "recommendAppWidgetUpdateOther",
            "customize",
        )
        updateToDatabaseIntent.putExtra(
            "appRefreshType",
            "update_database_click_count",
        )
        updateToDatabaseIntent.putExtra(
            "game_uniqueId_key",
            gameCardInfo ?: "",
        )
        sendBroadcast(updateToDatabaseIntent)
    }

    /**
     * 收集下载 / 召回类链接。
     *
     * 能力检测结果为 200 时直接打开下载/召回页面，不追加链接，返回 false；
     * 否则将卡片中的通用链接追加到 [linkList]，卡片无链接信息时返回 false。
     *
     * @return true 表示调用方需继续按 [linkList] 跳转
     */
    private fun collectDownloadOrRecallLinks(
        jsonTrackMap: LinkedHashMap<String, String>,
        resourceOperation: OperationResource?,
        gameCardBean: GameCardBean?,
        linkList: MutableList<ICommonLink>,
    ): Boolean {
        // Set before the ability check, so it is reported even when this method returns false.
        jsonTrackMap["cell_type"] = "5"
        // Any result other than 200, including null when there is no operation resource, takes the
        // link path.
        when (resourceOperation?.checkAppDownOrRecallAbility()) {
            200 -> {
                // The callback result is ignored, so this path never writes jump_res into the map.
                resourceOperation?.openAppDownOrRecallPage(object : IDownOrRecallCallback {
                    override fun onResult(code: Int?, msg: String?, extra: String?) {
                        // 结果不做处理
                    }
                })
                return false
            }
            else -> {
                // No link info returns false. Link info with an empty or null list returns true
                // with nothing added, and jumpLinks still runs.
                val linkInfo = gameCardBean?.linkInfo ?: return false
                linkInfo.linkList?.forEach { linkBean ->
                    linkBean?.commonLink?.let { linkList.add(it.commonLink) }
                }
                return true
            }
        }
    }

    /**
     * 收集安装类链接。
     *
     * 能力检测结果为 200 时直接安装应用，不追加链接，返回 false；
     * 否则将卡片中的通用链接追加到 [linkList]，卡片无链接信息时返回 false。
     *
     * @return true 表示调用方需继续按 [linkList] 跳转
     */
    private fun collectInstallLinks(
        jsonTrackMap: LinkedHashMap<String, String>,
        resourceOperation: OperationResource?,
        gameCardBean: GameCardBean?,
        linkList: MutableList<ICommonLink>,
    ): Boolean {
        // Same flow as collectDownloadOrRecallLinks, but it records cell type "9" and installs
        // directly when the ability check returns 200.
        jsonTrackMap["cell_type"] = "9"

        when (resourceOperation?.checkAppDownOrRecallAbility()) {
            200 -> {
                resourceOperation?.installAppDirectly(object : IDownOrRecallCallback {
                    override fun onResult(code: Int?, msg: String?, extra: String?) {
                        // 结果不做处理
                    }
                })
                return false
            }
            else -> {
                // Same rule as the download path: missing link info returns false, while present
                // but empty link info returns true.
                val linkInfo = gameCardBean?.linkInfo ?: return false
                linkInfo.linkList?.forEach { linkBean ->
                    linkBean?.commonLink?.let { linkList.add(it.commonLink) }
                }
                return true
            }
        }
    }

    /**
     * 收集普通业务链接，将卡片中的通用链接追加到 [linkList]。
     *
     * @return 始终返回 true
     */
    private fun collectCommonLinks(
        jsonTrackMap: LinkedHashMap<String, String>,
        gameCardBean: GameCardBean?,
        linkList: MutableList<ICommonLink>,
    ): Boolean {
        // A null bean adds nothing but still returns true, so the caller calls jumpLinks with an
        // empty list.
        jsonTrackMap["cell_type"] = "4"

        gameCardBean?.linkInfo?.linkList?.forEach { linkBean ->
            linkBean?.commonLink?.let { linkList.add(it.commonLink) }
        }
        return true
    }

    /**
     * 原生游戏链接：为深链拼接渠道与扩展参数；游戏已安装时直接拉起并返回 false，
     * 否则将通用链接追加到 [linkList] 并返回 true。
     */
    private fun launchNativeGame(jumpInfo: JumpInfo, linkList: MutableList<ICommonLink>): Boolean {
        // linkListString is parsed as a list of GameLinkBeanInfo, and a null parse result becomes
        // an empty list.
        val type = Types.newParameterizedType(MutableList::class.java, GameLinkBeanInfo::class.java)
        val linkBeans: List<GameLinkBeanInfo> =
            MoshiUtils.fromJson<List<GameLinkBeanInfo>>(jumpInfo.linkListString, type) ?: ArrayList()
        var gamePkgName: String? = null
        // Only native entries (linkType 2) are rewritten. When there are several, gamePkgName ends
        // up from the last one.
        for (linkBean in linkBeans) {
            if (linkBean.linkType != 2) {
                continue
            }
            gamePkgName = linkBean.nativeParam?.gamePkgName
            val deepLink = linkBean.nativeParam?.gameDeepLink
            val positionStr = (jumpInfo.position?.plus(1)).toString()
            // Example: position 2 turns "__POS__" in channelInfo into "3", and the result is then
            // URL-encoded before it is appended to the deep link.
            val channelInfo = urlEncode(jumpInfo.channelInfo.replace("__POS__", positionStr))
            val newDeepLink = "$deepLink&channelInfo=$channelInfo&extraJson=${urlEncode(jumpInfo.extraJson)}"
            // The extended deep link is written back into the parsed bean's nativeParam.
            linkBean.nativeParam?.gameDeepLink = newDeepLink
        }
        // The game joins the exposed ids before the install check, so whichever path follows, its
        // exposure is not reported again in this exposure cycle.
        ExposeController.getExposedIds().add(jumpInfo.relativeId)
        // An installed game returns false even when no launch intent is found, so no jump runs and
        // no failure toast is shown.
        if (AppUtils.isExistOfPackage(gamePkgName)) {
            val packageManager = getGlobalContext()?.packageManager
            if (gamePkgName != null) {
                val launchIntent = packageManager?.getLaunchIntentForPackage(gamePkgName)
                if (launchIntent != null) {
                    getGlobalContext()?.let { startActivitySafely(it, launchIntent) }
                } else {
                    Logger.e("GameJumpActivity launchIntent == null")
                }
            }
            return false
        }
        // Every entry's common link is added, native or not, in list order.
        linkBeans.forEach { linkBean ->
            linkBean.commonLink?.let { linkList.add(it.commonLink) }
        }
        return true
    }

    /** 填充落地页与通道参数。 */
    private fun fillLandingParams(jsonTrackMap: LinkedHashMap<String, String>, result: JumpLinkResult) {
        // Reads back the value handleCardClick just wrote. A failed jump or type "0" leaves
        // landing_page, media_pkg and dist_pkg unset.
        val linkType = NumberUtils.toIntSafely(jsonTrackMap["link_type"])
        if (result.isSuccess && linkType != NumberUtils.toIntSafely("0")) {
            // Example: link type 3 gives landing_page "2"; types outside 1 to 4 set no landing
            // page but still set the package fields.
            when (linkType) {
                1 -> jsonTrackMap["landing_page"] = "4"
                2 -> jsonTrackMap["landing_page"] = "1"
                3 -> jsonTrackMap["landing_page"] = "2"
                4 -> jsonTrackMap["landing_page"] = "3"
                else -> {}
            }
            jsonTrackMap["media_pkg"] = packageName
            jsonTrackMap["dist_pkg"] = result.distPkgName ?: ""
        }
    }

    /** 填充点击位置与组件标识。 */
    private fun fillPositionParams(jumpInfo: JumpInfo?, jsonTrackMap: LinkedHashMap<String, String>) {
        // Name and service id are written only when trackInfo exists, and an absent name or id
        // becomes an empty string.
        val trackInfo = jumpInfo?.trackInfo
        if (trackInfo != null) {
            jsonTrackMap["cell_name"] = trackInfo.trackName ?: ""
            jsonTrackMap["cell_serviceId"] = trackInfo.trackId ?: ""
        }

        // position is written through toString, while cur_index and set_size fall back to empty
        // strings when missing.
        jsonTrackMap["position"] = jumpInfo?.position.toString()
        jsonTrackMap["cur_index"] = jumpInfo?.curIndex?.toString() ?: ""
        jsonTrackMap["set_size"] = jumpInfo?.setSize?.toString() ?: ""
    }

    /** 填充卡片算法、来源与点击监测埋点参数。 */
    private fun fillCardTrackParams(
        jsonTrackMap: LinkedHashMap<String, String>,
        gameCardBean: GameCardBean?,
        sourceType: Int?,
        sdkSourceType: String?,
    ) {
        // The same fixed card id and name are written in onBeforePopup, trackCardEvent and
        // fillServiceCenterTrack.
        jsonTrackMap["card_id"] = "103915"
        val algoInfo = gameCardBean?.businessInfo?.algoInfo
        jsonTrackMap["algoId"] = algoInfo?.algoId ?: ""
        jsonTrackMap["algoGroupId"] = algoInfo?.algoGroupId ?: ""
        jsonTrackMap["algoTraceId"] = algoInfo?.algoTraceId ?: ""
        jsonTrackMap["card_name"] = "小游戏"
        // A missing source type is written as the text "null".
        jsonTrackMap["source_type"] = sourceType.toString()
        // Every source type except 1, including null, gets a monitorInfo entry built from only the
        // "clicks" tracks; with no bean, MonitorInfo receives null.
        if (sourceType != 1) {
            val clickTracks = gameCardBean?.monitorInfo?.trackList?.filter { it.eventType == "clicks" }
            jsonTrackMap["monitorInfo"] = MonitorInfo(clickTracks).toJsonString()
        }
        if (sdkSourceType != null) {
            jsonTrackMap["sdk_source_type"] = sdkSourceType
        }
    }

    /**
     * 在服务中心记录最近玩过的游戏（仅点击卡片触发时）。
     *
     * 服务中心未安装或跳转失败时不记录；来源类型为 1 且卡片无图标信息时也不记录。
     */
    private fun recordInServiceCenter(
        gameCardInfo: String?,
        gameCardBean: GameCardBean?,
        jumpResult: JumpLinkResult,
        sourceType: Int?,
    ) {
        // The three checks run in order: the service-center package must be installed, the jump
        // must have succeeded, and source type 1 must have an icon.
        if (!AppUtils.isAppInstalled("com.hihonor.servicecenter")) {
            Logger.i("GameJumpActivity recodeInServiceCenter, is not Install ServiceCardCenter")

            return
        }

        if (!jumpResult.isSuccess) {
            Logger.i("GameJumpActivity recodeInServiceCenter failed")
            return
        }
        // Only source type 1 needs icon info; other types are recorded without it.
        if (sourceType == 1 && gameCardBean?.iconInfo == null) {
            return
        }
        // A null dataInfo records nothing, and insert failures are logged and swallowed.
        gameCardInfo?.let {
            val contentValues = ContentValues()
            contentValues.put("recent_games", it)
            try {
                contentResolver.insert(providerUri, contentValues)
            } catch (e: Exception) {
                Logger.e("GameJumpActivity recodeInServiceCenter e:$e")
            }
        }
    }

    /** 特殊事件回传 */
    private fun recordSpecialEvent(resourceOperation: OperationResource?, type: String?, resut: Int) {
        // Does nothing without an OperationResource. Any exception, including JSON errors, is
        // logged and not rethrown.
        try {
            var monitorExType = ""
            resourceOperation?.let {
                val actionDataObj = JSONObject()
                // Example: link type "2" or "3" gives dpType "0", and "4" gives "2".
                monitorExType = when (type) {
                    "1" -> "1"
                    "2", "3" -> "0"
                    "4" -> "2"
                    else -> ""
                }
                actionDataObj.put(
                    "dpType",
                    monitorExType,
                )
                actionDataObj.put(
                    "code",
                    resut.toString(),
                )
                val eventName = "CALL_DEEPLINK_RESULT"
                val eventState = resut.toString()
                val eventTime = System.currentTimeMillis().toString()
                val actionData = actionDataObj.toString()
                val event =
                    EventRequestBuilder()
                        .addReporter(
                            ApiReporter(
                                AppEnvironment.reportService(),
                                ExposureEvent2(hashMapOf(1 to Bundle().apply {
                                    putString("actionName", eventName)
                                    putString("actionState", eventState)
                                    putString("eventTime", eventTime)
                                    putString("actionData", actionData)
                                }), it),
                            ),
                        )

                AppEnvironment.apiService().sendEvent(event)
            }
        } catch (jsonExption: Exception) {
            Logger.e("GameJumpActivity recordSpecialEvent massage: " + jsonExption.message)
        }
    }

    /** 发送刷新卡片广播。 */
    private fun sendTryRefreshBroadcast(jsonTrackMap: LinkedHashMap<String, String>) {
        // Adds common fields to the caller's map, which is reported later by onAgreedWithoutPopup
        // or left for the caller.
        TrackerHelper.putCommonFields(jsonTrackMap)
        // Same explicit provider intent as sendClickCountBroadcast, but with a refresh type the
        // provider uses for an exception-view click.
        val updateIntent = Intent(this, GameAppWidgetProvider::class.java)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateIntent.putExtra(
            "recommendAppWidgetUpdateOther",
            "customize",
        )
        updateIntent.putExtra(
            "appRefreshType",
            "exceptionRemoteViewClick",
        )
        sendBroadcast(updateIntent)
    }

    /**
     * 广告监测上报。
     * 数据来源为 "1" 时附带应用包名与版本；数据来源为 "3" 时上报类型为 "0"。
     */
    private fun reportAdMonitor(
        resourceOperation: OperationResource?,
        dataSource: String,
        positionStr: String?,
    ) {
        try {
            // Runs only when an OperationResource exists, and exceptions are logged rather than
            // propagated.
            resourceOperation?.let {
                var eventType = dataSource
                val actionDataObj = JSONObject()
                // Example: "click_start_immediately" gives data source "1", so actionData carries
                // scene "1" plus the download package and version, or empty strings for them.
                if (dataSource == "1") {
                    actionDataObj.put(
                        "scene",
                        "1",
                    )
                    actionDataObj.put(
                        "appPackage",
                        it.downloadAppInfo?.appPackName ?: "",
                    )
                    actionDataObj.put(
                        "appVersion",
                        it.downloadAppInfo?.apkVersion ?: "",
                    )
                }
                // Data source "3" (big image) and "0" (game jump) both end up with type "0"; only
                // "1" keeps its own value.
                if (dataSource == "3") {
                    eventType = "0"
                }
                Logger.e("GameJumpActivity reportAdMonitor pos: ${positionStr.toString()}")
                val event =
                    EventRequestBuilder()
                        .addReporter(
                            ApiReporter(
                                AppEnvironment.reportService(),
                                ExposureEvent2(hashMapOf(0 to Bundle().apply {
                                    putString("actionData", actionDataObj.toString())
                                    putString("type", eventType)
                                }), it),
                            ),
                        )
                AppEnvironment.apiService().sendEvent(event)
            }
        } catch (jsonExption: Exception) {
            Logger.e("GameJumpActivity reportAdMonitor massage: " + jsonExption.message)
        }
    }

    /** 上报召回弹框相关的卡片事件 */
    private fun trackCardEvent(actionEvent: String, clickCode: String?) {
        // Each call builds a fresh map and reports it under a different event id from the click
        // report.
        val jsonTrackMap = LinkedHashMap<String, String>()
        jsonTrackMap["card_id"] = "103915"
        jsonTrackMap["card_name"] = "小游戏"
        jsonTrackMap["action_event"] = actionEvent
        jsonTrackMap["cell_type"] = "2"
        // Example: clickCode "7" gives extra [{"code":"7"}], a list of one JSON object in its
        // string form.
        if (clickCode != null) {
            val extraList = mutableListOf<JSONObject>()
            val extraItem = JSONObject()
            extraItem.put("code", clickCode)
            extraList.add(extraItem)
            val extra = extraList.toString()
            jsonTrackMap["extra"] = extra
        }
        linkJumper.reportEvent(true, 0, "882700115", jsonTrackMap)
    }

    companion object

    /**
     * The tracking fields are filled before the launch is attempted, so jump_res "0" stays in the
     * map even if both starts fail. The map itself is not reported here.
     */
    fun jumpToServiceCenter(jsonTrackMap: LinkedHashMap<String, String>) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("servicecardcenter://com.hihonor.servicecenter/main"))
            intent.putExtra("from_tag", "SmallGames")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentExEx.addHwFlags(intent, 32768)
            intent.setPackage("com.hihonor.servicecenter")
            // 记录埋点
            fillServiceCenterTrack(jsonTrackMap)
            // 进入/退出动画资源 id
            val startWithAnimation = startActivityWithAnimation(
                this,
                intent,
                34209800,
                34209808,
            )
            // Falls back to a plain start when the animated start reports that it did not launch.
            if (!startWithAnimation) {
                startActivitySafely(this, intent)
            }
        } catch (e: Exception) {
            Logger.e("GameJumpActivity jumpToServiceCenter exception: $e")
        }
    }

    /** 跳转服务中心的埋点字段：cell_type=2, landing_page=1 */
    private fun fillServiceCenterTrack(jsonTrackMap: LinkedHashMap<String, String>) {
        // Fixed values for this path; they overwrite any matching keys already in the map.
        jsonTrackMap["card_id"] = "103915"
        jsonTrackMap["card_name"] = "小游戏"
        jsonTrackMap["cell_type"] = "2"
        jsonTrackMap["jump_res"] = "0"
        jsonTrackMap["media_pkg"] = packageName
        jsonTrackMap["dist_pkg"] = "com.hihonor.servicecenter"
        jsonTrackMap["landing_page"] = "1"
    }

    /**
     * 服务中心已安装且支持游戏页时跳转服务中心，未安装时召回服务中心。
     */
    private fun recallOrJumpToServiceCenter(jsonTrackMap: LinkedHashMap<String, String>) {
        // There are three outcomes. Installed with a game tab jumps, not installed recalls, and
        // installed without a game tab does nothing, so the map keeps only track_id.
        if (AppUtils.isExistOfPackage("com.hihonor.servicecenter") && isSupportGameTab(application)) {
            jumpToServiceCenter(jsonTrackMap)
        } else if (!AppUtils.isExistOfPackage("com.hihonor.servicecenter")) {
            // When system recall is not ready, the call returns without recalling.
            if (!isSystemRecallReady()) {
                Logger.e(
                    "GameJumpActivity",
                    "recall service card center, system not ready",
                )
                return
            }
            getGlobalContext()?.let {
                // Each callback stage reports its own action_event. Example: onRecall with code 0
                // reports "3", and code 12 reports "4" with extra code "12". Dialog positions not
                // listed are ignored.
                it.recallServiceCardCenter(
                    object : RecallCallback {
                        override fun onAlertDialog() {
                            trackCardEvent("0", null)
                        }
                        override fun onDialogClick(position: String) {
                            when (position) {
                                "outside_recall" ->
                                    trackCardEvent("8", null)
                                "keycode_recall" ->
                                    trackCardEvent("7", null)
                                "dialog_cancel" ->
                                    trackCardEvent("1", null)
                                "dialog_recall" ->
                                    trackCardEvent("2", null)
                            }
                        }
                        override fun onRecall(code: Int, msg: String?) {
                            if (code == 0) {
                                trackCardEvent("3", null)
                            } else {
                                trackCardEvent("4", code.toString())
                            }
                        }
                        override fun onStartApp(code: Int, msg: String?) {
                            if (code == 0) {
                                trackCardEvent("5", null)
                            } else {
                                trackCardEvent("6", code.toString())
                            }
                        }
                    },
                    "meta_recall_scene_type_normal",
                    "dialog_activity",
                )
            }
        }
    }

    /**
     * Uses the same remote link info that handleFromMore already verified. Entries without a
     * common link are skipped.
     */
    private fun jumpFromRemoteMore(jsonTrackMap: LinkedHashMap<String, String>) {
        val linkList = mutableListOf<ICommonLink>()
        val linkInfo: GameLinkInfo? = GameConst.RemoteViewType.linkInfo
        linkInfo?.linkList?.forEach {
            it.commonLink?.let { commonLink ->
                linkList.add(commonLink.commonLink)
            }
        }
        // The result is not written into the tracking map on this path.
        val result = linkJumper.jumpLinks(
            this,
            linkList,
        )
        Logger.i("GameJumpActivity", "gameClickFromRemoteMore, code: ${result.code}")
        // 不开启卡片异常曝光
        if (!WidgetExposureChecker.isWidgetExposureEnabled()) {
            if (!result.isSuccess) {
                sendTryRefreshBroadcast(jsonTrackMap)
            }
        }
        // The failure toast is shown whatever the widget exposure setting is.
        showJumpFailureToast(result)
    }

    fun showJumpFailureToast(result: JumpLinkResult) {
        Logger.i("GameJumpActivity doStartServicesPage result= ${result.code}")
        // Success shows nothing. A failure without link data, or with a link type that has no app
        // name, shows the generic tip.
        if (!result.isSuccess) {
            val linkData = result.data
            val appName = linkData?.getLinkAppName()
            if (null == appName) {
                ToastUtils.showMessage(this, getString(R.string.search_toast_tips))
            } else {
                ToastUtils.showMessage(
                    this,
                    getString(R.string.app_toast_install_app, appName),
                )
            }
        }
    }

    /** 获取 H5/原生/快应用链接的 appName，其它类型返回 null。 */
    fun ICommonLink.getLinkAppName(): String? {
        // Only H5, native and quick-app links carry an app name; any other link type yields null.
        return when (this) {
            is IH5Link -> this.appName
            is INativeLink -> this.appName
            is IQuickAppLink -> this.appName
            else -> null
        }
    }

    /**
     * Null entries and entries without a common link are dropped before checking.
     */
    fun verifyLinks(context: Context, linkBean: GameLinkInfo?): VerifyLinkResult {
        linkBean?.linkList?.let { linkBeans ->
            val links = linkBeans.map { it?.commonLink }
            val linkList = mutableListOf<BaseParams>()
            links.forEach {
                it?.let {
                    linkList.add(it)
                }
            }
            // A null answer from checkLinks falls through to the fixed-code result below, as does
            // missing link info.
            AppEnvironment.apiService().checkLinks(context, linkList)?.let { return it }
        }
        return VerifyLinkResult(20022)
    }

    /** URL 编码，失败时返回 null */
    fun urlEncode(url: String?): String? {
        // URLEncoder uses form encoding, so spaces become "+". A null input makes encode throw,
        // and the catch turns that into a null return.
        try {
            return URLEncoder.encode(url, "UTF-8")
        } catch (e: Exception) {
            return null
        }
    }
}
