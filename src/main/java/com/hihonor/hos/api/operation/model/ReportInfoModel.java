/*
 * Plain holder for six string properties, each bound by @Json to a key of the same name. The
 * annotation has Moshi use ReportInfoModelJsonAdapter, which fills the holder through the setters
 * and reads it through the getters.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ReportInfoModel {
    /**
     * Every field starts as null and stays null unless its setter is called, which the adapter
     * does only for keys present in the JSON.
     */
    @Json(name = "activityId")
    private String activityId;
    @Json(name = "apiCode")
    private String apiCode;
    @Json(name = "displayExpirationTime")
    private String displayExpirationTime;
    @Json(name = "launchId")
    private String launchId;
    @Json(name = "requestId")
    private String requestId;
    @Json(name = "spaceCode")
    private String spaceCode;

    public final String getActivityId() {
        return this.activityId;
    }

    public final String getApiCode() {
        return this.apiCode;
    }

    /**
     * Kept as the String exactly as received; nothing in this class parses it into a time.
     */
    public final String getDisplayExpirationTime() {
        return this.displayExpirationTime;
    }

    public final String getLaunchId() {
        return this.launchId;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getSpaceCode() {
        return this.spaceCode;
    }

    public final void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public final void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public final void setDisplayExpirationTime(String displayExpirationTime) {
        this.displayExpirationTime = displayExpirationTime;
    }

    public final void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }
}
