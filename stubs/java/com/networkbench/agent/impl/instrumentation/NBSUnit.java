// Stand-in for the APM agent trace unit: id, parent id, name and entry/exit times.
package com.networkbench.agent.impl.instrumentation;

import java.util.UUID;

public class NBSUnit {
    public UUID myUUID = UUID.randomUUID();
    public UUID parentUUID;
    public String metricName;
    public long entryTimestamp;
    public long exitTimestamp;
}
