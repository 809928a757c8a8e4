// Stand-in for the APM agent store: encoded entries in a SharedPreferences file.
package com.networkbench.agent.impl.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.util.EncodeUtils;

import java.util.Map;
import java.util.UUID;

public class KeyValueStore {
    private final SharedPreferences prefs;

    public KeyValueStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores {@code value} under a key made of its time and a random suffix. */
    public void save(String value, long time) {
        String key = time + "-" + UUID.randomUUID();
        prefs.edit().putString(EncodeUtils.encode(key), EncodeUtils.encode(value)).apply();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /** Removes the entry whose decoded key is {@code key}. */
    public void remove(String key) {
        prefs.edit().remove(EncodeUtils.encode(key)).apply();
    }
}
