// Stand-in for the vendor framework's logger (com.hihonor.framework.common.Logger).
package com.hihonor.framework.common;

import android.util.Log;

public class Logger {
    public static void w(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
