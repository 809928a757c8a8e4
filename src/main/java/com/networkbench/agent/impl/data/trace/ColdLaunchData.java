/*
 * Turns one launch's phase times and its page trace into a positional JSON array for harvest,
 * flagging slow launches. The constructor may zero phases according to the configured calculation
 * type. asJsonArray then reconciles the phases with the traced duration before writing them, so
 * the phase fields it writes carry that adjustment.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.instrumentation.ColdLaunchCalcType;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ActivityUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

public class ColdLaunchData extends HarvestableArray {
    private long slowStartWindow = 3 * 1000;
    private boolean slowStart;
    private long mainActivityResumeTime;
    private long mainActivityCreateTime;
    private long appStartTime;
    private long activityStartTime;
    private int launchType;
    private PageLoadUnit pageUnit;
    private String activityName;

    public ColdLaunchData(int launchType, long appStartTime,
                          long activityStartTime, long mainActivityCreateTime,
                          long mainActivityResumeTime) {
        super();

        this.launchType = launchType;
        this.appStartTime = appStartTime;
        this.activityStartTime = activityStartTime;
        this.mainActivityCreateTime = mainActivityCreateTime;
        this.mainActivityResumeTime = mainActivityResumeTime;

        activityName = "";
        // Type 3 keeps every phase; otherwise one calculation type zeroes the application phases
        // and the other zeroes the activity phases, so later sums count only the chosen side.
        if (launchType != 3) {
            ColdLaunchCalcType coldType = AgentConfig.getInstance().getColdLaunchCalcType();
            if (coldType == ColdLaunchCalcType.COLD_LAUNCH_ONLY_CALC_ACTIVITY) {

                this.appStartTime = 0;
                this.activityStartTime = 0;

            } else if (AgentConfig.getInstance().getColdLaunchCalcType() == ColdLaunchCalcType.COLD_LAUNCH_ONLY_CALC_APPLICATION) {
                this.mainActivityCreateTime = 0;
                this.mainActivityResumeTime = 0;
            }
        }


    }


    /**
     * Phase sum is create plus resume for type 3, all four phases otherwise. When that sum exceeds
     * the traced duration and resume alone is longer than it, resume is dropped and the duration
     * becomes the remaining phases' sum. Example: phases 200, 100, 300, 900 with duration 800 sum
     * to 1500; 900 > 800, so resume becomes 0 and the result is 600.
     */
    private long checkTimes(long duraTime) {

        long realMainActivityCreateResumeTime = launchType == 3
                ? this.mainActivityCreateTime + this.mainActivityResumeTime
                : this.appStartTime + this.activityStartTime
                + this.mainActivityCreateTime
                + this.mainActivityResumeTime;

        AgentLog.info(" checkTimes duraTime: " + duraTime);
        AgentLog.info(" checkTimes mainActivityCreateTime: "
                + this.mainActivityCreateTime);
        AgentLog.info(" checkTimes mainActivityResumeTime: "
                + this.mainActivityResumeTime);
        if (
                (realMainActivityCreateResumeTime - duraTime) > 0 &&
                        (this.mainActivityResumeTime > duraTime)) {
            this.mainActivityResumeTime = 0;


            duraTime = launchType == 3
                    ? this.mainActivityCreateTime
                    : this.appStartTime + this.activityStartTime
                    + this.mainActivityCreateTime;


        }

        // Can only set the flag, never clear it, so a launch already marked slow by isSlowLaunch
        // stays slow.
        if (duraTime >= Harvest.getInstance().getConfiguration().getSlowStartThreshold()) {
            slowStart = true;
        }

        return duraTime;

    }


    @Override
    public JsonArray asJsonArray() {
        JsonArray coldLaunchJsonArray = new JsonArray();

        slowStart = isSlowLaunch();
        coldLaunchJsonArray.add(new JsonPrimitive(launchType));
        // checkTimes runs here, before the phase elements are added, so they carry its change to
        // mainActivityResumeTime.
        coldLaunchJsonArray.add(new JsonPrimitive(checkTimes(getPageDuration())));
        coldLaunchJsonArray.add(new JsonPrimitive(appStartTime));
        coldLaunchJsonArray.add(new JsonPrimitive(activityStartTime));
        coldLaunchJsonArray.add(new JsonPrimitive(mainActivityCreateTime));
        coldLaunchJsonArray.add(new JsonPrimitive(mainActivityResumeTime));
        coldLaunchJsonArray.add(new JsonPrimitive(slowStart ? 1 : 0));

        try {
            if (slowStart) {
                activityName = ActivityUtil.getActivityName(AgentConfig.getInstance().getContext(), false);
            }
        } catch (Exception e) {
            activityName = "";
        }


        // Gson stores a null element as JSON null, so positions stay fixed: name and trace are
        // null unless slow, and the three extended counts are null without a page unit.
        coldLaunchJsonArray.add(!slowStart ? null : new JsonPrimitive(activityName));
        coldLaunchJsonArray.add(slowStart && pageUnit != null ? new JsonPrimitive(pageUnit.toJsonString()) : null);
        if(AgentConfig.getInstance().isExtendedStartDataEnabled()){
            coldLaunchJsonArray.add(pageUnit == null ? null : new JsonPrimitive(pageUnit.getUnitCount()));
            coldLaunchJsonArray.add(pageUnit == null ? null : new JsonPrimitive(pageUnit.getNetworkCount()));
            coldLaunchJsonArray.add(pageUnit == null ? null : new JsonPrimitive(pageUnit.getErrorCount()));
        }

        return coldLaunchJsonArray;
    }

    public void setPageUnit(PageLoadUnit pageUnit) {
        this.pageUnit = pageUnit;
    }

    private long getPageDuration() {
        // -1 without a page unit, which isSlowLaunch treats as slow only if the threshold is at
        // most -1.
        long duration = -1;
        if (pageUnit != null) {
            duration = pageUnit.getRootUnit().exitTimestamp - pageUnit.getRootUnit().entryTimestamp;
        }
        return duration;
    }

    private boolean isSlowLaunch() {
        return getPageDuration() >= Harvest.getInstance().getConfiguration().getSlowStartThreshold();

    }

}
