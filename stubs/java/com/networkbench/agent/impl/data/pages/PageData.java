// Stand-in for the APM agent page record: type, times, name and its load trace.
package com.networkbench.agent.impl.data.pages;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.data.trace.PageLoadUnit;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

public class PageData extends HarvestableArray {
    public static volatile PageAction currentPageAction;
    private final int type;
    private final long displayDuration;
    private final long interactiveDuration;
    private final String displayName;
    private final PageLoadUnit pageLoadUnit;
    private boolean finished;

    public PageData(int type, String displayName, PageLoadUnit pageLoadUnit) {
        this(type, pageLoadUnit.traceUnit.exitTimestamp - pageLoadUnit.traceUnit.entryTimestamp,
                pageLoadUnit.traceUnit.exitTimestamp - pageLoadUnit.traceUnit.entryTimestamp, displayName, pageLoadUnit);
    }

    public PageData(int type, long displayDuration, long interactiveDuration, String displayName, PageLoadUnit pageLoadUnit) {
        this.type = type;
        this.displayDuration = displayDuration;
        this.interactiveDuration = interactiveDuration;
        this.displayName = displayName;
        this.pageLoadUnit = pageLoadUnit;
    }

    /** Pages without a name are not reported. */
    public boolean isFiltered() {
        return displayName == null || displayName.isEmpty();
    }

    public String getFirstVCName() {
        return displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public PageLoadUnit getPageLoadUnit() {
        return pageLoadUnit;
    }

    public long getStartTime() {
        return pageLoadUnit.traceUnit.entryTimestamp;
    }

    public long getDisplayTime() {
        return getStartTime() + displayDuration;
    }

    public long getInteractiveTime() {
        return getStartTime() + interactiveDuration;
    }

    public void finish() {
        finished = true;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(type);
        array.add(displayName);
        array.add(displayDuration);
        array.add(interactiveDuration);
        array.add(finished ? 1 : 0);
        array.add(pageLoadUnit.toJsonString());
        return array;
    }
}
