// Stand-in for the analytics SDK last-report times per tag and type.
package unnamed;

public final class ReportTimer {
    private static final String FILE = "ha_report_timer";

    private ReportTimer() {
    }

    public static long getLastReportTime(String tag, String type) {
        return ReportTimeStore.prefs(FILE).getLong(ReportTimeStore.tagTypeKey(tag, type), 0);
    }

    public static void saveTime(long time, String tag, String type) {
        ReportTimeStore.prefs(FILE).edit().putLong(ReportTimeStore.tagTypeKey(tag, type), time).apply();
    }

    public static void saveDefaultTime(long time) {
        ReportTimeStore.prefs(FILE).edit().putLong("_default_config_tag", time).apply();
    }
}
