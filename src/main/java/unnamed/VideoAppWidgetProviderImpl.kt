/*
 * Drives a home-screen daily-video widget by turning system widget callbacks, custom refresh
 * broadcasts and privacy-consent events into load, render and exposure-report steps. Each entry
 * point first decides whether the smart feature is available and whether the feed path applies. It
 * then loads local or remote data into the shared dataState, builds a RemoteViewResult from it and
 * pushes that to the widget ids. All asynchronous work runs on one IO scope, and each path reads
 * and replaces dataState, widgetView and firstBroadcast. Exposure start and end events are
 * reported only for VIDEO_FEED items.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.smartservice.R
import com.hihonor.smartservice.biz.dailyvideo.DailyVideoAppWidgetProvider
import com.hihonor.smartservice.utils.ValidActionUtil
import com.hihonor.smartservice.utils.getApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * A single shared instance, reached through the companion, holds the widget's state across
 * callbacks. dataState and widgetView are replaced wholesale by whichever coroutine last loads or
 * renders.
 */
class VideoAppWidgetProviderImpl : WidgetProvider<DataState> {
    /**
     * onUpdate skips any call that comes less than 1000 ms after the last accepted one. For
     * example, with the last call at 10,000 a call at 10,800 is dropped, while one at 11,000 goes
     * ahead and becomes the new reference.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * Set true while the consent-driven refresh runs. onShow consumes it: the first onShow that
     * sees it true clears it and skips its own load.
     */
    private var firstBroadcast = false
    private val dataRepository: VideoDataUseCase by lazy { VideoDataUseCase() }
    private val widgetController: WidgetController by lazy { WidgetController(dataRepository) }
    private val viewBuilder: VideoWidgetView by lazy { VideoWidgetView() }
    /**
     * Stays null until the first buildView. showLoading and reportExpose fall back to doing
     * nothing or to VIEW_DEFAULT while it is null.
     */
    private var widgetView: RemoteViewResult? = null
    private val reportManager: ReportManager by lazy { ReportManager(ReportDataSource()) }
    private var dataState: DataState = DataState()
    private val coroutineScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failing launch from cancelling the scope or its sibling
        // coroutines. Dispatchers.IO keeps repository and view-building work off the caller's
        // thread.
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    companion object {
        /**
         * The lazy delegate creates the instance once, on first access.
         */
        val instance by lazy {
            VideoAppWidgetProviderImpl()
        }

        /**
         * The companion property already gets a JVM getter named getInstance, so this function
         * needs another JVM name to avoid a signature clash.
         */
        @JvmName("obtainInstance")
        fun getInstance() = instance
    }


    /**
     * Records whether the most recent non-feed update was the first one. It is only written and
     * read inside onUpdateNotSupportOnSHowOrFeed.
     */
    private var enabled = true

