/*
 * Sends app behavior events to a lazily built HiAnalyticsInstance and checks whether report data
 * may be sent. reportEvent first calls ensureHaInstance, which builds the analytics instance once
 * from the context and a config pair. It then forwards the event through the new or the old call.
 * Both the reporter and the analytics instance live in static fields shared across the process.
 * getCommonParams builds a map of package, process and SDK version fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.hihonor.hianalytics.process.HiAnalyticsInstance;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data reporter.
 */
public class EventReporter {
    public static EventReporter instance;

    /**
     * Shared by every EventReporter. It stays null until ensureHaInstance finds a context and a
     * complete config pair, so each reportEvent retries the creation.
     */
    public static HiAnalyticsInstance haInstance;

    /**
     * Method to get EventReporter instance
     *
     * @return instance.
     */
    public static EventReporter getInstance() {
        // Lazy singleton: the check is repeated under the class lock so that concurrent first
        // calls create only one reporter.
        if (instance != null) {
            return instance;
        }
        synchronized (EventReporter.class) {
            if (instance != null) {
                return instance;
            }
            instance = new EventReporter();
            return instance;
        }
    }

    public final void ensureHaInstance() {
        if (haInstance != null) {
            return;
        }
        // The second check stops two threads that both saw null from building the instance twice.
        synchronized (this) {
            if (haInstance != null) {
                return;
            }
            Context context = ConfigReader.getContext();
            // Without a context nothing is built and haInstance stays null, so the next call tries
            // again.
            if (context == null) {
                Logger2.warn("HaOwnDataManager", "checkCreateHaInstance context null");
                return;
            }
            Pair cfgPair = HaConfigProvider.getInstance().getConfigPair();
            // Both halves of the pair are needed: first is read as a ConfigTag and second as a
            // DeviceIdInfo below.
            if (cfgPair == null || cfgPair.first == null || cfgPair.second == null) {
                return;
            }
            Logger2.info("HaOwnDataManager",
                    "checkCreateHaInstance tag=" + ((ConfigTag) cfgPair.first).getTag() + ",cfgData="
                            + ((DeviceIdInfo) cfgPair.second).describe() + ",url="
                            + ((DeviceIdInfo) cfgPair.second).getAnonymousId());
            // The HaConfig made from the DeviceIdInfo goes into the builder, which is completed
            // with the fixed tag string; isEventDataAllowed accepts only table names that start
            // with this tag.
            haInstance =
                    new HiAnalyticsInstance.a(context)
                            .e(new HaConfig((DeviceIdInfo) cfgPair.second))
                            .a("hianalytics_sdk_tag");
            if (haInstance != null) {
                haInstance.setAppid("com.hihonor.hianalytics");
            } else {
                Logger2.warn("HaOwnDataManager", "checkCreateHaInstance fail.");
            }
        }
    }

    /**
     * Method for reporting app behavior events
     *
     * @param eventName event Name
     * @param linkMap linked Map<String, String> which contains tags and values.
     */
    public void reportEvent(String eventName, LinkedHashMap<String, String> linkMap) {
        ensureHaInstance();
        // Events are dropped silently when the instance could not be created.
        if (haInstance == null) {
            return;
        }
        // HaStatManager decides which reporting call is used; both calls pass type 0 and the same
        // map.
        if (HaStatManager.getInstance().isNewMode()) {
            haInstance.onEventNew(0, eventName, linkMap);
            return;
        }
        haInstance.onEvent(0, eventName, linkMap);
    }

    /**
     * ReportDate check method
     *
     * @param reportData Map<String, Map<String, List<AbstractRecallItem>>>
     * @return boolean.
     */
    public boolean isEventDataAllowed(Map<String, Map<String, List<AbstractRecallItem>>> reportData) {
        // Null or empty data counts as allowed.
        if (reportData == null || reportData.isEmpty()) {
            return true;
        }
        Set<String> tableKeySet = reportData.keySet();
        for (String table : tableKeySet) {
            Map<String, List<AbstractRecallItem>> values = reportData.get(table);
            // Tables without entries are skipped before the name check, so an empty table with any
            // name is allowed.
            if (values == null || values.isEmpty()) {
                continue;
            }
            // A non-empty table whose name lacks the tag prefix rejects the whole map.
            if (!table.startsWith("hianalytics_sdk_tag")) {
                return false;
            }
            for (List<AbstractRecallItem> datas : values.values()) {
                if (datas == null || datas.isEmpty()) {
                    continue;
                }
                for (AbstractRecallItem data : datas) {
                    // Null items and items with a null or empty app title pass. Any other title
                    // must equal one of the two fixed strings, ignoring case, or the map is
                    // rejected. Example: a table with the tag prefix holding one item titled "abc"
                    // returns false.
                    String pkgname = (data == null) ? null : data.getAppTitle();
                    if (pkgname != null && !pkgname.isEmpty() && !"883501010001".equalsIgnoreCase(pkgname)
                            && !"883501010002".equalsIgnoreCase(pkgname)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Get HiAnalytics common params
     *
     * @return Map of common params
     */
    public LinkedHashMap<String, String> getCommonParams() {
        // Entries keep insertion order: packageName, the optional customPkgName, processName, then
        // sdk_version.
        LinkedHashMap<String, String> linkMap = new LinkedHashMap<>();
        // pkgName
        linkMap.put("packageName", AppContext.getContext().getPackageName());

        // customPkgName
        String customPkgName = ConfigReader.getCustomPackageName();
        // customPkgName is left out when it is null or empty.
        if (!TextUtils.isEmpty(customPkgName)) {
            linkMap.put("customPkgName", customPkgName);
        }

        // processName
        linkMap.put("processName", AppContext.getProcessName());

        // version
        linkMap.put("sdk_version", "1.0.0.320");
        return linkMap;
    }

}
