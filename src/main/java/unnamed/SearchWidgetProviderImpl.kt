/*
 * Drives a home-screen search widget by answering system widget callbacks (show, hide, update,
 * custom broadcasts) and privacy-state events. It loads card data through SearchDataUseCase,
 * builds RemoteViews through SearchWidgetView and pushes them to AppWidgetManager, mostly inside
 * one IO coroutine scope. Several paths wrap a view refresh in two SearchOperateUseCase reports:
 * EXPOSE_END for the data that was on screen and EXPOSE_START for the new data. These paths share
 * the last loaded card data, a one-second throttle timestamp for onUpdate, and a flag that is set
 * while a privacy-triggered refresh runs. registerPrivacyObservers and unregisterPrivacyObservers
 * add and remove the privacy observer, and getInstance2 returns the single shared instance.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.smartservice.biz.search.domain.model.SearchCardData
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Every entry point below sends its view and exposure work through the same scope, fields and
 * SearchOperateUseCase.
 */
class SearchWidgetProviderImpl : WidgetProvider<SearchCardData> {
    private val widgetManager by lazy { SearchOperateUseCase(serviceCoreGlobalContext) }

    /**
     * Because of SupervisorJob, a failing launched job does not cancel the scope or its sibling
     * jobs.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    /**
     * Holds the card data that onUpdate or requestData loaded last. It starts as an empty
     * SearchCardData, and onUpdate's local-data path reports EXPOSE_END from it before reloading.
     */
    private var searchCardData: SearchCardData = SearchCardData()
    private val repository = SearchWidgetView(serviceCoreGlobalContext)
    /**
     * Is true only while the privacy observer's refresh is running, so that an onShow arriving
     * then skips its own request.
     */
    private var privacyAgreed = false
    /**
     * Starts at 0, so the first onUpdate always passes the one-second throttle.
     */
    private var lastUpdateTime = 0L

    /**
     * Must remove the same lazy observer instance that registerPrivacyObservers added. Any
     * exception is only logged.
     */
    fun unregisterPrivacyObservers() {
        SearchLogger.logVerbose("unregisterSearchPrivacyObservers, privacyObserver")
        try {
            LiveEventBus.get("privacyState", Boolean::class.java).removeObserver(privacyObserverLazy)
        } catch (e: Exception) {
            SearchLogger.logError("unregisterSearchPrivacyObservers, Throwable:$e")
        }
    }

    override fun updateAppWidgetView(
        context: Context,
        appWidgetIds: IntArray,
        view: RemoteViewResult,
        logstr: String
    ) {
        SearchLogger.logInfo("updateAppWidgetView")
        // Replaces the whole layout of every listed widget id with the given RemoteViews.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, view.remoteViews)
    }

    /**
     * A null argument makes it ask the system for all bound ids of SearchWidgetProvider. A
     * non-null array is returned as is, even when it is empty.
     */
    fun getWidgetIds(appWidgetIds: IntArray? = null): IntArray {
        return appWidgetIds ?: AppWidgetManager
            .getInstance(serviceCoreGlobalContext)
            .getAppWidgetIds(ComponentName(serviceCoreGlobalContext, SearchWidgetProvider::class.java))
    }

