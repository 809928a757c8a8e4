/*
 * Two helpers on android.os.Bundle. putCodeAndMessage writes an int under "code" and a String
 * under "message" into the given bundle and returns that same bundle, so calls can be chained.
 * toHashMap copies a bundle's non-null entries into a new HashMap.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class BundleExtensions {
    /**
     * Changes and returns the bundle passed in, not a copy, so the caller's bundle gains both
     * keys.
     */
    public static Bundle putCodeAndMessage(Bundle bundle, int code, String message) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        bundle.putInt("code", code);
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        bundle.putString("message", message);
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        return bundle;
    }
    /**
     * Keys whose value is null are skipped, so the map holds only non-null values. An empty bundle
     * gives an empty map.
     */
    public static final HashMap<String, Object> toHashMap(Bundle receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        HashMap<String, Object> map = new HashMap<>();
        Set<String> keys = receiver.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "keySet()");
        for (String key : keys) {
            Object value = receiver.get(key);
            if (value != null) {
                Intrinsics.checkNotNullExpressionValue(key, "key");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                map.put(key, value);
            }
        }
        return map;
    }
}
