// Stand-in for the APM agent open page trace: its key, pending units and how it finished.
package com.networkbench.agent.impl.data.pages;

import com.networkbench.agent.impl.data.trace.TraceConstants;
import com.networkbench.agent.impl.instrumentation.NBSUnit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PageCallback {
    public final String key;
    public final List<NBSUnit> units = new CopyOnWriteArrayList<>();
    public volatile TraceConstants.FinishReason finishReason;

    public PageCallback(String key) {
        this.key = key;
    }

    public void finish(TraceConstants.FinishReason reason) {
        finishReason = reason;
    }
}
