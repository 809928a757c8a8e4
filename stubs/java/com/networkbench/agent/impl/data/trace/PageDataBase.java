// Stand-in for the APM agent page trace base: a trace from construction until endTrace.
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.log.AgentLogger;
import com.networkbench.agent.impl.logging.LoggerFactory;

public class PageDataBase {
    protected final AgentLogger log = LoggerFactory.getLogger();
    private final PageLoadUnit unit = new PageLoadUnit(new NBSTraceUnit(), TraceConstants.TraceType.pageLoading);
    private String displayName;
    private boolean ended;

    public PageDataBase() {
        unit.initialize();
        unit.traceUnit.entryTimestamp = System.currentTimeMillis();
        unit.setStartTime(unit.traceUnit.entryTimestamp);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        unit.traceUnit.metricName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Ends the trace once; later calls return null. */
    public PageLoadUnit endTrace() {
        if (ended) {
            return null;
        }
        ended = true;
        unit.traceUnit.exitTimestamp = System.currentTimeMillis();
        unit.setLoadTime(unit.traceUnit.exitTimestamp);
        return unit;
    }
}
