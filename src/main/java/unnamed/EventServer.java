/*
 * Accepts analytics calls (plain, header/body, stream and page-timing events, plus report
 * requests) and turns each into a task that is either queued on TaskExecutor2 or executed at once
 * on the calling thread. Most entry points need the SDK context that init stores in the
 * process-wide singleton; without it they only log and record a failure with HaStatManager. Event
 * methods add the app version to the caller's dimension map before serializing it to JSON. Page
 * timing pairs the onResume methods with the onPause methods through the static resumeTimes map
 * keyed by tag. Report requests are throttled by time and skipped on an empty or 2G network type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.hianalytics.event.tasks.HaInnerStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class EventServer {
    /**
     * 暂停时，根据全局tag在这个map里面取对应的值 如果没有或者是0，说明是新启动，本次时长为0；否则
     * endTime(现在时间) - startTime(取出来的值)为本次时长
     */
    public static final Map<String, Long> resumeTimes = new HashMap<>();

    /**
     * Created lazily by obtainInstance and never reset in this class.
     */
    public static EventServer instance;

    public final ReportConfig reportConfig = new ReportConfig();
    /**
     * Set only by enableGlobalNewMode and never cleared; reportWithContext reads it from the
     * singleton.
     */
    public boolean globalNewMode = false;
    /**
     * Created and started at most once, by initStateMonitor.
     */
    public HaInnerStateMonitor stateMonitor;

    /**
     * SDK上下文，在init中设置.
     */
    public Context context;

    /**
     * 发送一个页面Event.
     *
     * @param sdkTag        用来区分不同系统中的Event
     * @param context       SDK上下文
     * @param pageName      页面名
     * @param duration      页面停留时间
     * @param constants     本次打点信息
     * @param attributeType 事件ID
     * @param typeName      类型名称
     */
    public static void postPageEvent(String sdkTag, Context context, String pageName, long duration,
            LinkedHashMap<String, String> constants, String attributeType, String typeName) {
        // The event is stamped with the send time and queued rather than sent on the caller's
        // thread.
        JSONObject commonEx = TaskExecutor2.buildEventJson(pageName, duration, constants, typeName);
        EventTask eventTask = new EventTask(context, sdkTag, attributeType,
            NBSJSONObjectInstrumentation.toString(commonEx), System.currentTimeMillis());
        TaskExecutor2.submit(eventTask);
    }

    /**
     * 发送一个暂停Event.
     *
     * @param sdkTag    用来区分不同系统中的Event
     * @param context   SDK上下文
     * @param pageName  页面名
     * @param constants 本次打点信息
     */
    public static void postPauseEvent(String sdkTag, Context context, String pageName,
            LinkedHashMap<String, String> constants) {
        long currentTime = System.currentTimeMillis();
        long resumeTime = 0;
        // A tag that is missing is treated like 0, meaning no open resume.
        if (resumeTimes.containsKey(sdkTag)) {
            resumeTime = resumeTimes.get(sdkTag);
        }
        // 当前时间 减去 记录的resumeTime，本次时长
        long costTime = (resumeTime == 0) ? 0 : currentTime - resumeTime;
        // Example: a resume at 1,000 ms and a pause at 4,500 ms give a duration of 3,500; a tag
        // never resumed, or already paused, gives 0.
        postPageEvent(sdkTag, context, pageName, costTime, constants, "$AppOnPause", "OnPause");
    }

    /**
     * 获取EventServer单例.
     *
     * @return EventServer对象
     */
    public static EventServer getInstance() {
        return obtainInstance();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; getInstance only
     * delegates here.
     */
    public static synchronized EventServer obtainInstance() {
        if (instance == null) {
            instance = new EventServer();
        }
        return instance;
    }

    /**
     * 使能全局新增事件模式.
     */
    public void enableGlobalNewMode() {
        Logger2.i("HiAnalyticsEventServer", "enableGlobalNewMode start");
        globalNewMode = true;
    }

    /**
     * 初始化所需参数.
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Stored first because initStateMonitor and every event method depend on it.
        this.context = context;
        boolean isOpenAegisRandom = ConfigReader.isOpenAegisRandom();
        AegisHelper.setRandomEnabled(isOpenAegisRandom);

        String magicVer = AppInfoUtils.magicVersion();
        DeviceInfoCache deviceInfo = CacheHolder.getInstance().getCache();
        // Overwrites the cached magic version, unlike hasMagicFlag in DeviceIdResolver, which
        // fills it only when empty.
        deviceInfo.setMagic(magicVer);
        String appVersion = AppInfoUtils.appVersion(context);
        ConfigReader.saveAppVersion(appVersion);
        // Stored preferences are touched only once the user is unlocked; otherwise this call saves
        // no old version, starts no state monitor and queues no InitTask.
        if (UserManager.getInstance().isUserUnlocked()) {
            // Read before the put below, so it holds the version stored by the previous run;
            // swapping the two would make the old and new versions always equal.
            String oldVersion = SpStore.getString("global_v2", "app_ver", "");
            Logger2.i("HiAnalyticsEventServer",
                "initServer appVer=" + appVersion + ",isOpenAegisRandom=" + isOpenAegisRandom + ",magicVer=" + magicVer
                    + ",oldVer=" + oldVersion + ",isGlobalNewMode=" + globalNewMode);
            SpStore.putString("global_v2", "app_ver", appVersion);
            ConfigReader.saveOldVersion(oldVersion);

            // Runs after the context field is set, which initStateMonitor requires.
            initStateMonitor();

            TaskExecutor2.submit(new InitTask(context));
        } else {
            Logger2.i("HiAnalyticsEventServer",
                "initServer appVer=" + appVersion + ",isOpenAegisRandom=" + isOpenAegisRandom + ",magicVer=" + magicVer
                    + ",isGlobalNewMode=" + globalNewMode + " withUserNotUnLock");
        }
    }

    /**
     * 根据事件类型上报数据.
     *
     * @param strTag    事件(EventType)名称
     * @param eventName 事件(EventType)枚举索引
     */
    public void onEventByType(String strTag, int eventName) {
        // The new-mode flag comes from the singleton through reportWithContext, and a null context
        // field stops the report at its context check.
        String typeName = EventUtils.typeName(eventName);
        String version = ConfigReader.getAppVersion();
        reportWithContext(strTag, context, typeName, version);
    }

    /**
     * Event通知事件，直接执行.
     *
     * @param strTag    事件(EventType)名称
     * @param eventName 事件(EventType)枚举索引
     * @param constants 维度(键值对)
     * @param eventId   监控指标
     */
    public void onEventIM(String strTag, int eventName, String eventId, LinkedHashMap<String, String> constants) {
        // Without init no task is built, and the failure is recorded with the error flag set.
        if (context == null) {
            Logger2.w("HiAnalyticsEventServer",
                "onEventIM tag=" + strTag + ",type=" + eventName + ",illegalSdkContext=" + context);
            HaStatManager.getInstance().recordEstByCodeFlags(strTag, eventName, true, false);
            return;
        }
        if (constants == null) {
            constants = new LinkedHashMap<>();
        }
        // Mutates the caller's map when one is passed, so the key remains in it afterwards.
        constants.put("ha_add_app_version", ConfigReader.getAppVersion());
        JSONObject commonEx = TaskExecutor2.toJsonObject(constants);
        Logger2.i("HiAnalyticsEventServer",
            "onEventIM tag=" + strTag + ",type=" + eventName + ",eventId=" + eventId + ",length=" + commonEx.length());
        String typeName = EventUtils.typeName(eventName);
        DirectEventTask directEventTask = new DirectEventTask(strTag, typeName, eventId,
            NBSJSONObjectInstrumentation.toString(commonEx), context);
        // Runs immediately on the calling thread instead of being queued, and the success stat is
        // recorded only after it returns.
        directEventTask.execute();
        HaStatManager.getInstance().recordEstByCodeFlags(strTag, eventName, false, false);
    }

    /**
     * Event通知事件.
     *
     * @param strTag    事件(EventType)名称
     * @param eventName 事件(EventType)枚举索引
     * @param eventId   事件ID
     * @param commonEx  普通维度(键值对)
     * @param headerEx  Header维度(键值对)
     * @param bodyEx    Body维度(键值对)
     */
    public void onEvent3(String strTag, int eventName, String eventId, LinkedHashMap<String, String> commonEx,
            Map<String, String> headerEx, Map<String, String> bodyEx) {
        if (context == null) {
            Logger2.w("HiAnalyticsEventServer", "onEvent3 strTAG=" + strTag + ",type=" + eventName + ",eventId=" + eventId
                + ",illegalSdkContext=" + context);
            HaStatManager.getInstance().recordEstByCode(strTag, eventName, true);
            return;
        }
        if (commonEx == null) {
            commonEx = new LinkedHashMap<>();
        }
        commonEx.put("ha_add_app_version", ConfigReader.getAppVersion());
        JSONObject commonExJson = TaskExecutor2.toJsonObject(commonEx);

        long currentTime = System.currentTimeMillis();
        // 类型2的事件时间按天取值
        if (2 == eventName) {
            // Type-2 events sent on the same day therefore share one timestamp.
            currentTime = EventUtils.dayStartMillis("yyyy-MM-dd", currentTime);
        }

        // The catch covers a JSONException raised while building the task; in that case nothing is
        // queued and a failure is recorded instead.
        try {
            HeaderEventTask headerEventTask = new HeaderEventTask(context, strTag, eventName, eventId,
                NBSJSONObjectInstrumentation.toString(commonExJson), currentTime, headerEx, bodyEx);
            Logger2.i("HiAnalyticsEventServer",
                "onEvent3 strTAG=" + strTag + ",type=" + eventName + ",eventId=" + eventId);
            // Success is recorded before the task is queued, so it reflects acceptance rather than
            // delivery.
            HaStatManager.getInstance().recordEstByCode(strTag, eventName, false);
            TaskExecutor2.submit(headerEventTask);
        } catch (JSONException e) {
            Logger2.e("HiAnalyticsEventServer",
                "onEvent3 strTAG=" + strTag + ",type=" + eventName + ",eventId=" + eventId
                    + ",headerEx or commonEx is not json");
            HaStatManager.getInstance().recordEstByCode(strTag, eventName, true);
        }
    }

    /**
     * Event通知事件.
     *
     * @param strTag     事件(EventType)名称
     * @param eventName  事件(EventType)枚举索引
     * @param eventId    事件ID
     * @param constants  维度(键值对)
     * @param isNewEvent true=新增事件; false=已有事件;
     */
    public void onEvent2(String strTag, int eventName, String eventId, LinkedHashMap<String, String> constants,
            boolean isNewEvent) {
        if (context == null) {
            Logger2.w("HiAnalyticsEventServer",
                "onEvent2 tag=" + strTag + ",type=" + eventName + ",eventId=" + eventId + ",isNewMode=" + isNewEvent
                    + ",illegalSdkContext=" + context);
            HaStatManager.getInstance().recordEstFlagsByCode(strTag, eventName, true, false);
            return;
        }
        if (constants == null) {
            constants = new LinkedHashMap<>();
        }
        constants.put("ha_add_app_version", ConfigReader.getAppVersion());
        JSONObject commonEx = TaskExecutor2.toJsonObject(constants);
        long currentTime = System.currentTimeMillis();
        // 类型2的事件时间按天取值
        if (2 == eventName) {
            currentTime = EventUtils.dayStartMillis("yyyy-MM-dd", currentTime);
        }
        Logger2.i("HiAnalyticsEventServer",
            "onEvent2 tag=" + strTag + ",type=" + eventName + ",eventId=" + eventId + ",isNewMode=" + isNewEvent
                + ",length=" + commonEx.length() + ",isEncrypt=" + AppContext.isEncrypt());
        // As in onEvent3, the success stat is recorded before the task is queued.
        HaStatManager.getInstance().recordEstFlagsByCode(strTag, eventName, false, false);
        EventTask eventTask = new EventTask(context, strTag, eventName, eventId,
            NBSJSONObjectInstrumentation.toString(commonEx), currentTime, isNewEvent);
        TaskExecutor2.submit(eventTask);
    }

    /**
     * 根据事件strTag直接上报.
     *
     * @param strTag     事件(EventType)名称
     * @param eventName  事件(EventType)枚举索引
     * @param isNewEvent true=新增事件; false=已有事件;
     */
    public void onReportNow(String strTag, int eventName, boolean isNewEvent) {
        String typeName = EventUtils.typeName(eventName);
        // Bypasses the global new-mode flag in favour of the caller's isNewEvent, and always asks
        // for a key refresh.
        reportInternal(strTag, context, typeName, ConfigReader.getAppVersion(), isNewEvent, true);
    }

    /**
     * 暂停统计每次打点的时长，用于当前Activity的onPause方法。
     * 本次时长为距上一次onResume的时间差
     *
     * @param strTag  事件(EventType)名称
     * @param context 页面上下文，取其类名作为页面名称
     */
    public void onPause(String strTag, Context context) {
        // Both the page context, which supplies the name, and the SDK context, which the event is
        // posted with, are required.
        if (context == null || this.context == null) {
            Logger2.e("HiAnalyticsEventServer", "onPause tag=" + strTag + ",illegalContext=" + context
                + ",orIllegalSdkContext=" + this.context);
            return;
        }
        // getCanonicalName returns null for anonymous or local classes, and that null then becomes
        // the page name.
        String pageName = context.getClass().getCanonicalName();
        postPauseEvent(strTag, this.context, pageName, null);
        // Reset after posting so that a repeated pause without a resume reports a duration of 0.
        resumeTimes.put(strTag, 0L);
    }

    /**
     * 按全局新增事件模式上报.
     **/
    public void reportWithContext(String strTag, Context context, String typeName, String version) {
        // Reads the flag through getInstance, so the singleton's mode applies even when called on
        // another instance.
        boolean isNewMode = getInstance().isGlobalNewMode();
        reportInternal(strTag, context, typeName, version, isNewMode, true);
    }

    /**
     * 上报数据，网络为空或2G时不上报.
     **/
    public void reportInternal(String strTag, Context context, String typeName, String version, boolean isNewEvent,
            boolean isRefreshKey) {
        // The three outcomes are recorded with distinct flag pairs: (true, false) for a missing
        // context, (false, true) for a bad network, and (false, false) when the task is queued.
        if (context == null || this.context == null) {
            Logger2.w("HiAnalyticsEventServer",
                "onReport tag=" + strTag + ",type=" + typeName + ",isNewMode=" + isNewEvent + ",isRefreshKey="
                    + isRefreshKey + ",illegalContext=" + context + ",orIllegalSdkContext=" + this.context);
            HaStatManager.getInstance().recordRstFlags(strTag, typeName, true, false);
            return;
        }
        String netWorkType = NetworkUtils2.getNetworkType(context);
        // An empty network type is treated as no network and 2G is rejected; any other non-empty
        // value proceeds.
        if (TextUtils.isEmpty(netWorkType) || "2G".equals(netWorkType)) {
            Logger2.w("HiAnalyticsEventServer",
                "onReportWithNetwork is bad,tag=" + strTag + ",type=" + typeName + ",isNewMode=" + isNewEvent
                    + ",isRefreshKey=" + isRefreshKey + ",netWorkType=" + netWorkType + ",isEncrypt="
                    + AppContext.isEncrypt());
            HaStatManager.getInstance().recordRstFlags(strTag, typeName, false, true);
            return;
        }
        Logger2.i("HiAnalyticsEventServer",
            "onReport tag=" + strTag + ",type=" + typeName + ",isNewMode=" + isNewEvent + ",isRefreshKey="
                + isRefreshKey + ",netWorkType=" + netWorkType + ",isEncrypt=" + AppContext.isEncrypt());
        HaStatManager.getInstance().recordRstFlags(strTag, typeName, false, false);
        ReportTask task = new ReportTask(context, strTag, typeName, version, isNewEvent, isRefreshKey);
        TaskExecutor2.submit(task);
    }

    /**
     * 暂停统计每次打点的时长，用于当前Activity的onPause方法。
     * 本次时长为距上一次onResume的时间差
     *
     * @param strTag    事件(EventType)名称
     * @param context   页面上下文，取其类名作为页面名称
     * @param constants 维度(键值对)
     */
    public void onPause2(String strTag, Context context, LinkedHashMap<String, String> constants) {
        if (context == null || this.context == null) {
            Logger2.e("HiAnalyticsEventServer", "onPause2 tag=" + strTag + ",illegalContext=" + context
                + ",orIllegalSdkContext=" + this.context);
            return;
        }
        String pageName = context.getClass().getCanonicalName();
        // Same flow as onPause, except that the caller's dimensions go into the pause event.
        postPauseEvent(strTag, this.context, pageName, constants);
        resumeTimes.put(strTag, 0L);
    }

    /**
     * Event通知事件.
     *
     * @param strTag   事件(EventType)名称
     * @param eventId  事件ID
     * @param constant 维度
     */
    public void onEvent(String strTag, String eventId, String constant) {
        if (context == null) {
            Logger2.w("HiAnalyticsEventServer", "onEvent tag=" + strTag + ",eventId=" + eventId + ",illegalSdkContext="
                + context);
            HaStatManager.getInstance().recordOperEst(strTag, true, true);
            return;
        }
        // Builds a two-key object holding the raw constant under _constants plus the app version.
        JSONObject commonEx = new JSONObject();
        try {
            commonEx.put("_constants", constant);
            commonEx.put("ha_add_app_version", ConfigReader.getAppVersion());
        } catch (JSONException e) {
            Logger2.e("HiAnalyticsEventServer", "onEvent tag=" + strTag + ",eventId=" + eventId
                + ",JSON structure Exception");
            HaStatManager.getInstance().recordOperEst(strTag, true, true);
            return;
        }
        HaStatManager.getInstance().recordOperEst(strTag, false, true);
        Logger2.i("HiAnalyticsEventServer",
            "onEvent tag=" + strTag + ",eventId=" + eventId + ",length=" + commonEx.length());
        String value = NBSJSONObjectInstrumentation.toString(commonEx);
        long currentTime = System.currentTimeMillis();
        // Uses the EventTask constructor that takes no event type, unlike onEvent2.
        EventTask fallbackTask = new EventTask(context, strTag, eventId, value, currentTime);
        TaskExecutor2.submit(fallbackTask);
    }

    /**
     * 暂停统计每次打点的时长，用于当前Activity的onPause方法。
     * 本次时长为距上一次onResume的时间差
     *
     * @param strTag      事件(EventType)名称
     * @param pageName    页面名称
     * @param constants   维度(键值对)
     */
    public void onPause3(String strTag, String pageName, LinkedHashMap<String, String> constants) {
        // Only the SDK context is checked because the page name is passed in directly.
        if (context == null) {
            Logger2.e("HiAnalyticsEventServer", "onPause3 tag=" + strTag + ",viewName=" + pageName
                + ",illegalSdkContext=" + context);
            return;
        }
        postPauseEvent(strTag, context, pageName, constants);
        resumeTimes.put(strTag, 0L);
    }

    /**
     * Minimum gap of 30,000 ms between automatic reports for one tag and type.
     */
    private static final int AUTO_REPORT_TIME_GAP = 30 * 1000;

    /**
     * 定时上报. 距上次上报不超过AUTO_REPORT_TIME_GAP时不上报.
     */
    public void autoReport(String strTag, String typeName, boolean isNewEvent, boolean isRefreshKey) {
        long currentTime = System.currentTimeMillis();
        long lastTime = ReportTimer.getLastReportTime(strTag, typeName);
        long intervalTime = currentTime - lastTime;
        // A lastTime of 0 means no report is recorded yet, and a gap of exactly 30,000 ms is still
        // skipped. Example: a last report at 100,000 ms and a current time of 125,000 give a gap
        // of 25,000, so nothing is sent.
        if (lastTime == 0 || intervalTime > AUTO_REPORT_TIME_GAP) {
            Logger2.d("HiAnalyticsEventServer",
                "autoReport beginCallOnReportWithTag=" + strTag + ",type=" + typeName + ",intervalTime="
                    + intervalTime);
            // The default-config tag keeps a time of its own, while other tags are timed per tag
            // and type; the isEmpty check also keeps a null tag away from equals.
            if (!TextUtils.isEmpty(strTag) && strTag.equals("_default_config_tag")) {
                ReportTimer.saveDefaultTime(currentTime);
            } else {
                ReportTimer.saveTime(currentTime, strTag, typeName);
            }
            // The time is saved before reportInternal runs, so a report dropped for a missing
            // context or a bad network still starts a new 30-second wait.
            reportInternal(strTag, context, typeName, ConfigReader.getAppVersion(), isNewEvent, isRefreshKey);
        } else {
            Logger2.e("HiAnalyticsEventServer",
                "autoReport timeoutWithTag=" + strTag + ",type=" + typeName + ",intervalTime=" + intervalTime);
        }
    }

    /**
     * 获得 上报配置数据
     *
     * @return 上报配置数据
     */
    public ReportConfig getReportConfig() {
        return reportConfig;
    }

    /**
     * Header Body维度非固定的流式事件，直接执行.
     *
     * @param strTag    事件(EventType)名称
     * @param eventName 事件(EventType)枚举索引
     * @param pageName  事件ID
     * @param constants 普通维度(键值对)
     * @param headerEx  Header维度(键值对)
     * @param bodyEx    Body维度(键值对)
     */
    public void onStreamEvent2(String strTag, int eventName, String pageName, LinkedHashMap<String, String> constants,
            Map<String, String> headerEx, Map<String, String> bodyEx) {
        if (context == null) {
            Logger2.w("HiAnalyticsEventServer", "onStreamEvent2 strTAG=" + strTag + ",type=" + eventName + ",eventId="
                + pageName + ",illegalSdkContext=" + context);
            HaStatManager.getInstance().recordEstByCodeFlags(strTag, eventName, true, true);
            return;
        }
        if (constants == null) {
            constants = new LinkedHashMap<>();
        }
        constants.put("ha_add_app_version", ConfigReader.getAppVersion());
        JSONObject commonExJson = TaskExecutor2.toJsonObject(constants);
        // As in onEvent3, a JSONException while building the task is recorded as a failure; here
        // the task then runs right away on the calling thread.
        try {
            String typeName = EventUtils.typeName(eventName);
            StreamEventTask streamEventTask = new StreamEventTask(strTag, typeName, pageName,
                NBSJSONObjectInstrumentation.toString(commonExJson), context, headerEx, bodyEx);
            Logger2.i("HiAnalyticsEventServer",
                "onStreamEvent2 strTAG=" + strTag + ",type=" + eventName + ",eventId=" + pageName);
            streamEventTask.execute();
            // The last flag is true for stream events, which separates them in the stats from
            // onEventIM, which passes false.
            HaStatManager.getInstance().recordEstByCodeFlags(strTag, eventName, false, true);
        } catch (JSONException e) {
            Logger2.e(
                "HiAnalyticsEventServer", "onStreamEvent2 strTAG=" + strTag + ",type=" + eventName + ",eventId="
                    + pageName + ",headerEx or commonEx is not json");
            HaStatManager.getInstance().recordEstByCodeFlags(strTag, eventName, true, true);
        }
    }

    /**
     * 统计每次打点的时长，用于当前Activity的onResume方法，需要与onPause配对使用。
     *
     * @param strTag  事件(EventType)名称
     * @param context 页面上下文，取其类名作为页面名称
     */
    public void onResume(String strTag, Context context) {
        if (context == null || this.context == null) {
            Logger2.e("HiAnalyticsEventServer", "onResume tag=" + strTag + ",illegalContext=" + context
                + ",orIllegalSdkContext=" + this.context);
            return;
        }
        // The resume time is recorded only after both contexts pass the check, and the page event
        // always reports a duration of 0.
        resumeTimes.put(strTag, System.currentTimeMillis());
        String pageName = context.getClass().getCanonicalName();
        postPageEvent(strTag, this.context, pageName, 0, null, "$AppOnResume", "OnResume");
    }

    /**
     * 统计每次打点的时长，用于当前Activity的onResume方法，需要与onPause配对使用。
     *
     * @param strTag    事件(EventType)名称
     * @param context   页面上下文，取其类名作为页面名称
     * @param constants 维度(键值对)
     */
    public void onResume2(String strTag, Context context, LinkedHashMap<String, String> constants) {
        // Recorded before the context check, so a later pause still computes a duration even when
        // this call posts nothing.
        resumeTimes.put(strTag, System.currentTimeMillis());
        if (context == null || this.context == null) {
            Logger2.e("HiAnalyticsEventServer", "onResume2 tag=" + strTag + ",illegalContext=" + context
                + ",orIllegalSdkContext=" + this.context);
            return;
        }
        String pageName = context.getClass().getCanonicalName();

        postPageEvent(strTag, this.context, pageName, 0, constants, "$AppOnResume", "OnResume");
    }

    /**
     * 统计每次打点的时长，用于当前Activity的onResume方法，需要与onPause配对使用。
     *
     * @param strTag    事件(EventType)名称
     * @param pageName  页面名称
     * @param constants 维度(键值对)
     */
    public void onResume3(String strTag, String pageName, LinkedHashMap<String, String> constants) {
        // No context check here; the event is posted with the SDK context field as it currently
        // stands.
        resumeTimes.put(strTag, System.currentTimeMillis());
        postPageEvent(strTag, context, pageName, 0, constants, "$AppOnResume", "OnResume");
    }

    public final synchronized void initStateMonitor() {
        // Creates the monitor only once and only after a context is set; synchronized so two
        // callers cannot both create one.
        if (stateMonitor == null && context != null) {
            stateMonitor = new HaInnerStateMonitor(context);
            stateMonitor.start();
        }
    }

    public boolean isGlobalNewMode() {
        return globalNewMode;
    }
}
