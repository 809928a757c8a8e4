// Stand-in for the analytics SDK switches: reporting its own statistics (follows StatSwitch) and its log level.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class ReportSwitch {
    private static volatile int logLevel = Log.VERBOSE;

    private ReportSwitch() {
    }

    public static boolean isEnabled() {
        return StatSwitch.getInstance().isEnabled();
    }

    /** Keeps the SDK's log to warnings and errors until configure names the level. */
    public static void prepare() {
        logLevel = Log.WARN;
    }

    /** Gives the SDK the app's context and the lowest log priority it writes (Log.DEBUG, Log.INFO...). */
    public static void configure(Context context, int level) {
        ConfigReader.setContext(context);
        logLevel = level;
    }

    public static boolean isLoggable(int priority) {
        return priority >= logLevel;
    }
}
