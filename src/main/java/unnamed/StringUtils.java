package unnamed;

import java.io.File;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * A path from the scan-install list is invalid when it is blank or no longer exists.
     */
    public static boolean isInvalidPath(String path) {
        return isBlank(path) || !new File(path).exists();
    }
}
