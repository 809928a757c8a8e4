// Stand-in for the APM agent activity hooks: records the current activity and phase times.
package com.networkbench.agent.impl.instrumentation;

import android.os.SystemClock;

import com.networkbench.agent.impl.harvest.Harvest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NBSAppInstrumentation {
    /** Phase name to uptime at which it ended, for the activity being traced. */
    public static final Map<String, Long> PHASE_TIMES = new ConcurrentHashMap<>();

    private NBSAppInstrumentation() {
    }

    public static void activityCreateEndIns() {
        PHASE_TIMES.put("create", SystemClock.uptimeMillis());
    }

    public static void activityRestartBeginIns(String name) {
        NBSTraceEngine.startTracing(name);
    }

    public static void activityRestartEndIns() {
        PHASE_TIMES.put("restart", SystemClock.uptimeMillis());
    }

    public static void activityResumeBeginIns(String name) {
        Harvest.currentActivityName = name;
    }

    public static void activityResumeEndIns() {
        PHASE_TIMES.put("resume", SystemClock.uptimeMillis());
    }

    public static void activityStartEndIns() {
        PHASE_TIMES.put("start", SystemClock.uptimeMillis());
    }
}
