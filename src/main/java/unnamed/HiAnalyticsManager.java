/*
 * Lazily created singleton that forwards analytics calls to EventServer. The first init call
 * stores the context and initialises EventServer and EventCacheManager with it. Any later init
 * call only resets per-tag parameter maps in TagParamStore. Every other method passes its
 * arguments on to a single EventServer or EventCacheManager call. onReportWithType first converts
 * its int type with ReportTypeConverter and adds InstanceRegistry's report parameter.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HiAnalyticsManager {
    /**
     * getInstance reads this without a lock, while createInstance re-checks it under the class
     * lock, so concurrent first callers still end up sharing one instance.
     */
    public static HiAnalyticsManager instance;
    /**
     * Guards context so that only one init call can claim the first-time setup below.
     */
    public final Object lock = new Object();
    public Context context;

    public static HiAnalyticsManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new HiAnalyticsManager();
        }
    }

    public void init(Context context, String tag) {
        synchronized (this.lock) {
            // Once a context is stored, later calls keep the first context and ignore the one
            // passed in.
            if (this.context != null) {
                Logger2.log("HiAnalyticsEventManager", "init mContext not null");
                // Already initialised: give this tag and every other registered tag an empty map
                TagParamStore.getInstance().put(tag, new HashMap<>());
                for (String otherTag : InstanceRegistry.getTags()) {
                    // The map stored under hianalytics_sdk_tag is left as it is while every other
                    // registered tag gets a fresh empty one.
                    if (!"hianalytics_sdk_tag".equals(otherTag)) {
                        TagParamStore.getInstance().put(otherTag, new HashMap<>());
                    }
                }
                return;
            }
            // Setting the context while holding the lock makes this call the only one that reaches
            // the setup below.
            this.context = context;
        }
        Logger2.log("HiAnalyticsEventManager", "init first with tag=" + tag + ",context=" + context);
        // The setup runs outside the lock with the stored context, so a concurrent second init can
        // return before these calls finish.
        EventServer.getInstance().init(this.context);
        EventCacheManager.init(this.context);
    }

    public void clearEventCache(String tag) {
        EventCacheManager.clear(tag);
    }

    public void onEvent(String tag, int type, String eventId, LinkedHashMap<String, String> params) {
        EventServer.getInstance().onEventIM(tag, type, eventId, params);
    }

    public void onEventWithMaps(String tag, int type, String eventId, LinkedHashMap<String, String> params, Map<String, String> extraParams, Map<String, String> moreParams) {
        EventServer.getInstance().onEvent3(tag, type, eventId, params, extraParams, moreParams);
    }

    public void onEventWithFlag(String tag, int type, String eventId, LinkedHashMap<String, String> params, boolean flag) {
        EventServer.getInstance().onEvent2(tag, type, eventId, params, flag);
    }

    public void setEventEnabled(String tag, int type, boolean enabled) {
        EventServer.getInstance().onReportNow(tag, type, enabled);
    }

    public void onReport(String tag, Context context) {
        EventServer.getInstance().onPause(tag, context);
    }

    public void onReportWithType(String tag, Context context, int type) {
        EventServer.getInstance().reportWithContext(tag, context, ReportTypeConverter.convert(type), InstanceRegistry.getReportParam());
    }

    public void onReportWithIds(String tag, Context context, String firstId, String secondId) {
        EventServer.getInstance().onEvent(tag, firstId, secondId);
    }

    public void onReportWithParams(String tag, Context context, LinkedHashMap<String, String> params) {
        EventServer.getInstance().onPause2(tag, context, params);
    }

    public void onEventWithParams(String tag, String eventId, LinkedHashMap<String, String> params) {
        EventServer.getInstance().onPause3(tag, eventId, params);
    }

    public void onEventWithConfig(String tag, int type, String eventId, LinkedHashMap<String, String> params, Map<String, String> extraParams, Map<String, String> moreParams) {
        EventServer.getInstance().onStreamEvent2(tag, type, eventId, params, extraParams, moreParams);
    }

    public void onReportNow(String tag, Context context) {
        EventServer.getInstance().onResume(tag, context);
    }

    public void onReportWithMap(String tag, Context context, LinkedHashMap<String, String> params) {
        EventServer.getInstance().onResume2(tag, context, params);
    }

    public void onEventWithMapAndId(String tag, String eventId, LinkedHashMap<String, String> params) {
        EventServer.getInstance().onResume3(tag, eventId, params);
    }
}
