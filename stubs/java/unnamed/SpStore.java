// Stand-in for the analytics SDK old-mode store: the event store plus plain string settings.
package unnamed;

public final class SpStore extends EventRecordStore {
    public static String getString(String file, String key, String defValue) {
        return prefs(file).getString(key, defValue);
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }
}
