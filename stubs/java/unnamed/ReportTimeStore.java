// Stand-in for the analytics SDK report-time store and stat key helpers.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ReportTimeStore {
    private static final String FILE = "ha_report_time";

    private ReportTimeStore() {
    }

    public static String formatCode(int code) {
        return String.valueOf(code);
    }

    public static String tagTypeKey(String tag, String type) {
        return tag + "-" + type;
    }

    public static String tagTypeEventKey(String tag, String type, String eventId) {
        return tag + "-" + type + "-" + eventId;
    }

    /** The file the SDK's own statistics are kept in. */
    public static PrefStore getPrefs() {
        return new PrefStore(prefs("ha_stat"));
    }

    public static long getLastStatReportTime() {
        return prefs(FILE).getLong("stat", 0);
    }

    public static void setLastStatReportTime(long time) {
        prefs(FILE).edit().putLong("stat", time).apply();
    }

    public static long getLastOldReportTime() {
        return prefs(FILE).getLong("old", 0);
    }

    public static void setLastOldReportTime(long time) {
        prefs(FILE).edit().putLong("old", time).apply();
    }

    static SharedPreferences prefs(String name) {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
