/*
 * Drives a game home-screen widget. It loads card data from GameDataModule, builds RemoteViews
 * through createRemoteViews and pushes them to AppWidgetManager, and times how long the small and
 * big card lists in a two-child flipper are exposed. Refreshes go through applyDataMap, which runs
 * at most one refresh coroutine at a time, guarded by refreshJob, and falls back to loadCard when
 * an update reports that default data is needed. Show, hide and frame-switch callbacks update
 * stateTag, flipperIndex and displayState, which startExpose and refreshExposeState read to choose
 * the list to time. Exposure events arriving through handle add up per-ad durations and reorder
 * ads once a threshold is reached.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.R
import com.hihonor.smartservice.base.data.network.model.bean.CardExposeInfo
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.GameSourceData
import com.hihonor.smartservice.biz.game.data.bean.UpdateAppWidgetsParam
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.Pair

class GameWidgetViewModel(
    private val dataModule: GameDataModule,
    private val context: Context,
) : WidgetRefresher, Callback {
    /**
     * The small list from the last createRemoteViews callback; it is started or stopped as the
     * exposed list whenever the big list is empty or flipper child 1 is shown.
     */
    private var smallDataList: List<IGameSourceData<*>>? = null
    /**
     * The big list from the last callback; null or empty means only the small card exists, which
     * startExpose and reportFreqEvent test first.
     */
    private var bigDataList: List<IGameSourceData<*>>? = null
    /**
     * Milliseconds the small card has been visible since the last onShow reset; startExpose and
     * reportFreqEvent add to it.
     */
    private var smallExposeDuration: Long = 0L
    /**
     * The small list whose timing is running; when it is non-empty, onHide reports frequency
     * events for it and startExpose banks the elapsed time.
     */
    private var pendingExposeList: List<IGameSourceData<*>>? = null
    private var remoteViews: RemoteViews? = null
    private var refreshJob: Job? = null
    /**
     * The flipper child currently displayed, either 0 or 1; when both lists exist, 1 is treated as
     * the small card.
     */
    private var flipperIndex = 0
    private var exposeStartTime = System.currentTimeMillis()
    /**
     * The last loaded data by section; "grid_game_data" holds the list that is searched for ads
     * and reordered.
     */
    private var dataMap: Map<String, List<IGameSourceData<*>>> = mutableMapOf()
    /**
     * Per ad uniqueId, the exposure milliseconds gathered while still below the ad threshold; it
     * is reset to 0 once the threshold is reached.
     */
    private val exposeTimeMap: HashMap<String, Long> by lazy {
        HashMap()
    }
    /**
     * "0" after onShow and "1" after onHide; it is Volatile so a write made on one thread is seen
     * by coroutines on dispatcher threads.
     */
    @Volatile
    private var stateTag: String = "1"
    /**
     * first is the flipper child the exposure logic believes is shown; second is whether both
     * lists were present.
     */
    private var displayState: Pair<Int, Boolean> = Pair(1, false)
    private val cardRepository: AgreementState by lazy {
        AppContainer.getPrivacyAgreement()
    }

    /**
     * On each privacy change it re-applies the cached dataMap to every widget id, passing
     * isBroadcast false when consent is withdrawn and true when it is given.
     */
    private val privacyObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            val appWidgetIds = getAppWidgetIds2(context = context)
            Logger.i("GameViewModel agreement is $it, appWidgetIds size=${appWidgetIds.size}")
            if (appWidgetIds.isNotEmpty()) {
                if (!it) {
                    Logger.i("GameViewModel", "privacyState false")
                    // Clearing refreshJob lets the next applyDataMap start a new job even while an
                    // older one is still running.
                    refreshJob = null
                    dataMap.let { it1 ->
                        applyDataMap(it1, false, null, appWidgetIds, "privacyObserver")
                    }
                } else {
                    dataMap.let { it1 -> applyDataMap(it1, true, null, appWidgetIds, "privacyObserver") }
                }
            }
        }
    }

    /**
     * Asks dataModule for fresh data using the current stateTag; a null result leaves dataMap and
     * the widgets unchanged, and the result of updateAppWidgets is ignored, so loadCard never
     * starts another load.
     */
    private suspend fun loadCard(tag: String?, appWidgetIds: IntArray, delayMs: Boolean) {
        val map = dataModule.loadCard(tag, stateTag)
        if (map == null) return
        dataMap = map.copy()
        updateAppWidgets(UpdateAppWidgetsParam(map, false, tag, appWidgetIds, delayMs, TAG_LOAD_CARD))
    }

    /*** 更新并刷新桌面卡片 ***/
    private suspend fun updateAppWidgets(
        param: UpdateAppWidgetsParam,
    ): Boolean {
        // Returns the flag from createRemoteViews, which createUpdateWidgetJob treats as "needs
        // default data"; any exception also returns true, so the caller falls back to loadCard.
        return try {
            val mapCopy = param.dataMap.copy()
            Logger.i("GameViewModel updateAppWidgets tag=${param.tag} dataMap=${mapCopy.size} ${param.needDefault}")
            param.allWidgetIds.verify()
            val appCheck = appCheck(
                param.reqSource, cardRepository, param.needDefault, param.isCache, mapCopy
            )
            Logger.i("GameViewModel", "updateAppWidget app check status= %s", appCheck)
            // createRemoteViews hands back views and lists; null views keep the cached views and
            // lists, otherwise they are cached and flipperIndex is reset to child 0 before
            // refreshExposeState compares it with displayState.
            val block: (RemoteViews?, List<IGameSourceData<*>>?, List<IGameSourceData<*>>?) -> Unit = { it0, it1, it2 ->
                if (it0 == null) {
                    Logger.i("create_show_view_tag updateAppWidget appCheck have data")
                } else {
                    remoteViews = it0
                    smallDataList = it1
                    bigDataList = it2
                    flipperIndex = 0
                    if (WidgetExposureChecker.isWidgetExposureEnabled()) {
                        refreshExposeState(param.allWidgetIds, it2, it1)
                    }
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // refreshExposeState may already have called setDisplayedChild on these views,
                    // so that switch is part of this push to every id.
                    appWidgetManager.updateAppWidget(param.allWidgetIds, it0)
                }
            }
            createRemoteViews(context, mapCopy, appCheck, param.allWidgetIds, dataModule, block)
        } catch (e: Exception) {
            Logger.e("GameViewModel updateAppWidgets Exception " + e.message)
            true
        }
    }

    //更新卡片任务
    private fun createUpdateWidgetJob(
        map: Map<String, List<IGameSourceData<*>>>,
        isBroadcast: Boolean,
        reqSource: String?,
        refreshIds: IntArray,
        tag: String?
    ) {
        // launch returns at once, so refreshJob is set before applyDataMap adds its completion
        // handler.
        refreshJob = CoroutineScope(DispatcherProvider.dispatcher()).launch {
            val needDefault = updateAppWidgets(UpdateAppWidgetsParam(map, isBroadcast, reqSource, refreshIds, true, tag))
            if (needDefault) {
                //如果更新卡片返回，数据有问题，则需要重新加载数据（默认数据和缓存数据）
                loadCard(reqSource, refreshIds, false)
            }
        }
    }

    /*** 主要是判断job是否null 然后更新卡片 ***/
    private fun applyDataMap(
        map: Map<String, List<IGameSourceData<*>>>,
        isBroadcast: Boolean,
        reqSource: String?,
        refreshIds: IntArray,
        tag: String?
    ) {
        // Calls made while a job runs are dropped, not queued, so the newest dataMap may only
        // appear at the next refresh.
        if (refreshJob != null) return
        createUpdateWidgetJob(map, isBroadcast, reqSource, refreshIds, tag)
        // The handler also runs on cancellation or failure, so the guard is always released.
        refreshJob?.invokeOnCompletion {
            refreshJob = null
        }
    }

    /**
     * content is an ad uniqueId. Example with threshold 1000: stored 700 plus 400 gives 1100, so
     * the entry resets to 0 and ads are reordered; a duration of 200 stores 900 and returns.
     */
    fun onCardExposed(content: String?, duration: Long) {
        content ?: return
        val servCardIds = getAppWidgetIds2(context = context)
        if (servCardIds.isEmpty()) {
            Logger.i("GameViewModel cardWakesByExposed none game widget card")
            return
        }
        servCardIds.forEach {
            // Reports one exposure for each game widget id on every call.
            TrackerHelper.reportWidgetExposure(it.toString(), "1")
        }
        //首先获取广告配置
        val exposeAdThreshold =
            dataModule.cardRepo.lastResult?.adConfigList()?.firstItem()?.exposeAdThreshold
                ?: 1000L
        //累计服务卡热区曝光时长和广告曝光间隔时间
        var realDuration = duration
        val lastDuration = exposeTimeMap[content]
        val sumDuration = if (lastDuration != null) {
            duration + lastDuration
        } else {
            realDuration
        }
        //遍历数据，并记录单位时间内服务卡曝光的总时长
        val dataList = dataMap["grid_game_data"]
        // Only an AdSourceData with a matching uniqueId updates exposeTimeMap; with no match, the
        // duration alone is still checked against the threshold below.
        val targetItem = dataList?.find {
            (it as? AdSourceData)?.data?.baseInfo?.uniqueId == content
        }
        targetItem?.let {
            it.exposeTotalTime = sumDuration
            if (sumDuration < exposeAdThreshold) {
                exposeTimeMap[content] = sumDuration
            } else {
                exposeTimeMap[content] = 0L
            }
        }
        TrackerHelper.reportStopReason("1", "0")
        //判断超过单位时间，替换广告
        if (sumDuration < exposeAdThreshold) return
        if (dataList != null) {
            // switchAd works on the copy, and dataMap is replaced with a new map once it finishes.
            val dataListCopy = dataList.copy()
            dataListCopy.switchAd(servCardIds)
        }
    }

    /**
     * Ads are items with sourceType() 1. Ads within the first four items are dropped, and the
     * remaining ads are lifted out and re-placed by insertAdSourcesByIndex. Example:
     * [A1,G1,G2,G3,A2,G4] loses A1, becomes [G1,G2,G3,G4], then A2 is inserted.
     */
    private fun MutableList<IGameSourceData<*>>.switchAd(
        servCardIds: IntArray,
    ) {
        // subList is a view of this list, but filter takes a snapshot before removeAll changes the
        // list.
        val preFourDatas = this.subList(0, 4)
        //判断是否前四条有广告
        val fourTargetDatas = preFourDatas.filter {
            it.sourceType() == 1
        }
        //移除广告
        this.removeAll(fourTargetDatas)
        //获取所有广告并移除
        val adSourceList: List<IGameSourceData<*>> = mutableListOf<IGameSourceData<*>>().also {
            it.addAll(this.filter { data -> data.sourceType() == 1 })
        }
        if (adSourceList.isNotEmpty()) {
            //将这些广告插入到指定位置
            this.removeAll(adSourceList)
            insertAdSourcesByIndex(this, adSourceList)
        }
        //更新数据
        val mapCopy = dataMap.copy().apply {
            this["grid_game_data"] = this@switchAd
        }
        dataMap = mapCopy
        // isBroadcast is false here, and the call is dropped if a refresh job is already running.
        applyDataMap(mapCopy, false, null, servCardIds, "switchAd")
    }

    /**
     * Each branch starts exposure checks for the list on screen, and resets the small-card timer
     * whenever the small card becomes visible.
     */
    private fun startExpose(appWidgetIds: IntArray, tag: String?) {
        when {
            //没有大卡片，开始计时小卡片
            bigDataList.isNullOrEmpty() -> {
                exposeStartTime = System.currentTimeMillis()
                pendingExposeList = smallDataList
                ExposeController.checkCardExpose(dataModule.useCase, smallDataList, appWidgetIds, flipperIndex, "$tag smallList")
            }
            //大小卡片都有，当前显示小卡片
            flipperIndex == 1 -> {
                exposeStartTime = System.currentTimeMillis()
                pendingExposeList = smallDataList
                ExposeController.checkCardExpose(dataModule.useCase, smallDataList, appWidgetIds, flipperIndex, "$tag smallList")
            }
            //大小卡片都有，当前显示大卡片
            else -> {
                //保存之前小卡片展示时长
                if(!pendingExposeList.isNullOrEmpty()) {
                    // Switching to the big card banks the small card's elapsed time, but only if a
                    // small list was pending.
                    val exposeDuration = System.currentTimeMillis() - exposeStartTime
                    smallExposeDuration += exposeDuration
                    Logger.i("game_freq_ctr_log_tag startExpose smallExposeDuration: $smallExposeDuration")
                }
                ExposeController.checkCardExpose(dataModule.useCase, bigDataList, appWidgetIds, flipperIndex, "$tag bigList")
            }
        }
    }

    private fun refreshExposeState(
        appWidgetIds: IntArray, bigDataList: List<IGameSourceData<*>>?, smallDataList: List<IGameSourceData<*>>?
    ) {
        // While shown, exposure is restarted for the new lists; while hidden, only displayState is
        // synced.
        val isShowing = stateTag == "0"
        //小挂件手动刷新，避免多余更新flipChild
        if (isShowing) {
            when {
                //大小卡片都没有
                smallDataList.isNullOrEmpty() && bigDataList.isNullOrEmpty() -> {
                    // A null list ends the exposure currently in progress.
                    ExposeController.checkCardExpose(dataModule.useCase, null, appWidgetIds, displayState.first, "onShow smallList is null,endExpose")
                }
                //大卡片为空，小卡片不为空
                bigDataList.isNullOrEmpty() -> {
                    // 1 is passed for the single-list case and 2 when both lists exist.
                    ExposeController.setSetSize(1)
                    val ids = IdFilter.filterIds(appWidgetIds)
                    ExposeController.checkCardExpose(dataModule.useCase, smallDataList, ids, 0, "updateAppWidgets smallList,startExpose")
                    exposeStartTime = System.currentTimeMillis()
                    pendingExposeList = smallDataList
                    displayState = Pair(1, false)
                }
                //大小卡片都有
                else -> {
                    // flipperIndex was just reset to 0, so if child 1 was shown the views switch
                    // back before they are pushed.
                    if (flipperIndex != displayState.first) {
                        remoteViews?.setDisplayedChild(R.id.v_game_flipper, flipperIndex)
                    }
                    displayState = Pair(0, true)
                    ExposeController.setSetSize(2)
                    val ids = IdFilter.filterIds(appWidgetIds)
                    ExposeController.checkCardExpose(dataModule.useCase, bigDataList, ids, 0, "updateAppWidgets bigDataList,startExpose")
                }
            }
        } else {
            if (bigDataList.isNullOrEmpty()) {
                //大卡片为空，小卡片不为空
                displayState = Pair(1, false)
            } else {
                //大小卡片都有
                if (flipperIndex != displayState.first) {
                    remoteViews?.setDisplayedChild(R.id.v_game_flipper, flipperIndex)
                }
                displayState = Pair(0, true)
            }
        }
    }

    override fun handle(wids: Int, data: String) {
        // Exposure events are processed only once the privacy agreement is accepted; parse
        // failures are logged and dropped.
        if (data != null && isAgreeAgreement(cardRepository)) {
            try {
                val content = MoshiUtils.fromJson(data, CardExposeInfo::class.java)
                if (content != null) {
                    // The duration arrives as a string and is treated as 0 when missing.
                    val duration = content.duration?.parseLong() ?: 0L
                    // notifyAdUniqueIds calls back with each ad uniqueId and its duration, which
                    // go to onCardExposed.
                    notifyAdUniqueIds(content.widgetContent, duration) { uniqueId, exposeDuration ->
                        onCardExposed(uniqueId, exposeDuration)
                    }
                } else {
                    Logger.i("GameViewModel onCallback NULL CardExposeInfo")
                }
            } catch (e: Exception) {
                Logger.e("GameViewModel To CardExposeInfo exception: $e")
            }
        } else {
            Logger.e("onCallback Not sign privacy or NULL")
        }
    }

    /*** 服务卡场景，通过 RemoteViews 的 setDisplayedChild 在两个子 view 之间循环切换 ***/
    @RequiresApi(Build.VERSION_CODES.S)
    override fun switchNextFrame() {
        val ids = getAppWidgetIds2(context)
        val v = remoteViews
        val t = flipperIndex
        if (v != null) {
            TrackerHelper.reportCellIndex("6", t)
            // flipperIndex toggles between 0 and 1, one for each of the flipper's two children.
            // The index reported to TrackerHelper is the one shown before the toggle.
            if (flipperIndex == 0) {
                flipperIndex += 1
            } else {
                flipperIndex = 0
            }
            displayState = Pair(flipperIndex, displayState.second)
            v.setDisplayedChild(R.id.v_game_flipper, flipperIndex)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(ids, v)
            val filterIds = IdFilter.filterIds(ids)
            // On the main thread, startExpose is moved to a dispatcher coroutine; on other threads
            // it runs inline.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                CoroutineScope(DispatcherProvider.dispatcher()).launch {
                    startExpose(filterIds, "switchNextFrame")
                }
            } else {
                startExpose(filterIds, "switchNextFrame")
            }
        } else {
            Logger.i("create_show_view_tag mRemoteViews is null $t")
            // With no cached views, it refreshes as if from onShow so that applyDataMap rebuilds
            // them.
            refreshWidget(reqSource = TAG_IS_FROM_ON_SHOW, allWidgetIds = ids)
        }
    }

    /*** 服务卡场景，当其从页面对用户可见状态变为对用户不可见状态时，会主动触发该方法回调 ***/
    override fun onHide(recommendWidgetIds: IntArray, allWidgetIds: IntArray) {
        stateTag = "1"
        // Ends exposure with a null list on the recommended ids only.
        ExposeController.checkCardExpose(dataModule.useCase, null, recommendWidgetIds, flipperIndex, "onHide endExpose")
        if (!pendingExposeList.isNullOrEmpty()) { // show->hide 流程 依然上报
            // pendingExposeList is not cleared here; onShow clears it.
            reportFreqEvent(pendingExposeList)
        }
    }

    override fun unregisterExpose() {
        // The key must match the one used in registerExpose.
        EventDispatcher.instance.get().unregister(EVENT_DO_EXPOSE, "\u5c0f\u6e38\u620f")
    }

    override fun unregisterPrivacyObserver() {
        try {
            // Removal works only because the same lazy observer instance was registered.
            LiveEventBus.get("privacyState", Boolean::class.java).removeObserver(privacyObserver)
        } catch (e: Exception) {
            Logger.e("GameViewModel unregisterShoppingLiveData,Throwable:$e")
        }
    }

    override fun refreshWidget(isBroadcast: Boolean, reqSource: String?, refreshIds: IntArray?, allWidgetIds: IntArray) {
        val lastDataList = dataMap["grid_game_data"]
        Logger.i("GameViewModel refreshWidget isBroadcast=$isBroadcast, reqSource=$reqSource, lastDataList size=${lastDataList?.size}")
        val isFromOnShow = reqSource == TAG_IS_FROM_ON_SHOW
        // Only onShow requests use refreshIds; for others onShow returns early, and every path
        // then re-applies the cached dataMap to all ids with isBroadcast true.
        val filterIds = if (isFromOnShow) {
            refreshIds
        } else {
            IdFilter.filterIds(allWidgetIds)
        }
        filterIds?.let {
            onShow(reqSource, it)
        }
        applyDataMap(dataMap, true, reqSource, allWidgetIds, "refreshWidget")
    }

    override fun registerExpose() {
        EventDispatcher.instance.get().register(EVENT_DO_EXPOSE, "\u5c0f\u6e38\u620f", this)
    }

    override fun registerPrivacyObserver() {
        try {
            // observeForever has no lifecycle owner, so the observer stays attached until
            // unregisterPrivacyObserver.
            LiveEventBus.get("privacyState", Boolean::class.java).observeForever(privacyObserver)
        } catch (e: Throwable) {
            Logger.e("GameViewModel registerGameData,Throwable:$e")
        }
    }

    /**
     * Resets the small-card totals for a new visible session before exposure timing restarts.
     */
    private fun onShow(reqSource: String?, filterIds: IntArray) {
        if (reqSource != TAG_IS_FROM_ON_SHOW) return
        smallExposeDuration = 0
        pendingExposeList = null
        stateTag = "0"
        CoroutineScope(DispatcherProvider.dispatcher()).launch {
            startExpose(filterIds, "onShow")
        }
    }

    /**
     * Adds the running time only while the small card is on screen. Example: started at 10000,
     * hidden at 13500, prior total 2000, giving 5500, which is checked for every pending item.
     */
    private fun reportFreqEvent(pendingExposeList: List<IGameSourceData<*>>?) {
        if (bigDataList.isNullOrEmpty()) { // 只会显示 小卡片
            val exposeDuration = System.currentTimeMillis() - exposeStartTime
            smallExposeDuration += exposeDuration
        } else if (flipperIndex == 1) { // 大小卡片 显示小卡片
            val exposeDuration = System.currentTimeMillis() - exposeStartTime
            smallExposeDuration += exposeDuration
        }
        Logger.i("game_freq_ctr_log_tag reportFreqEvent smallExposeDuration: $smallExposeDuration")
        pendingExposeList?.forEach {
            val frequencyCtrlInfoList =
                (it?.sourceData as? GameSourceData)?.data?.launchInfo?.frequencyCtrlInfoList
            FreqCtrlChecker.check("0", frequencyCtrlInfoList, smallExposeDuration.toString())
        }
    }

    override fun updateDatabaseClickCount(reportPkg: String) {
        // Saves the click state under "ad_game" for the package on a dispatcher coroutine, without
        // blocking the caller.
        CoroutineScope(DispatcherProvider.dispatcher()).launch {
            dataModule.useCase.saveCardState("ad_game", reportPkg)
        }
    }

    companion object {
        private const val TAG_LOAD_CARD = "loadCard"
        private const val TAG_IS_FROM_ON_SHOW = "isFromOnShow"
        private const val EVENT_DO_EXPOSE = "doExposeEvent"
    }

}
