/*
 * Sends analytics events to a HiAnalytics instance, buffering them until the SDK is ready and
 * batching immediate uploads. Events enter through onReport or doCommonReportEvent, pass the
 * consent and interceptor check, and are submitted as IO coroutines to reportOneEvent, which adds
 * the OAID and forwards them to reportEvent. initSdk must run first: it sets up MMKV and then
 * builds the SDK on the main scope. Until the ready flag is set, events wait in eventQueue, and
 * initHiAnalytics replays them afterwards.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.hianalytics.process.HiAnalyticsManager
import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.smartservice.utils.HaReqManager
import com.hihonor.smartservice.utils.HianalyticsUtils
import com.hihonor.smartservice.utils.JsonUtils
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.getGlobalContext
import com.hihonor.smartservice.utils.getTEV
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers

/**
 * HiAnalytics 上报调度器。
 *
 * 负责SDK初始化、事件上报，以及在指定事件到达时触发立即上报。
 */
class ReportHAExecutorApiImpl(
    private val context: Context,
    private val customInterceptor: ReportInterceptor,
) : HAExecutorApi, ApiCallback<ReportParams> {

    /**
     * Stays null until initHiAnalytics builds it, and stays null if building throws; every use
     * goes through ?. so calls on it then do nothing.
     */
    private var hiAnalytics: HiAnalyticsInstance? = null
    private val baseApi by lazy {
        Logger.i("HAExecutorApiImpl->baseApi->init")
        AppEnvironment.getApiService()
    }

    // 使用AtomicBoolean确保线程安全
    private val ready = AtomicBoolean(false)
    private val scope by lazy {
        Dispatchers.IO
    }

    /**
     * Holds events that arrive before ready is set; initHiAnalytics drains it once.
     */
    private val eventQueue: Queue<PendingReport> = ConcurrentLinkedQueue()
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    // 跟踪MMKV是否已初始化
    private val mmkvInitialized = AtomicBoolean(false)

    // 延迟批量上报：触发类型 0 和 1 的上报
    private val reportRunnable = Runnable {
        CoroutineScope(scope).launch {
            flushReports(listOf(0, 1))
        }
    }

    /**
     * 初始化 MMKV 及 HiAnalytics SDK。
     */
    override fun initSdk() {
        Logger.i("HAExecutorApiImpl->initSdk->init ${this.hashCode()}")
        initMmkv()
        ReportSwitch.prepare()
        MainScope().launch {
            initHiAnalytics()
        }
    }

    /**
     * 将事件转发到 HiAnalytics。如果尚未就绪，事件会被缓存；
     * event id 或 map 未通过校验时不上报。
     */
    override fun reportEvent(mode: Int, eventId: String, map: LinkedHashMap<String, String>) {
        // Queued events skip the eventId and map checks here; they are only checked if they come
        // back through this method.
        if (!ready.get()) {
            eventQueue.add(PendingReport(mode, eventId, map, this@ReportHAExecutorApiImpl))
        } else {
            if (HianalyticsUtils.checkOnEvent(eventId) && HianalyticsUtils.checkMap(map)) {
                hiAnalytics?.onEvent(mode, eventId, map)
            }
        }
    }

    /**
     * 通用上报流程：根据 _hasAgree 标记判断是否拦截并移除该标记字段，
     * 然后调用 report() 异步上报。
     */
    override fun doCommonReportEvent(
        reportAtOnce: Boolean,
        mode: Int,
        eventId: String,
        map: LinkedHashMap<String, String>,
    ) {
        Logger.i("HAExecutorApiImpl->doCommonReportEvent->reportAtOnce:$reportAtOnce,dataType:$mode,eventId:$eventId")
        // Any non-empty value counts as consent, e.g. "_hasAgree"="1" bypasses the interceptor,
        // and the key is removed so it is never uploaded.
        val hasAgree = !map["_hasAgree"].isNullOrEmpty()
        if (customInterceptor.needIntercept() && !hasAgree) {
            Logger.e("HAExecutorApiImpl->doCommonReportEvent doNeedInterceptor")
            return
        }
        if (hasAgree) {
            map.remove("_hasAgree")
        }
        HaReqManager.dealWithMapByType(mode, map)
        report(map, eventId, mode, reportAtOnce)
    }

    /**
     * Asks the SDK to upload each given type in order; does nothing while hiAnalytics is null.
     */
    fun flushReports(typeList: List<Int>) {
        for (type in typeList) {
            hiAnalytics?.onReport(type)
        }
    }

    private fun getReportUrl(): String {
        // A non-empty value from getTEV wins; otherwise the URL is resolved by GRS for the device
        // country code, and a null result becomes an empty string.
        var tev = getTEV()
        if (tev.isEmpty()) {
            val countryCode = CountryCodeResolver.resolveCountryCode(context)
            val info = GrsRequestInfo("servicerecommend", "com.hihonor.hianalytics", "ROOT", countryCode)
            tev = GrsManager(context, "servicerecommend").resolveUrl(info).orEmpty()
        }
        return tev
    }

    fun initApi() {
        Logger.i("HAExecutorApiImpl->initApi->start")
        initSdk()
    }

    private suspend fun initHiAnalytics() {
        // Passes 3 or 4 to ReportSwitch.configure depending on BuildConfigEx.isSSLSafe1().
        if (!BuildConfigEx.isSSLSafe1()) {
            ReportSwitch.configure(getApplication(), 3)
        } else {
            ReportSwitch.configure(getApplication(), 4)
        }
        val url = getReportUrl()
        val operConfig = h20.a().s(url).t(true).r()
        val maintConfig = h20.a().s(url).t(true).r()
        try {
            // The builder chain ends in b when the tag is already registered with
            // HiAnalyticsManager and in a otherwise, using the same tag both times.
            if (HiAnalyticsManager.getInitFlag("honor_servicerecommend_tag")) {
                hiAnalytics = HiAnalyticsInstance.a(getApplication()).e(operConfig).d(maintConfig)
                    .b("honor_servicerecommend_tag")
            } else {
                hiAnalytics = HiAnalyticsInstance.a(getApplication()).e(operConfig).d(maintConfig)
                    .a("honor_servicerecommend_tag")
            }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        hiAnalytics?.setAppid(getApplication().packageName ?: "com.hihonor.servicerecommend")
        // The OAID lookup runs on the IO dispatcher and is then applied to both types 0 and 1.
        withContext(scope) {
            setOaid(baseApi.getOaid())
        }
        ready.set(true)
        // SDK 就绪后补发初始化前缓存的事件
        try {
            // A single try wraps the whole loop, so one failing execute stops the replay of the
            // events still queued.
            while (eventQueue.size > 0) {
                eventQueue.poll()?.execute()
            }
        } catch (e: Exception) {
            Logger.e("HAExecutorApiImpl", "HaSdk error message %s", e.message)
        }
    }

    private fun initMmkv() {
        // The flag is set before initialize is called, so later initSdk calls skip MMKV setup.
        if (!mmkvInitialized.get()) {
            Logger.i("HAExecutorApiImpl->initSdk-> MMKV.initialize")
            mmkvInitialized.set(true)
            MMKV.initialize(getGlobalContext())
        }
    }

    private suspend fun reportOneEvent(
        reportAtOnce: Boolean,
        mode: Int,
        eventId: String,
        map: LinkedHashMap<String, String>,
    ) {
        // Overwrites any caller-supplied oaid value.
        map["oaid"] = baseApi.getOaid()
        if (!BuildConfigEx.isAnonLog()) {
            JsonUtils.doMapToJson(map)
        }
        reportEvent(mode, eventId, map)
        // When the SDK is not ready, the event is only queued and no flush is scheduled for it.
        if (reportAtOnce && ready.get()) {
            if (TextUtils.equals(eventId, "882700101")) {
                flushReports(listOf(0, 1))
            } else {
                // 合并短时间内的多次立即上报请求
                mainHandler.removeCallbacks(reportRunnable)
                mainHandler.postDelayed(reportRunnable, 10000L)
            }
        }
    }

    private fun report(map: LinkedHashMap<String, String>, eventId: String, mode: Int, reportAtOnce: Boolean) {
        submit(ReportInfo(reportAtOnce, mode, eventId, map))
    }

    private fun setOaid(oaid: String) {
        hiAnalytics?.setHonorOAID(0, oaid)
        hiAnalytics?.setHonorOAID(1, oaid)
    }

    /**
     * crossForeground becomes reportAtOnce, and reportType becomes the mode.
     */
    override fun onReport(data: ReportParams) {
        doCommonReportEvent(data.crossForeground, data.reportType, data.eventId, data.data)
    }

    /**
     * Each event gets its own coroutine, so events submitted together have no fixed order; report
     * ignores the returned Job.
     */
    private fun submit(info: ReportInfo): Job {
        return CoroutineScope(scope).launch {
            reportOneEvent(info.reportAtOnce, info.dataType, info.eventId, info.map)
        }
    }

    /**
     * Bundles the arguments that reportOneEvent needs; reportId defaults to null and nothing in
     * this class reads it.
     */
    data class ReportInfo(
        val reportAtOnce: Boolean,
        val dataType: Int,
        val eventId: String,
        val map: LinkedHashMap<String, String>,
        val reportId: String? = null,
    )

    companion object
}

/**
 * Lets code refer to the implementation as RecallReport.
 */
typealias RecallReport = ReportHAExecutorApiImpl
