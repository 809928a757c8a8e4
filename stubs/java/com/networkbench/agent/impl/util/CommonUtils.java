// Stand-in for the APM agent helpers: a map as JSON and a short device description.
package com.networkbench.agent.impl.util;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;

import java.util.Map;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static JsonObject mapToJson(Map<String, Object> map) {
        JsonObject json = new JsonObject();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return json;
    }

    public static String getDeviceInfo(Context context, boolean withPackage) {
        String info = Build.MANUFACTURER + "/" + Build.MODEL + "/Android " + Build.VERSION.RELEASE;
        return withPackage && context != null ? info + "/" + context.getPackageName() : info;
    }
}
