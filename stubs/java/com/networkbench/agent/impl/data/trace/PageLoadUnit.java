// Stand-in for the APM agent page-load trace: a root unit, its child units and counts.
package com.networkbench.agent.impl.data.trace;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSUnit;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PageLoadUnit {
    public final NBSTraceUnit traceUnit;
    public final TraceConstants.TraceType traceType;
    private final ConcurrentHashMap<UUID, NBSUnit> units = new ConcurrentHashMap<>();
    private long startTime;
    private long loadTime;

    public PageLoadUnit(NBSTraceUnit traceUnit, TraceConstants.TraceType traceType) {
        this.traceUnit = traceUnit;
        this.traceType = traceType;
    }

    public void initialize() {
        units.clear();
        units.put(traceUnit.myUUID, traceUnit);
    }

    public NBSUnit getRootUnit() {
        return traceUnit;
    }

    public ConcurrentHashMap<UUID, NBSUnit> getUnits() {
        return units;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public int getUnitCount() {
        return units.size();
    }

    /** Units of network calls (call type 2). */
    public int getNetworkCount() {
        return count(2);
    }

    /** Units that ended in an error (call type 3). */
    public int getErrorCount() {
        return count(3);
    }

    private int count(int callType) {
        int n = 0;
        for (NBSUnit unit : units.values()) {
            if (unit instanceof NBSTraceUnit && ((NBSTraceUnit) unit).callType == callType) {
                n++;
            }
        }
        return n;
    }

    public String toJsonString() {
        JsonArray array = new JsonArray();
        for (NBSUnit unit : units.values()) {
            JsonArray item = new JsonArray();
            item.add(String.valueOf(unit.myUUID));
            item.add(String.valueOf(unit.parentUUID));
            item.add(unit.metricName);
            item.add(unit.entryTimestamp);
            item.add(unit.exitTimestamp);
            array.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", traceType.name());
        json.addProperty("start", startTime);
        json.addProperty("load", loadTime);
        json.add("units", array);
        return json.toString();
    }
}
