// Stand-in for the APM agent trace unit with its call, segment and node kinds and thread.
package com.networkbench.agent.impl.instrumentation;

import android.os.Looper;

public class NBSTraceUnit extends NBSUnit {
    public int callType;
    public int segmentType;
    public int nodeType;
    public long threadId;
    public String threadName;

    public void setUnitThreadWithUIThread() {
        Thread main = Looper.getMainLooper().getThread();
        threadId = main.getId();
        threadName = main.getName();
    }
}
