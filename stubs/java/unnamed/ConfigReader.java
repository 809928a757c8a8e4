// Stand-in for the analytics SDK configuration: versions, report intervals and the collector address.
package unnamed;

import android.content.Context;

public final class ConfigReader {
    private static volatile String appVersion = "";
    private static volatile String oldVersion = "";
    private static volatile String customPackageName;
    private static volatile String collectUrl;
    private static volatile boolean openAegisRandom;
    private static volatile long statReportInterval = 24 * 60 * 60;
    private static volatile long oldReportInterval = 10 * 60;

    private ConfigReader() {
    }

    private static volatile Context context;

    /** The context given to setContext, else the running application. */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null);
            } catch (ReflectiveOperationException e) {
                Logger2.w("ConfigReader", "no application: " + e.getMessage());
            }
        }
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void saveAppVersion(String version) {
        appVersion = version == null ? "" : version;
    }

    public static String getOldVersion() {
        return oldVersion;
    }

    public static void saveOldVersion(String version) {
        oldVersion = version == null ? "" : version;
    }

    public static boolean isOpenAegisRandom() {
        return openAegisRandom;
    }

    /** Seconds between two reports of the SDK's own statistics. */
    public static long getStatReportInterval() {
        return statReportInterval;
    }

    /** Seconds between two old-mode automatic reports. */
    public static long getOldReportInterval() {
        return oldReportInterval;
    }

    public static String getCustomPackageName() {
        return customPackageName;
    }

    /** Address the stored events are posted to; nothing is sent while it is unset. */
    public static String getCollectUrl() {
        return collectUrl;
    }

    public static void setCollectUrl(String url) {
        collectUrl = url;
    }
}
