// Stand-in for the APM agent's trace engine (com.networkbench.agent.impl.instrumentation.NBSTraceEngine); no monitoring.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
        // The agent would open a trace for the named page here.
    }
}
