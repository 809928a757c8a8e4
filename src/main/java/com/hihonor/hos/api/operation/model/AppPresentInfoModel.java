/*
 * Mutable holder for an app's name and icon URL, both null until set. @JsonClass(generateAdapter =
 * true) makes Moshi use AppPresentInfoModelJsonAdapter from this package.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AppPresentInfoModel {

    @Json(name = "appIconUrl")
    private String appIconUrl;

    @Json(name = "appName")
    private String appName;

    public final String getAppIconUrl() {
        return this.appIconUrl;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }
}
