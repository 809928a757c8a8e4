// Stand-in for the APM agent trace engine: remembers the page being traced and when it started.
package com.networkbench.agent.impl.instrumentation;

import android.os.SystemClock;

public final class NBSTraceEngine {
    public static volatile String currentTraceName;
    public static volatile long traceStartTime;

    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
        currentTraceName = name;
        traceStartTime = SystemClock.uptimeMillis();
    }
}
