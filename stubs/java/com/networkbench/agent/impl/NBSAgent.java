// Stand-in for the APM agent entry point: the device block sent with uploads.
package com.networkbench.agent.impl;

import android.os.Build;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

public final class NBSAgent {
    /** Device fields in upload order: manufacturer, model, OS version, API level. */
    public static final class DeviceData extends HarvestableArray {
        @Override
        public JsonArray asJsonArray() {
            JsonArray array = new JsonArray();
            array.add(Build.MANUFACTURER);
            array.add(Build.MODEL);
            array.add(Build.VERSION.RELEASE);
            array.add(Build.VERSION.SDK_INT);
            return array;
        }
    }

    private NBSAgent() {
    }

    public static DeviceData getDeviceData() {
        return new DeviceData();
    }
}
