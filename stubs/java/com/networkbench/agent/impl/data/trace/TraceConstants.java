// Stand-in for the APM agent trace constants.
package com.networkbench.agent.impl.data.trace;

public final class TraceConstants {
    public enum TraceType {
        pageLoading,
        appStart,
        custom
    }

    public enum FinishReason {
        normal,
        timeOut,
        cancel
    }

    private TraceConstants() {
    }
}
