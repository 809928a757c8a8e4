// Stand-in for the analytics SDK logger (android.util.Log, tag prefixed "HA-").
package unnamed;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String msg) {
        if (ReportSwitch.isLoggable(Log.DEBUG)) Log.d("HA-" + tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (ReportSwitch.isLoggable(Log.INFO)) Log.i("HA-" + tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (ReportSwitch.isLoggable(Log.WARN)) Log.w("HA-" + tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (ReportSwitch.isLoggable(Log.ERROR)) Log.e("HA-" + tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
