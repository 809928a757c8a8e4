// Stand-in for the APM agent's foreground tracker (com.networkbench.agent.impl.background.NBSApplicationStateMonitor): counts started activities.
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();
    private int started;

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted(String name) {
        started++;
    }

    public synchronized void activityStopped(String name) {
        started = Math.max(0, started - 1);
    }
}
