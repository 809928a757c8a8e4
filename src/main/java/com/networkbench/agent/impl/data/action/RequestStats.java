/*
 * Holds the requests seen while one custom action was open and turns them into JSON. Requests are
 * appended without filtering. Only when toJson runs are those stamped outside the start–end window
 * dropped, and the rest converted one by one. That conversion is also what increments the public
 * counters. The end time has to be set before toJson, since it bounds the window.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.network.request.RequestRecord;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Vector;

public class RequestStats {

    private long startTime;
    private long endTime;
    /**
     * Every request recorded while the action is open. This class only appends to it.
     */
    public List<RequestRecord> requests = new Vector<RequestRecord>();
    /**
     * Filled only by buildRequestJson, so these counters stay zero until the requests have been
     * serialized.
     */
    public int totalCount;
    public int abnormalCount;
    public int slowCount;
    public int errorCount;

    public RequestStats(long startTime) {
        this.startTime = startTime;
    }


    private JsonArray getRequestsJson() {
        return buildRequestsArray();
    }

    private JsonArray buildRequestsArray() {
        JsonArray array = new JsonArray();
        for (RequestRecord req : requests) {
            // The window bounds are inclusive. With start 1000 and end 5000, requests stamped 1000
            // or 5000 are kept and one stamped 6000 is skipped.
            if (req.getTimestamp() < startTime || req.getTimestamp() > endTime) {
                continue;
            }
            array.add(toRequestJson(req));
        }
        return array;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public JsonObject toJson() {
        JsonObject data = new JsonObject();
        data.add("reqs", this.getRequestsJson());
        return data;
    }

    private long getRequestEnd(RequestRecord req) {
        return req.getTimestamp() + req.getData().getDuration();
    }

    public long getStartTime() {
        return startTime;
    }

    public JsonObject buildRequestJson(RequestRecord req) {

        JsonObject json = new JsonObject();
        if (null == req) {
            return json;
        }
        // 统计错误请求与慢请求
        if (req.getData().getHttpStatusCode() > 600 || req.getData().getHttpStatusCode() == -1 || req.getData().getErrorCode() == -1) {
            this.errorCount++;
            this.abnormalCount++;
        }else if (HttpStatusUtils.isAbnormalStatus(req.getData().getHttpStatusCode())) {
            this.slowCount++;
            this.abnormalCount++;
        }
        this.totalCount++;

        // The offset is relative to the action start. A request starting at 1250 in an action
        // started at 1000 gets offset 250.
        json.add("offset", new JsonPrimitive(req.getData().getStartTime() - startTime));
        json.add("url", new JsonPrimitive(req.getUrl()));
        if (req.getData().getParams() == null) {
            json.add("param", new JsonPrimitive(""));
        } else {
            json.add("param", new JsonPrimitive(req.getData().getParams()));
        }

        // The method is sent as its enum ordinal, so reordering that enum changes the uploaded
        // values.
        json.add("method", new JsonPrimitive(req.getData().getMethod().ordinal()));

        json.add("hc", new JsonPrimitive(req.getData().getHttpStatusCode()));
        json.add("ec", new JsonPrimitive(req.getData().getErrorCode()));
        json.add("du", new JsonPrimitive(req.getData().getDuration()));
        json.add("dns", new JsonPrimitive(req.getData().getDnsTime()));
        json.add("tcp", new JsonPrimitive(req.getData().getTcpTime()));
        json.add("ssl", new JsonPrimitive(req.getData().getSslTime()));

        json.add("fp", new JsonPrimitive(req.getData().getFirstPacketTime()));

        json.add("rp", new JsonPrimitive(req.getData().getResponseTime()));
        json.add("lq", new JsonPrimitive(req.getData().getQueueTime()));
        json.add("bs", new JsonPrimitive(req.getData().getBytesSent()));
        json.add("br", new JsonPrimitive(req.getData().getBytesReceived()));
        // Adding null leaves a JSON null member for tx (and for txn below) when no value is
        // present.
        json.add("tx", req.getData().getTxData() == null ? null : new JsonPrimitive(req.getData().getTxData()));

        if (AgentConfig.getInstance().isDetailEnabled()) {
            json.add("txn", req.getData().getTxName() != null ? new JsonPrimitive(req.getData().getTxName()) : null);
        }

        return json;
    }


    private JsonObject toRequestJson(RequestRecord req) {
        return buildRequestJson(req);
    }


    public void addRequest(RequestRecord request) {
        requests.add(request);
    }


    private long toRelativeTime(long time) {
        if (time == -1) {
            // -1 is returned unchanged rather than shifted. Other times become relative: 1300 with
            // start 1000 gives 300.
            return time;
        } else {
            return time - startTime;
        }
    }

    public JsonArray buildPair(long time, String value) {
        JsonArray pair = new JsonArray();
        pair.add(new JsonPrimitive(time));
        // A null value is written as an empty string.
        pair.add(new JsonPrimitive(value == null ? "" : value));
        return pair;
    }


    private long toRelativeOffset(long time) {
        if (time == -1) {
            return time;
        } else {
            return time - startTime;
        }

    }
}
