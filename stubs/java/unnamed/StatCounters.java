// Stand-in for one group of the analytics SDK's own usage counters, kept as a JSON object of named counts.
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatCounters {
    private final Map<String, Long> counts = new ConcurrentHashMap<>();
    private final Map<String, StatCounters> entries = new ConcurrentHashMap<>();

    public synchronized void load(String json) {
        counts.clear();
        entries.clear();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                if (value instanceof JSONObject) {
                    StatCounters entry = new StatCounters();
                    entry.load(value.toString());
                    entries.put(key, entry);
                } else {
                    counts.put(key, object.optLong(key));
                }
            }
        } catch (JSONException e) {
            Logger2.w("StatCounters", "unreadable counters dropped: " + e.getMessage());
        }
    }

    public synchronized String serialize() {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Long> count : counts.entrySet()) {
                object.put(count.getKey(), count.getValue());
            }
            for (Map.Entry<String, StatCounters> entry : entries.entrySet()) {
                object.put(entry.getKey(), new JSONObject(entry.getValue().serialize()));
            }
        } catch (JSONException e) {
            Logger2.w("StatCounters", e.getMessage());
        }
        return object.toString();
    }

    /** Counters keep one layout in every schema version, so there is nothing to migrate. */
    public boolean upgrade(int fromVersion, int toVersion) {
        return false;
    }

    /** The sub-group for one (scene, result[, method]) key. */
    public StatCounters entry(String... keys) {
        return entries.computeIfAbsent(TextUtils.join("|", keys), k -> new StatCounters());
    }

    public long get(String name) {
        Long value = counts.get(name);
        return value == null ? 0 : value;
    }

    private synchronized void add(String name, long amount) {
        counts.put(name, get(name) + amount);
    }

    public void addSkipped(int amount) {
        add("skipped", amount);
    }

    public void addDuration(int duration) {
        add("duration", duration);
    }

    public void addDuration(int duration, long time) {
        add("duration", duration);
        counts.put("lastTime", time);
    }

    public void addTotal(int total) {
        add("total", total);
    }

    public void countOnOff(boolean isStart) {
        add(isStart ? "on" : "off", 1);
    }

    public void countRequest() {
        add("request", 1);
    }

    public void countFlagRequest() {
        add("flagRequest", 1);
    }

    public void countReconnect() {
        add("reconnect", 1);
    }

    public void countUrgent() {
        add("urgent", 1);
    }

    public void countUpdateSetting() {
        add("updateSetting", 1);
    }

    public void countNoUpdateSetting() {
        add("noUpdateSetting", 1);
    }

    public void countMark() {
        add("mark", 1);
    }

    public void countEvent() {
        add("event", 1);
    }

    public void countEnd() {
        add("end", 1);
    }

    public void countFlagged() {
        add("flagged", 1);
    }

    public void countFirstFlag() {
        add("firstFlag", 1);
    }

    public void countSecondFlag() {
        add("secondFlag", 1);
    }

    public void countShown() {
        add("shown", 1);
    }

    public void countHidden() {
        add("hidden", 1);
    }

    public void countEmptySource() {
        add("emptySource", 1);
    }

    public void countPreFaq() {
        add("preFaq", 1);
    }

    public void countPendingBySystem() {
        add("pendingBySystem", 1);
    }

    public void countInstall() {
        add("install", 1);
    }

    public void countInstallUpdateSetting() {
        add("installUpdateSetting", 1);
    }

    public void countNotInstall() {
        add("notInstall", 1);
    }

    public void countLoad() {
        add("load", 1);
    }

    public void countOpen() {
        add("open", 1);
    }

    public void countInit() {
        add("init", 1);
    }

    public void countFlush() {
        add("flush", 1);
    }

    public void countReopen() {
        add("reopen", 1);
    }

    public void countRefresh() {
        add("refresh", 1);
    }

    public void countAutoInstall() {
        add("autoInstall", 1);
    }

    public void countManualInstall() {
        add("manualInstall", 1);
    }

    public void countModeCheck() {
        add("modeCheck", 1);
    }

    public void countSilentIncrement() {
        add("silentIncrement", 1);
    }

    public void countNoSilentIncrement() {
        add("noSilentIncrement", 1);
    }

    public void countBiAutoInstall() {
        add("biAutoInstall", 1);
    }

    public void countUpgradeState() {
        add("upgradeState", 1);
    }

    public void countSystemUpgrade() {
        add("systemUpgrade", 1);
    }

    public void countSelfUpgrade() {
        add("selfUpgrade", 1);
    }

    public void countInterruptInstall() {
        add("interruptInstall", 1);
    }

    public void countManualStart() {
        add("manualStart", 1);
    }

    public void countHasUpdates() {
        add("hasUpdates", 1);
    }

    public void countCommit() {
        add("commit", 1);
    }

    public void countBegin() {
        add("begin", 1);
    }

    public void countAlt() {
        add("alt", 1);
    }

    public void countFinish() {
        add("finish", 1);
    }
}
