/*
 * Accumulates network requests for one named custom action and serializes the action as a flat
 * JSON array for upload. The constructor starts a RequestStats clock and fixes the action id.
 * Callers then set the tag and custom parameters, stamp the end time on the stats, and call
 * asJsonArray, which copies the counters out of the stats before emitting them. The trailing
 * detail fields are only produced when detail collection is enabled in AgentConfig.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.CommonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class CustomAction extends HarvestableArray {

    private String actionId;
    private String tag;
    public RequestStats stats;
    private int totalCount;
    private int abnormalCount;

    private int slowCount;
    public JsonObject requestsJson;

    private Map<String, Object> customParams;

    private String name;
    /**
     * Set by the manager once the action has been saved. After that, a new start with the same
     * name may replace it.
     */
    public boolean sent = false;

    private int protocolVersion = 2;

    private long startTime;
    private long lastSendTime = -1;
    private int retryCount = 0;

    private int errorCount=0;
    private long createTime;

    public CustomAction(String name, String activityName) {
        this.createTime = System.currentTimeMillis();
        this.name = name;
        this.stats = new RequestStats(System.currentTimeMillis());
        // With no current activity the prefix is "customAction", so the name "login" gives
        // "customAction#login". Otherwise activity "MainActivity" gives "MainActivity#login".
        if (TextUtils.isEmpty(activityName)) {
            this.actionId = "customAction" + "#" + name;
        } else {
            this.actionId = activityName + "#" + name;
        }
    }

    public String getName() {
        return name;
    }


    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        if (null != stats) {
            // Serializing the stats is what increments their counters, so the copies below must be
            // taken after toJson.
            requestsJson = this.stats.toJson();
            totalCount = stats.totalCount;
            abnormalCount = stats.abnormalCount;
            slowCount = stats.slowCount;
            errorCount = stats.errorCount;
        }

        long duration = this.getDuration();
        // Positions are fixed: version, id, duration, last send time, retry count, total,
        // abnormal, device info and an empty string make nine base elements. Detail mode appends
        // four more, for thirteen in all.
        array.add(new JsonPrimitive(protocolVersion));
        array.add(new JsonPrimitive(this.actionId));
        array.add(new JsonPrimitive(duration));
        array.add(new JsonPrimitive(lastSendTime));
        array.add(new JsonPrimitive(retryCount));
        array.add(new JsonPrimitive(totalCount));
        array.add(new JsonPrimitive(abnormalCount));
        array.add(new JsonPrimitive(getDeviceInfo()));
        array.add(new JsonPrimitive(""));

        if (AgentConfig.getInstance().isDetailEnabled()) {
            array.add(new JsonPrimitive(this.slowCount));
            array.add(new JsonPrimitive(this.errorCount));
            array.add(new JsonPrimitive(this.requestsJson.toString()));
            array.add(new JsonPrimitive(this.buildDetailJson().toString()));
        }
        return array;
    }

    private JsonObject buildDetailJson() {
        JsonObject data = new JsonObject();
        data.add("name", new JsonPrimitive(name));
        data.add("tag", new JsonPrimitive(tag));
        data.add("cust", new JsonPrimitive(CommonUtils.mapToJson(customParams).toString()));
        return data;
    }


    public void setTag(String tag) {

        // Null is stored as an empty string, so after this call buildDetailJson gets a string for
        // "tag" rather than null.
        this.tag = tag == null ? "" : tag;
    }


    public void setCustomParams(Map customParams) {

        this.customParams = customParams;
    }


    private String getDeviceInfo() {
        return CommonUtils.getDeviceInfo(AgentConfig.getInstance().getContext(), false);
    }

    private long getDuration() {
        // Start is the construction time, and end is only set when the action is ended, so the
        // duration is meaningful only after setEndTime.
        return this.stats.getEndTime() - this.stats.getStartTime();
    }

    public long getCreateTime() {
        return createTime;
    }
}
