/*
 * Returns the hash of the app key, computed afresh on each call.
 */
package unnamed;

public final class DeviceIdSupplier implements IdSource {
    public static String get() {
        String key = AppKeyProvider.getKey();
        return HashHelper.hash(key);
    }
}
