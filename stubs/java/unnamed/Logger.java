// Stand-in for the HTTPDNS SDK's logger (android.util.Log with a fixed prefix).
package unnamed;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d("HttpDns-" + tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i("HttpDns-" + tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w("HttpDns-" + tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e("HttpDns-" + tag, msg, e);
    }
}
