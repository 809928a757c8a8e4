/*
 * Holds four optional string parameters, appId, key, path and type, each under the JSON key of the
 * same name. SdkParamLinkModel carries one of these as its parameters part, and
 * SdkParametersModelJsonAdapter fills only the fields whose keys appear.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SdkParametersModel {
    @Json(name = "appId")
    private String appId;
    @Json(name = "key")
    private String key;
    @Json(name = "path")
    private String path;
    @Json(name = "type")
    private String type;

    public final String getAppId() {
        return this.appId;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * No validation: any string, or null, is stored as given.
     */
    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