    /**
     * The nested loops act only on pairs with the same index and the same dataType, where
     * contentId and getRequestId() must both match. For example, old [X(id1, r1)] and new [X(id1,
     * r2)] give false. Pairs at the same index with different dataType never cause false, and two
     * empty lists give true. The cost grows with the square of the list size.
     */
    private fun isSameNewsData(
        oldSearchCardData: List<SearchItemBean>,
        newSearchCardData: List<SearchItemBean>
    ): Boolean {
        // Lists of different lengths count as different right away, including when exactly one of
        // them is empty.
        if (oldSearchCardData.size != newSearchCardData.size) {
            SearchLogger.logInfo("isSameData false, oldSearchCardData.isEmpty()||newSearchCardData.isEmpty()")
            return false
        }
        oldSearchCardData.forEachIndexed { oldIndex, oldData ->
            newSearchCardData.forEachIndexed { newIndex, newData ->
                val isSoItemDataSame = oldData.contentId == newData.contentId &&
                        oldData.getRequestId() == newData.getRequestId()
                val isEverySoItemSame = oldIndex == newIndex && oldData.dataType == newData.dataType
                if (isEverySoItemSame && !isSoItemDataSame) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Reports the end of exposure for the hidden widget ids using the current card data. It does
     * nothing when AppContainer is unavailable.
     */
    fun onHide(
        context: Context,
        intent: Intent,
        recommendWidgetIds: IntArray,
        appWidgetManager: AppWidgetManager
    ) {
        if (!AppContainer.isAvailable()) {
            return
        }
        Logger.i("SEARCH_TAG", "onHide in Search, recommendWidgetIds: %s", recommendWidgetIds.contentToString())
        // Wake-up notices are sent synchronously, before the coroutine starts.
        notifyWakeUp(recommendWidgetIds, VisibilityEvent.ON_HIDE)
        coroutineScope.launch {
            val newData = SearchDataUseCase.instanceHolder.getCardData()
            widgetManager.onExpose(
                WidgetUpdateEvent(
                    exposeType = EventType.EXPOSE_END,
                    appWidgetIds = recommendWidgetIds,
                    dataList = newData.getSearchShowData(),
                    type = repository.getRemoteViewStatus(newData)
                )
            )
        }
    }

    /**
     * The standard update action is handled only when the extras carry a non-empty appRefreshType.
     * The mock action is handled only when BuildConfigEx.isAnonLog() is false.
     */
    fun onReceive(
        context: Context,
        intent: Intent,
        supportExposure: Boolean
    ) {
        SearchEventReporter.instance.reportLaunch(intent)
        // Missing extras or a missing key give an empty string, which makes the update branch
        // skip.
        val refreshType = intent.extras?.getString("appRefreshType").orEmpty()
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                if (refreshType.isNotEmpty()) {
                    onUpdateDefined(context, refreshType, intent)
                }
            }

            "android.appwidget.action.APPWIDGET_UPDATE_MOCK" -> {
                if (!BuildConfigEx.isAnonLog()) {
                    onUpdateMock(context, supportExposure)
                }
            }
        }
    }

    fun onShow(
        context: Context,
        intent: Intent,
        recommendWidgetIds: IntArray,
        allWidgetIds: IntArray,
        appWidgetManager: AppWidgetManager
    ) {
        // When AppContainer is unavailable, every widget gets the view built from an empty
        // SearchCardData, and no exposure or wake-up is reported.
        if (!AppContainer.isAvailable()) {
            coroutineScope.launch {
                val viewResult = repository.createRemoteViews(context, SearchCardData())
                updateAppWidgetView(context, allWidgetIds, viewResult)
            }
            return
        }
        Logger.i(
            "SEARCH_TAG", "onShow in Search, recommendWidgetIds: %s, allWidgetIds: %s",
            recommendWidgetIds.contentToString(), allWidgetIds.contentToString()
        )
        SearchEventReporter.instance.getShowId(true)
        notifyWakeUp(recommendWidgetIds, VisibilityEvent.ON_SHOW)
        coroutineScope.launch {
            // Skips while the privacy observer's refresh is running, since that refresh already
            // updates every widget.
            if (privacyAgreed) {
                SearchLogger.logVerbose("onShow in Search , privacy is change and request data at now, don't request data onShow")
                return@launch
            }
            val newData = SearchDataUseCase.instanceHolder.getCardData()
            newData.toString()
            // Starts exposure of the current card data on the shown ids. requestData then receives
            // this same newData as its old data for comparison.
            widgetManager.onExpose(
                WidgetUpdateEvent(
                    exposeType = EventType.EXPOSE_START,
                    appWidgetIds = recommendWidgetIds,
                    dataList = newData.getSearchShowData(),
                    type = repository.getRemoteViewStatus(newData)
                )
            )
            // The recommended ids are passed as the shown ids, so requestData calls
            // resolveWidgetIds only if they are empty.
            requestData(
                requestReason = RequestReason.FROM_ON_SHOW,
                fromSource = "from_on_show",
                newData = newData,
                allWidgetIds = allWidgetIds,
                isShowAppId = recommendWidgetIds
            )
        }
    }

    fun onUpdate(
        context: Context,
        recommendWidgetIds: IntArray,
        allWidgetIds: IntArray,
        supportExposure: Boolean
    ) {
        val now = System.currentTimeMillis()
        // For example, with calls at 10_000 and 10_600 ms the second returns early, while a call
        // at 11_000 passes because 1000 is not below 1000. The timestamp moves only on calls that
        // pass, and it moves before the availability check.
        if (now - lastUpdateTime < 1_000) {
            SearchLogger.logInfo("onUpdate in Search ,onUpdate interval < 1s")
            return
        }
        lastUpdateTime = now
        if (!AppContainer.isAvailable()) {
            SearchLogger.logInfo("onUpdate in Search ,not Sign")
            coroutineScope.launch {
                val viewResult = repository.createRemoteViews(context, SearchCardData())
                updateAppWidgetView(context, allWidgetIds, viewResult)
            }
            return
        }
        Logger.i("SEARCH_TAG", "onUpdate in Search supportExposure:$supportExposure")
        notifyWakeUp(recommendWidgetIds, VisibilityEvent.ON_UPDATE)
        if (supportExposure) {
            coroutineScope.launch {
                // Resolves which of all the ids are currently on show. Both exposure reports in
                // this branch go only to those ids.
                val onShowAppIds =
                    SearchEventReporter.instance.resolveWidgetIds(
                        context,
                        allWidgetIds
                    )
                // When checkVersionChanged() is true, fresh data is requested and no EXPOSE_END is
                // sent for the previous data.
                if (SearchRecommendManager.checkVersionChanged()) {// 版本更新
                    SearchLogger.logInfo("onUpdate supportExposure VersionCode change")
                    searchCardData =
                        SearchDataUseCase.instanceHolder.requestData(RequestReason.FROM_ON_UPDATE)
                } else {
                    SearchLogger.logInfo("onUpdate supportExposure load localData")
                    // EXPOSE_END uses the field's previous value, which is an empty SearchCardData
                    // if nothing has loaded yet.
                    if (onShowAppIds.isNotEmpty()) {
                        widgetManager.onExpose(
                            WidgetUpdateEvent(
                                exposeType = EventType.EXPOSE_END,
                                appWidgetIds = onShowAppIds,
                                dataList = searchCardData.getSearchShowData(),
                                type = repository.getRemoteViewStatus(searchCardData)
                            )
                        )
                    }
                    // The field is reloaded only after EXPOSE_END, so the end report describes the
                    // old data and the start report below describes the new.
                    searchCardData = SearchDataUseCase.instanceHolder.getCardData()
                }
                val viewResult = repository.createRemoteViews(context, searchCardData)
                updateAppWidgetView(context, allWidgetIds, viewResult)
                Logger.i(
                    "SEARCH_TAG", "onUpdate in Search onShowAppIds: %s",
                    onShowAppIds.contentToString()
                )
                if (onShowAppIds.isEmpty()) {
                    SearchLogger.logVerbose("onUpdate EXPOSE_START getWidgetsOnShow isEmpty")
                } else {
                    // The START report takes its type from the freshly built view's status instead
                    // of recomputing it from the data.
                    widgetManager.onExpose(
                        WidgetUpdateEvent(
                            exposeType = EventType.EXPOSE_START,
                            appWidgetIds = onShowAppIds,
                            dataList = searchCardData.getSearchShowData(),
                            type = viewResult.remoteViewStatus
                        )
                    )
                }
            }
        } else {//不支持曝光 只换数据
            // Without exposure support, this path fetches data, redraws every widget and calls
            // refreshWidgets for the recommended ids. It sends no EXPOSE_END or EXPOSE_START.
            coroutineScope.launch {
                SearchLogger.logInfo("onUpdate not supportExposure load data")
                searchCardData =
                    SearchDataUseCase.instanceHolder.requestData(RequestReason.FROM_ON_UPDATE)
                val viewResult = repository.createRemoteViews(context, searchCardData)
                updateAppWidgetView(context, allWidgetIds, viewResult)
                widgetManager.refreshWidgets(
                    searchCardData.getSearchShowData(),
                    ids = recommendWidgetIds
                )

            }
        }
    }

    fun onUpdateDefined(context: Context, type: String, intent: Intent) {
        when (type) {
            "search_card_click_remote_views" -> {
                coroutineScope.launch {
                    // A skeleton view goes to every bound widget first. requestData then replaces
                    // it with real content once the data arrives.
                    val viewResult = repository.createSkeletonView(serviceCoreGlobalContext)
                    val ids = getWidgetIds()
                    updateAppWidgetView(serviceCoreGlobalContext, ids, viewResult)
                    requestData(
                        requestReason = RequestReason.FROM_REFRESH,
                        fromSource = "from_remote_view_click",
                        allWidgetIds = ids
                    )
                }
            }
            // 跳转页执行跳转后回传的点击
            "search_card_click_jump" -> {
                // Both extras must be present with the right types. If either is missing, the
                // click is dropped silently.
                val dataType = intent.getSerializableExtra("search_jump_data_type") as? SearchDataType ?: return
                val cellType = intent.getSerializableExtra("cell_type") as? CellType ?: return
                widgetManager.onClick(cellType, SearchItemBean(dataType), intent)
            }
        }
    }

    /**
     * Treats every bound widget as both recommended and shown. It is still subject to onUpdate's
     * one-second throttle.
     */
    fun onUpdateMock(context: Context, supportExposure: Boolean) {
        val ids = getWidgetIds()
        onUpdate(context, ids, ids, supportExposure)
    }

    /**
     * Being lazy, there is one Observer instance, and both register and unregister use it.
     */
    private val privacyObserverLazy by lazy {
        Observer<Boolean> { isPrivacyAgree ->
            SearchLogger.logInfo("privacyObserver agreement is $isPrivacyAgree")
            val ids = getWidgetIds()
            // With no bound widgets nothing happens, and privacyAgreed is left unchanged.
            if (ids.isEmpty()) return@Observer
            coroutineScope.launch {
                // When the privacy agreement is refused, every widget gets the view built from an
                // empty SearchCardData, and no data request is made.
                if (!isPrivacyAgree) {
                    val viewResult = repository.createRemoteViews(
                        serviceCoreGlobalContext,
                        searchCardData = SearchCardData()
                    )
                    updateAppWidgetView(serviceCoreGlobalContext, ids, viewResult)
                    return@launch
                }
                // Set before requestData and cleared after it returns, so onShow coroutines that
                // run in between skip their own request.
                privacyAgreed = true
                // Stores the current app version code under RECOMMEND_APP_SEARCH_VERSION_CODE in
                // service_recommend_sp.
                SPUtils.save(
                    serviceCoreGlobalContext,
                    "service_recommend_sp",
                    "RECOMMEND_APP_SEARCH_VERSION_CODE",
                    AppUtils.APP_VERSION_CODE
                )
                val viewResult = repository.createSkeletonView(serviceCoreGlobalContext)
                updateAppWidgetView(serviceCoreGlobalContext, ids, viewResult)
                // The source "from_privacy_change" makes requestData skip the EXPOSE_END report,
                // although it may still send EXPOSE_START.
                requestData(
                    requestReason = RequestReason.FROM_REFRESH,
                    fromSource = "from_privacy_change",
                    allWidgetIds = ids
                )
                privacyAgreed = false
            }
        }
    }

    /**
     * observeForever does not bind the observer to any lifecycle, so it stays active until
     * unregisterPrivacyObservers removes it. Any Throwable is only logged.
     */
    fun registerPrivacyObservers() {
        try {
            SearchLogger.logVerbose("registerSearchPrivacyObservers, privacyObserver")
            LiveEventBus.get("privacyState", Boolean::class.java)
                .observeForever(privacyObserverLazy)
        } catch (e: Throwable) {
            SearchLogger.logError("registerSearchPrivacyObservers, Throwable:$e")
        }
    }

    /**
     * Fetches fresh data, redraws every target widget, and reports exposure changes for the
     * widgets on show, unless the news items are judged unchanged.
     */
    suspend fun requestData(
        requestReason: RequestReason,
        fromSource: String = "",
        isShowAppId: IntArray? = null,
        allWidgetIds: IntArray? = null,
        newData: SearchCardData? = null
    ) {
        val appWidgetIds = getWidgetIds(allWidgetIds)
        Logger.i(
            "SEARCH_TAG",
            "requestData requestReason= %s, fromSource= %s, isShowAppIds= %s, allAppWidgetIds= %s appWidgetIds= %s",
            requestReason, fromSource, isShowAppId?.contentToString(),
            allWidgetIds?.contentToString(),
            appWidgetIds.contentToString()
        )
        // With no bound widgets it returns before any fetch, so searchCardData keeps its old
        // value.
        if (appWidgetIds.isEmpty()) {
            return
        }
        // The old data is the caller's newData when given, otherwise the current card data. It
        // feeds both the comparison and EXPOSE_END.
        val oldSearchCardData = newData ?: SearchDataUseCase.instanceHolder.getCardData()
        searchCardData =
            SearchDataUseCase.instanceHolder.requestData(requestReason)

        // With the recommend flag off, the data always counts as changed, so both reports are sent
        // when widgets are on show.
        val isNewsSameData = if (SearchRecommendManager.isRecommendFlagEnabled()) {
            val oldSoData: List<SearchItemBean> =
                oldSearchCardData.getSearchShowData().filter { it.dataType == SearchDataType.SEARCH_NEWS }
            val newSoData: List<SearchItemBean> =
                searchCardData.getSearchShowData().filter { it.dataType == SearchDataType.SEARCH_NEWS }
            isSameNewsData(oldSoData, newSoData)
        } else {
            false
        }
        SearchLogger.logInfo("requestData isNewsSameData = $isNewsSameData")
        SearchLogger.logVerbose("requestData oldSearchCardData = ${oldSearchCardData.getSearchShowData().size}")
        SearchLogger.logVerbose("requestData mSearchCardData = ${searchCardData.getSearchShowData().size}")
        val widgetsOnShow =
            if (isShowAppId?.isNotEmpty() == true) {
                isShowAppId
            } else {
                SearchEventReporter.instance.resolveWidgetIds(
                    serviceCoreGlobalContext,
                    appWidgetIds
                )
            }
        widgetsOnShow.contentToString()
        // EXPOSE_END is skipped for a privacy change, when no widget is on show, or when the news
        // items are unchanged.
        if (fromSource == "from_privacy_change" || widgetsOnShow.isEmpty() || isNewsSameData) {
            SearchLogger.logVerbose("requestData EXPOSE_END getWidgetsOnShow isEmpty")
        } else {
            widgetManager.onExpose(
                WidgetUpdateEvent(
                    exposeType = EventType.EXPOSE_END,
                    appWidgetIds = widgetsOnShow,
                    dataList = oldSearchCardData.getSearchShowData(),
                    type = repository.getRemoteViewStatus(oldSearchCardData),
                    action = false
                )
            )
        }

        val viewResult = repository.createRemoteViews(
            serviceCoreGlobalContext,
            searchCardData
        )
        // The new view is pushed to all target ids whatever the exposure decisions were.
        updateAppWidgetView(serviceCoreGlobalContext, appWidgetIds, viewResult)

        // Unchanged news sends neither report, so the exposure that started earlier stays open.
        if (widgetsOnShow.isEmpty() || isNewsSameData) {
            SearchLogger.logVerbose("requestData EXPOSE_START getWidgetsOnShow isEmpty")
            return
        }
        widgetManager.onExpose(
            WidgetUpdateEvent(
                exposeType = EventType.EXPOSE_START,
                appWidgetIds = widgetsOnShow,
                dataList = searchCardData.getSearchShowData(),
                type = viewResult.remoteViewStatus
            )
        )
    }

    /**
     * Sends one wake-up call per id, in array order. An empty array does nothing.
     */
    fun notifyWakeUp(appWidgetIds: IntArray, wakeUpType: VisibilityEvent) {
        appWidgetIds.forEach { appWidgetId ->
            widgetManager.onSystemWakeUp(appWidgetId, wakeUpType)
        }
    }

    fun removeQuestTime() {
        // Uses a new scope on each call that is not tied to coroutineScope, so the two deletions
        // run in the background without being tracked.
        CoroutineScope(Dispatchers.IO).launch {
            SPUtils.delete(
                serviceCoreGlobalContext, "search_config_adv_sp",
                "last_common_request_time"
            )
            SPUtils.delete(
                serviceCoreGlobalContext,
                "search_config_adv_sp", "last_ads_request_time"
            )

        }
    }


    /**
     * getInstance2 returns the one instance that Holder creates.
     */
    companion object {

        fun getInstance2() = Holder.INSTANCE

    }


    /**
     * INSTANCE is created once, when Holder is first loaded, which happens on the first
     * getInstance2 call.
     */
    private object Holder {
        val INSTANCE = SearchWidgetProviderImpl()
    }
}
