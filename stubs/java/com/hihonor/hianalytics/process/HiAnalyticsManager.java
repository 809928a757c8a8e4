// Stand-in for the analytics SDK's instance registry (com.hihonor.hianalytics.process.HiAnalyticsManager).
package com.hihonor.hianalytics.process;

public class HiAnalyticsManager {
    /** Whether an instance was already built for the tag in this process. */
    public static boolean getInitFlag(String tag) {
        return HiAnalyticsInstance.byTag(tag) != null;
    }
}
