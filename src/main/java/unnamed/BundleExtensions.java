package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Set;

public final class BundleExtensions {
    /**
     * Stores code and message under the keys "code" and "message" and returns the same bundle so
     * calls can be chained.
     */
    public static Bundle putCodeAndMessage(Bundle bundle, int code, String message) {
        NullChecks.checkParameter(bundle, "<this>");
        NullChecks.checkParameter(bundle, "<this>");
        bundle.putInt("code", code);
        NullChecks.checkParameter(bundle, "<this>");
        bundle.putString("message", message);
        NullChecks.checkParameter(bundle, "<this>");
        return bundle;
    }
    /**
     * Copies the bundle into a new map, skipping keys whose value is null. An empty bundle gives
     * an empty map.
     */
    public static final HashMap<String, Object> toHashMap(Bundle receiver) {
        NullChecks.checkParameter(receiver, "<this>");
        HashMap<String, Object> map = new HashMap<>();
        Set<String> keys = receiver.keySet();
        NullChecks.checkExpression(keys, "keySet()");
        for (String key : keys) {
            Object value = receiver.get(key);
            if (value != null) {
                NullChecks.checkExpression(key, "key");
                NullChecks.checkExpression(value, "value");
                map.put(key, value);
            }
        }
        return map;
    }
}
