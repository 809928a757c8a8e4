// Stand-in for the analytics SDK per-tag parameter maps.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TagParamStore {
    private static final TagParamStore INSTANCE = new TagParamStore();
    private final Map<String, Map<String, String>> params = new ConcurrentHashMap<>();

    public static TagParamStore getInstance() {
        return INSTANCE;
    }

    public void put(String tag, Map<String, String> map) {
        params.put(tag, map);
    }

    public Map<String, String> get(String tag) {
        return params.get(tag);
    }
}
