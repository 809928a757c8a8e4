// Stand-in for the APM agent activity helper: the name of the activity last resumed.
package com.networkbench.agent.impl.util;

import android.content.Context;

import com.networkbench.agent.impl.harvest.Harvest;

public final class ActivityUtil {
    private ActivityUtil() {
    }

    public static String getActivityName(Context context, boolean simpleName) {
        String name = Harvest.currentActivityName == null ? "" : Harvest.currentActivityName;
        return simpleName && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : name;
    }
}
