// Stand-in for the analytics SDK holder of its own reporting config: (tag, config data), null until set.
package unnamed;

import android.util.Pair;

public final class HaConfigProvider {
    private static final HaConfigProvider INSTANCE = new HaConfigProvider();
    private volatile Pair<ConfigTag, DeviceIdInfo> configPair;

    public static HaConfigProvider getInstance() {
        return INSTANCE;
    }

    public Pair<ConfigTag, DeviceIdInfo> getConfigPair() {
        return configPair;
    }

    public void setConfigPair(ConfigTag tag, DeviceIdInfo config) {
        configPair = new Pair<>(tag, config);
    }
}
