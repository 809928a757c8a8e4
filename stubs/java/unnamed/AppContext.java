// Stand-in for the analytics SDK runtime facts: context, process, masking and encryption flag.
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return ConfigReader.getContext();
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    /** Events are stored in plain JSON. */
    public static boolean isEncrypt() {
        return false;
    }

    /** Keeps the first and last two characters, e.g. "abcdef12" becomes "ab****12". */
    public static String mask(String value) {
        if (value == null || value.length() <= 4) {
            return value == null || value.isEmpty() ? "empty" : "****";
        }
        StringBuilder sb = new StringBuilder(value.substring(0, 2));
        for (int i = 4; i < value.length(); i++) {
            sb.append('*');
        }
        return sb.append(value.substring(value.length() - 2)).toString();
    }

    public static String throwableToString(Throwable e) {
        return e == null ? "" : e.getClass().getSimpleName() + ": " + e.getMessage();
    }
}
