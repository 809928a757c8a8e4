// Stand-in for the analytics SDK report settings that EventServer keeps.
package unnamed;

public class ReportConfig {
    /** Minimum seconds between two automatic reports of one tag and type. */
    public volatile long autoReportGapSeconds = 30;
}
