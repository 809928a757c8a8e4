// Stand-in for the analytics SDK event helpers: type names and day start.
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EventUtils {
    private static final String[] TYPE_NAMES = {"oper", "maint", "diffprivacy", "preins"};

    private EventUtils() {
    }

    /** 0 oper, 1 maint, 2 diffprivacy, 3 preins; other codes give "". */
    public static String typeName(int type) {
        return type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
    }

    /** Start of the period that {@code pattern} names (e.g. "yyyy-MM-dd" gives the day) containing {@code time}. */
    public static long dayStartMillis(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        try {
            Date start = format.parse(format.format(new Date(time)));
            return start == null ? time : start.getTime();
        } catch (ParseException e) {
            return time;
        }
    }
}
