/*
 * Mutable holder for one tracking entry from the JSON: an event type, a protocol, a track type and
 * the URL to report to, all optional strings. TrackListModelJsonAdapter creates it with the
 * no-argument constructor and fills only the fields present in the JSON, so any getter may return
 * null.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * 后台返回的json，自己需要的key对应的字段
 * Moshi生成的适配器，类名称格式：原始类名+JsonAdapter
 */
@JsonClass(generateAdapter = true)
public final class TrackListModel {

    @Json(name = "eventType")
    private String eventType;

    @Json(name = "protocol")
    private String protocol;

    @Json(name = "trackType")
    private String trackType; // 上报类型

    @Json(name = "trackUrl")
    private String trackUrl; // 上报地址

    /**
     * Gives an empty instance whose fields are then set one by one.
     */
    public TrackListModel(){

    }

    public final String getEventType() {
        return eventType;
    }

    public final String getProtocol() {
        return protocol;
    }

    public final String getTrackType() {
        return trackType;
    }

    public final String getTrackUrl() {
        return trackUrl;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public final void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public final void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }
}
