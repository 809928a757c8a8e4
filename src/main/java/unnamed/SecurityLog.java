/*
 * Writes info and error messages to the Android log under a tag built from a fixed prefix plus the
 * caller's tag; debugNoop discards its message.
 */
package unnamed;

import android.util.Log;

public class SecurityLog {
    public static void debugNoop(String tag, String msg) {

    }

    public static void info(String tag, String msg) {
        Log.i(buildTag(tag), msg);
    }

    public static void error(String tag, String msg) {
        Log.e(buildTag(tag), msg);
    }

    public static String buildTag(String tag) {
        return "SecurityComp" + "10105302" + ": " + tag;
    }

}
