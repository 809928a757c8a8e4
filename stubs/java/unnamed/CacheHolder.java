// Stand-in for the analytics SDK holder of the device identifier cache.
package unnamed;

public final class CacheHolder {
    private static final CacheHolder INSTANCE = new CacheHolder();
    private final DeviceInfoCache cache = new DeviceInfoCache();

    public static CacheHolder getInstance() {
        return INSTANCE;
    }

    public DeviceInfoCache getCache() {
        return cache;
    }
}
