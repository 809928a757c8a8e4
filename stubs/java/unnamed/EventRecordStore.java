// Stand-in for the analytics SDK event store: events as JSON entries of a SharedPreferences file.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EventRecordStore {
    /** The file all events are kept in until reported. */
    public static final String EVENTS = "sign_v2_1";
    private static final String MARKS = "ha_report_marks";
    /** Stored events at which a report is due without waiting for the interval. */
    private static final int REPORT_COUNT = 30;

    public static void add(String file, JSONObject event) {
        prefs(file).edit().putString(UUID.randomUUID().toString(), event.toString()).apply();
    }

    public static long getRecordCount(String file) {
        return prefs(file).getAll().size();
    }

    /** Stored events of {@code tag} and {@code type} by key; an empty tag or type matches all. */
    public static Map<String, JSONObject> select(String file, String tag, String type) {
        Map<String, JSONObject> events = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : prefs(file).getAll().entrySet()) {
            try {
                JSONObject event = new JSONObject(String.valueOf(entry.getValue()));
                if (matches(tag, event.optString("tag")) && matches(type, event.optString("type"))) {
                    events.put(entry.getKey(), event);
                }
            } catch (JSONException e) {
                Logger2.w("EventRecordStore", "dropping unreadable event " + entry.getKey());
                prefs(file).edit().remove(entry.getKey()).apply();
            }
        }
        return events;
    }

    public static void remove(String file, Collection<String> keys) {
        SharedPreferences.Editor editor = prefs(file).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void removeTag(String file, String tag) {
        remove(file, select(file, tag, "").keySet());
    }

    /** Due when events wait and either enough have gathered or the old-mode interval has passed. */
    public static boolean canReport(String file) {
        long count = getRecordCount(file);
        long last = prefs(MARKS).getLong(file, 0);
        long elapsedSeconds = (System.currentTimeMillis() - last) / 1000;
        return count > 0 && (count >= REPORT_COUNT || elapsedSeconds >= ConfigReader.getOldReportInterval());
    }

    public static void markReported(String file) {
        prefs(MARKS).edit().putLong(file, System.currentTimeMillis()).apply();
    }

    private static boolean matches(String wanted, String actual) {
        return TextUtils.isEmpty(wanted) || wanted.equals(actual);
    }

    static SharedPreferences prefs(String file) {
        return AppContext.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
