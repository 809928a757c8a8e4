// Stand-in for the APM agent foreground tracker: counts started activities.
package com.networkbench.agent.impl.background;

import java.util.concurrent.atomic.AtomicInteger;

public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();
    private final AtomicInteger started = new AtomicInteger();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
        started.incrementAndGet();
    }

    public void activityStopped(String name) {
        started.updateAndGet(n -> Math.max(0, n - 1));
    }

    public boolean isForeground() {
        return started.get() > 0;
    }
}