    /**
     * Lazy so that register and unregister pass the very same Observer object. removeObserver only
     * detaches an observer that was registered with that instance.
     */
    private val privacyObserver: Observer<Boolean> by lazy {
        Observer {
            val appWidgetManager = AppWidgetManager.getInstance(getApplication())
            val componentName =
                ComponentName(getApplication(), DailyVideoAppWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            val size = appWidgetIds.size
            Logger.i("VIDEO_DATA agreement is $it, appWidgetIds size=$size")
            // With no placed widgets there is nothing to render, so consent changes are only
            // logged.
            if (size <= 0) {
                return@Observer
            }
            // When consent is withdrawn, every widget falls back to the default view built from an
            // empty DataState().
            if (!it) {
                Logger.i("VIDEO_DATA privacyState false")
                coroutineScope.launch {
                    createDefaultView(getApplication(), appWidgetIds)
                }
                return@Observer
            }
            val versionCode = AppUtils.APP_VERSION_CODE
            // The app version code is stored on consent; DailyVideoManager.updateVersionCodeIfChanged()
            // is checked in onUpdate.
            SPUtils.save(getApplication(), "service_recommend_sp", "RECOMMEND_APP_VIDEO_VERSION_CODE", versionCode)
            // The order matters: show the empty placeholder, fetch fresh data, render it, then
            // report exposure only for the ids IdFilter keeps. firstBroadcast stays true for this
            // whole run, so an onShow arriving meanwhile does not start a second load.
            coroutineScope.launch {
                firstBroadcast = true
                createEmptyView(getApplication(), appWidgetIds)
                requestData(RequestReason.FROM_REFRESH)
                createRemoteView(getApplication(), appWidgetIds, "privacyObserver")
                val visibleIds = IdFilter.filter(appWidgetIds)
                reportExpose(EventType.EXPOSE_START, dataState.currentItem(), visibleIds, "privacyObserver")
                firstBroadcast = false
            }
        }
    }

    /**
     * Notifies the controller of the hide for each recommended id, then asynchronously ends
     * exposure of the current item on those ids.
     */
    fun onHide(context: Context, intent: Intent, recommendWidgetIds: IntArray, appWidgetManager: AppWidgetManager) {
        wakeUpWidgets(recommendWidgetIds, VisibilityEvent.ON_HIDE)
        Logger.i("VIDEO_DATA onHide")
        coroutineScope.launch {
            reportExpose(EventType.EXPOSE_END, dataState.currentItem(), recommendWidgetIds, "onHide")
        }
    }

    /**
     * Only three actions are handled here; any other action is ignored. appRefreshType defaults to
     * an empty string when the extras are missing.
     */
    fun onReceive(context: Context, intent: Intent, ignoreBroadcast: Boolean) {
        val appRefreshType: String = intent.extras?.getString("appRefreshType") ?: ""
        when (intent.action) {
            "android.appwidget.action.APPWIDGET_UPDATE_MOCK" -> {
                // The mock update is dropped whenever isAnonLog() returns true.
                if (BuildConfigEx.isAnonLog()) {
                    return
                }
                sendMockUpdate(context, ignoreBroadcast)
            }
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                // An update broadcast without an appRefreshType extra does nothing here. Only
                // tagged broadcasts are routed to dispatchAction.
                if (appRefreshType.isNotEmpty()) {
                    dispatchAction(context, appRefreshType, intent)
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                // Bundle.getInt yields 0 when the key is absent, so this returns early only when
                // the intent has no extras at all.
                val appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                    ?: return
                Logger.i("VIDEO_UI onReceive delete_appWidgetId= $appWidgetId")
                coroutineScope.launch {
                    reportExpose(EventType.EXPOSE_END, dataState.currentItem(), intArrayOf(appWidgetId), "onReceive")
                }
            }
        }
    }



    /**
     * Debounces to one call per second, then picks one of three paths: the default view when the
     * feature is unavailable, a feed path when ignoreBroadcast is set and the feed is supported,
     * or the non-feed fallback.
     */
    fun onUpdate(
        context: Context,
        recommendWidgetIds: IntArray,
        allWidgetIds: IntArray,
        ignoreBroadcast: Boolean
    ) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastUpdateTime < 1000L) {
            Logger.i("onUpdate in Video ,onUpdate interval < 1s")
            return
        }
        lastUpdateTime = currentTime
        // This path skips wakeUpWidgets and renders the default view on every id, not only on the
        // recommended ones.
        if (!DailyVideoManager.isSmartFeatureAvailable()) {
            Logger.i("VIDEO_DATA onUpdate, not sign")
            coroutineScope.launch {
                createDefaultView(context, allWidgetIds)
            }
            return
        }
        wakeUpWidgets(recommendWidgetIds, VisibilityEvent.ON_UPDATE)
        if (ignoreBroadcast && DailyVideoManager.isHiboardFeedSupported()) {
            coroutineScope.launch {
                // A changed version code forces a remote request with FROM_ON_UPDATE; otherwise
                // cached data is used. The local val shadows the field, which is why the field is
                // written through this@ qualification.
                val dataState = if (DailyVideoManager.updateVersionCodeIfChanged()) {
                    Logger.i("VIDEO_DATA onUpdate, VersionCode is last")
                    dataRepository.requestData(RequestReason.FROM_ON_UPDATE)
                } else {
                    dataRepository.loadLocalData()
                }
                this@VideoAppWidgetProviderImpl.dataState = dataState
                val itemBean = this@VideoAppWidgetProviderImpl.dataState.currentItem()
                val type = itemBean?.dataType?.toString()
                val title = itemBean?.title
                Logger.i("VIDEO_DATA onUpdate, dataType: $type, title: $title")
                createRemoteView(context, allWidgetIds, "onUpdate")
                this@VideoAppWidgetProviderImpl.dataState.onShown()
            }
            return
        }
        onUpdateNotSupportOnSHowOrFeed(context, allWidgetIds)
    }

    /**
     * Like onUpdate, it gates on feature availability first. Non-feed devices reuse whatever is
     * already rendered, while feed devices always reload and request on each show unless the
     * consent refresh has just run.
     */
    fun onShow(
        context: Context,
        intent: Intent,
        recommendWidgetIds: IntArray,
        allWidgetIds: IntArray,
        appWidgetManager: AppWidgetManager
    ) {
        if (!DailyVideoManager.isSmartFeatureAvailable()) {
            Logger.i("VIDEO_DATA onShow, not sign")
            coroutineScope.launch {
                createDefaultView(context, allWidgetIds)
            }
            return
        }
        wakeUpWidgets(recommendWidgetIds, VisibilityEvent.ON_SHOW)
        if (!DailyVideoManager.isHiboardFeedSupported()) {
            Logger.i("VIDEO_DATA onShow, is not feed")
            coroutineScope.launch {
                // If an item and a built RemoteViews are both still in memory, the widget is left
                // as it is and nothing is loaded.
                if (dataState.currentItem() != null && widgetView?.remoteViews() != null) {
                    return@launch
                }
                dataState = dataRepository.loadLocalData()
                val itemBean = dataState.currentItem()
                val type = itemBean?.dataType?.toString()
                val title = itemBean?.title
                Logger.i("VIDEO_DATA onShow, is not feed dataType: $type, title: $title")
                // An empty local cache triggers a remote request before rendering, so the widget
                // does not stay blank.
                if (itemBean == null) {
                    requestData(RequestReason.FROM_ON_UPDATE)
                }
                createRemoteView(context, allWidgetIds, "onUpdate-onShow")
                dataState.onShown()
            }
            return
        }
        // 隐私同意后刚刷新过的卡片，跳过紧接着的这一次 onShow
        Logger.i("VIDEO_DATA onShow() $firstBroadcast")
        if (firstBroadcast) {
            firstBroadcast = false
            return
        }
        // Local data is loaded first, but requestData then replaces dataState with the remote
        // result. The view and the exposure report therefore reflect the requested data.
        coroutineScope.launch {
            dataState = dataRepository.loadLocalData()
            requestData(RequestReason.FROM_ON_SHOW)
            createRemoteView(context, allWidgetIds, "onShow")
            reportExpose(EventType.EXPOSE_START, dataState.currentItem(), recommendWidgetIds, "create_onShow")
            dataState.onShown()
        }
    }

    /**
     * Passes the current item to the controller's click handling together with the item count,
     * sent as a string extra. Nothing is forwarded when there is no current item.
     */
    private fun handleRefreshBroadcast(cellType: CellType, intent: Intent) {
        Logger.i("VIDEO_UI refresh broadcast, has next. to HA")
        val itemBean = dataState.currentItem()
        if (itemBean != null) {
            intent.putExtra("set_size", dataState.items().size.toString())
            widgetController.onClick(cellType, itemBean, intent)
        }
    }

    /**
     * Sends one wake-up call per id; an empty array does nothing.
     */
    fun wakeUpWidgets(appWidgetIds: IntArray, wakeUpType: VisibilityEvent) {
        for (appWidgetId in appWidgetIds) {
            widgetController.onWakeUp(appWidgetId, wakeUpType)
        }

    }

    /**
     * Non-feed items and a null item are silently not reported. The view status comes from the
     * last built view, or VIEW_DEFAULT if none exists yet.
     */
    private suspend fun reportExpose(eventType: EventType, itemBean: ItemBean?, appWidgetIds: IntArray, logString: String) {
        if (itemBean != null && itemBean.dataType == DataType.VIDEO_FEED) {
            val reportParam = WidgetUpdateEvent(
                eventType,
                appWidgetIds,
                arrayListOf(itemBean),
                widgetView?.viewStatus() ?: ViewStatus.VIEW_DEFAULT
            )
            widgetController.onExpose(reportParam)
        }
    }


    /**
     * Observes forever, so the observer stays attached until unregisterPrivacyObserver is called.
     * Any failure is logged rather than rethrown.
     */
    fun registerPrivacyObserver() {
        try {
            LiveEventBus.get("privacyState", Boolean::class.java)
                .observeForever(privacyObserver)
        } catch (exception: Throwable) {
            Logger.e("VIDEO_DATA registerGameData, Throwable:$exception")
        }
    }

    /**
     * Catches only Exception, whereas registration catches any Throwable.
     */
    fun unregisterPrivacyObserver() {
        try {
            LiveEventBus.get("privacyState", Boolean::class.java)
                .removeObserver(privacyObserver)
        } catch (exception: Exception) {
            Logger.e("VIDEO_DATA unregisterShoppingLiveData, Throwable:$exception")
        }
    }


    /**
     * Replaces dataState with whatever the repository returns, even when that result has no items.
     */
    private suspend fun requestData(requestReason: RequestReason) {
        val result = dataRepository.requestData(requestReason)
        dataState = result
        val itemBean = dataState.currentItem()
        val type = itemBean?.dataType?.toString()
        val size = dataState.items().size
        val title = itemBean?.title
        Logger.i("VIDEO_DATA requestData, requestReason: $requestReason dataType: $type size: $size title: $title")
    }



    /**
     * 模拟更新：对所有每日视频小部件重新执行 onUpdate
     */
    fun sendMockUpdate(context: Context, ignoreBroadcast: Boolean) {
        // Passes the same id array as both the recommended and the full set, so a mock update is
        // still subject to onUpdate's 1-second debounce.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName =
            ComponentName(context, DailyVideoAppWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        onUpdate(context, appWidgetIds, appWidgetIds, ignoreBroadcast)
    }

    /**
     * 点击错误页后重新加载数据
     *
     * @param context Context
     */
    private fun requestWhenErrorView(context: Context) {
        // Without the feature, the user is sent to the agreement screen instead of retrying the
        // load.
        if (!DailyVideoManager.isSmartFeatureAvailable()) {
            Logger.i("VIDEO_DATA requestWhenErrorView, not signed, maybe process dead.")
            jumpToAgreement(context)
            return
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName =
            ComponentName(context, DailyVideoAppWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        Logger.i("VIDEO_DATA requestWhenErrorView, will load data. appWidgetIds.size= ${appWidgetIds.size}")
        // Follows the same placeholder, request, render and report order as the consent refresh,
        // but reports on all ids without IdFilter.
        coroutineScope.launch {
            createEmptyView(context, appWidgetIds)
            requestData(RequestReason.FROM_REFRESH)
            createRemoteView(context, appWidgetIds,"requestWhenErrorView")
            reportExpose(EventType.EXPOSE_START, dataState.currentItem(), appWidgetIds, "requestWhenErrorView")
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not an
     * Activity, such as a broadcast receiver. Exceptions are logged so a failed launch does not
     * propagate.
     */
    private fun jumpToAgreement(context: Context) {
        try {
            val componentName = ComponentName(
                context, "com.hihonor.servicerecommend.ui.activity.AgreementActivity"
            )
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = componentName
            startActivitySafely(context, intent)
        } catch (e: Exception) {
            Logger.e("VIDEO_UI requestWhenErrorView, jump to agreement, exception -> $e")
        }
    }

    /**
     * Changes the cached RemoteViews in place, hiding the refresh icon and showing the progress
     * bar. partiallyUpdateAppWidget then applies only those changes. When no view has been built
     * yet, only a log line is written.
     */
    private fun showLoading(context: Context, appWidgetIds: IntArray) {
        val remoteViews = widgetView?.remoteViews()
        remoteViews?.setViewVisibility(R.id.iv_video_toolbar_refresh, View.GONE)
        widgetView?.remoteViews()
            ?.setViewVisibility(R.id.pb_video_toolbar_progressbar, View.VISIBLE)

        val binder = widgetView?.remoteViews()
        if (binder != null) {
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetIds, binder)
        } else {
            Logger.i("VIDEO_UI", "showLoading remoteViews is null")
        }
    }

    /**
     * Reloads the cache and, when it has no next item, requests fresh data with the given reason.
     * It then renders, starts exposure on the filtered ids and marks the state as shown.
     */
    private suspend fun showNextData(context: Context, requestReason: RequestReason, appWidgetIds: IntArray) {
        dataState = dataRepository.loadLocalData()
        dataState.currentItem()?.index
        dataState.currentItem()?.contentId
        dataState.currentItem()?.title
        // The branch only decides whether to request. In both cases the state that gets rendered
        // is the one held in dataState afterwards.
        if (dataState.nextItem() != null) {
            Logger.i("VIDEO_UI", "showNextData next local data")
        } else {
            requestData(requestReason)
            Logger.i("VIDEO_UI", "showNextData REFRESH request data")
        }
        createRemoteView(context, appWidgetIds, "showNextData")
        val visibleIds = IdFilter.filter(appWidgetIds)
        reportExpose(EventType.EXPOSE_START, dataState.currentItem(), visibleIds, "showNextData")
        dataState.onShown()
    }

    /**
     * Ends exposure of the item being replaced before showNextData swaps dataState. It runs in its
     * own coroutine, so the caller returns before the next item is shown.
     */
    private fun reportAndSetNext(context: Context, requestReason: RequestReason, appWidgetIds: IntArray) {
        coroutineScope.launch {
            Logger.i("VIDEO_UI", "reportAndSetNext")
            val visibleIds = IdFilter.filter(appWidgetIds)
            reportExpose(EventType.EXPOSE_END, dataState.currentItem(), visibleIds, "reportAndSetNext")
            Logger.i("VIDEO_UI", "showNextData ${"current data expose end = ${dataState.currentItem()?.title}"}")
            showNextData(context, requestReason, appWidgetIds)
        }
    }

    /**
     * The request reason defaults to FROM_REFRESH. Without a cell_type extra, the cell type is
     * inferred from the current item: a VIDEO_FEED item gives CellType.VIDEO_FEED, and anything
     * else, including no item, gives VIDEO_CARD.
     */
    private fun dealActionOfRefresh(context: Context, intent:Intent) {
        val intentOrNull = intent.extras?.getSerializable("appRequestReasonType")
        val requestReason: RequestReason = intentOrNull as? RequestReason ?: RequestReason.FROM_REFRESH
        // This inference reads dataState before the coroutine below reloads it. After a process
        // restart the state is still empty, so the result is VIDEO_CARD.
        val cellType: CellType = intent.extras?.getSerializable("cell_type") as? CellType ?: if ((dataState.currentItem()?.dataType == DataType.VIDEO_FEED))CellType.VIDEO_FEED else CellType.VIDEO_CARD
        Logger.i("VIDEO_UI refresh_broadcast, start update to Next Image. requestReason= $requestReason cellType= $cellType")
        coroutineScope.launch {
            // Rebuilds state and view from the cache when either was lost, so
            // handleRefreshBroadcast and showLoading have something to work with.
            if ((dataState.currentItem() == null) || (widgetView?.remoteViews() == null)) {
                dataState = dataRepository.loadLocalData()
                widgetView = viewBuilder.buildView(context, dataState)
                Logger.i("VIDEO_UI kill process itemBean= ${dataState.currentItem()?.title}")
            }
            handleRefreshBroadcast(cellType, intent)
            // Only the refresh button shows the loading spinner before advancing. A card tap
            // advances without it, and any other cell type only gets the click handling above.
            when (cellType) {
                CellType.REFRESH_BUTTON -> {
                    val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        ComponentName(context, DailyVideoAppWidgetProvider::class.java)
                    )
                    showLoading(context, appWidgetIds)
                    reportAndSetNext(context, requestReason, appWidgetIds)
                }
                CellType.VIDEO_CARD -> {
                    val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        ComponentName(context, DailyVideoAppWidgetProvider::class.java)
                    )
                    reportAndSetNext(context, requestReason, appWidgetIds)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Both actions are dropped when ValidActionUtil rejects the intent action, which it logs as a
     * double click. Unknown types are ignored.
     */
    fun dispatchAction(context: Context, type: String, intent: Intent) {
        when (type) {
            "videoAppwidgetActionRefresh" -> {
                if (!ValidActionUtil.isValidAction(intent.action)) {
                    Logger.i("VIDEO_UI refreshIcon click action: double click")
                    return
                }
                dealActionOfRefresh(context, intent)
            }
            "dailyVideoRequestWhenErrorView" -> {
                if (!ValidActionUtil.isValidAction(intent.action)) {
                    Logger.i("VIDEO_UI errorView click action: double click")
                    return
                }
                Logger.i("VIDEO_UI request broadcast when error, start load data again.")
                requestWhenErrorView(context)
            }
        }

    }

    /**
     * A first update fetches remotely. Later updates reuse the cache: they reset and persist the
     * current item's exposure state, or fetch remotely when the cache is empty.
     */
    private  fun onUpdateNotSupportOnSHowOrFeed(context: Context, appWidgetIds: IntArray) {
        coroutineScope.launch {
            enabled = WidgetUpdateRecorder.isFirstUpdate()
            Logger.i("VIDEO_DATA onUpdateNotSupportOnSHowOrFeed, firstUpdateBroadcast= $enabled")
            if (enabled) {
                dataState = dataRepository.requestData(RequestReason.FROM_ON_UPDATE)
            } else {
                dataState = dataRepository.loadLocalData()
                // The current item's exposure is reset and stored before it is reported. The state
                // is then reloaded, so the view reflects what updateData wrote.
                if (dataState.items().isNotEmpty()) {
                    // The async block is awaited at once, so it runs in sequence before the
                    // reload. With no current item it returns null and the state is simply
                    // reloaded.
                    val reportTask = async {
                        val itemBeans = dataState.currentItem() ?: return@async null
                        itemBeans.setKeepShowing(false)
                        itemBeans.resetCounters()
                        dataRepository.updateData(itemBeans)
                        reportManager.saveData(itemBeans.dataType, itemBeans)
                    }
                    reportTask.await()
                    dataState = dataRepository.loadLocalData()
                } else {
                    dataState = dataRepository.requestData(RequestReason.FROM_ON_UPDATE)
                }
            }
            val item = dataState.currentItem()
            val type = item?.dataType
            item?.title
            type.toString()
            createRemoteView(context, appWidgetIds, "onUpdateNotSupportOnSHowOrFeed")
            dataState.onShown()
        }
    }

    /**
     * Built from a default DataState(), this view is used whenever the feature or consent is
     * missing.
     */
    private suspend fun createDefaultView(context: Context, appWidgetIds: IntArray) {
        widgetView = viewBuilder.buildView(context, DataState())
        val view = widgetView
        if (view != null) {
            updateAppWidgetView(context, appWidgetIds, view, "createDefaultView: ${appWidgetIds.size}")
            Logger.i("VIDEO_UI", "createDefaultView DONE, viewStatus= %s", view.viewStatus())
        } else {
            Logger.i("VIDEO_UI", "createDefaultView mWidgetViewResult is null")
        }
    }

    /**
     * Built from DataState(true) and shown as a placeholder while the consent and error-retry
     * paths wait for their requests.
     */
    private suspend fun createEmptyView(context: Context, appWidgetIds: IntArray) {
        widgetView = viewBuilder.buildView(context, DataState(true))
        val view = widgetView
        if (view != null) {
            updateAppWidgetView(context, appWidgetIds, view, "createEmptyView: ${appWidgetIds.size}")
            Logger.i("VIDEO_UI", "createEmptyView DONE, viewStatus= %s", view.viewStatus())
        } else {
            Logger.i("VIDEO_UI", "createEmptyView mWidgetViewResult is null")
        }
    }

    /**
     * Renders the current dataState and keeps the result in widgetView, so later loading toggles
     * and exposure reports use this view.
     */
    private suspend fun createRemoteView(context: Context, appWidgetIds: IntArray, logString: String) {
        widgetView = viewBuilder.buildView(context, dataState)
        val view = widgetView
        if (view != null) {
            updateAppWidgetView(context, appWidgetIds, view, "createRemoteView: $logString-${appWidgetIds.size}")
            Logger.i("VIDEO_UI", "createRemoteView DONE, viewStatus= %s", view.viewStatus())
        } else {
            Logger.i("VIDEO_UI", "createRemoteView mWidgetViewResult is null, log is %s", logString)
        }
    }

    /**
     * Performs a full updateAppWidget, which replaces the whole layout on every given id rather
     * than merging changes as showLoading does.
     */
    override fun updateAppWidgetView(context: Context, appWidgetIds: IntArray, view: RemoteViewResult, logString: String) {
        val ids = appWidgetIds.toList()
        Logger.i("VIDEO_UI", "updateAppWidgetView widgetId: %s, logString: %s, title: %s", ids, logString, dataState.currentItem()?.title)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, view.remoteViews())
    }


}
