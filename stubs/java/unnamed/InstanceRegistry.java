// Stand-in for the analytics SDK registry of instance tags.
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InstanceRegistry {
    private static final Set<String> TAGS = new CopyOnWriteArraySet<>();

    private InstanceRegistry() {
    }

    public static void register(String tag) {
        TAGS.add(tag);
    }

    public static Collection<String> getTags() {
        return TAGS;
    }

    /** Version reported with an on-demand report: the app version. */
    public static String getReportParam() {
        return ConfigReader.getAppVersion();
    }
}
