/*
 * Mutable pair of strings, appName and deepLink. Its JSON adapter creates it empty and fills it
 * through the setters, so either field stays null when its key is missing from the input.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class H5ParamLinkModel {
    @JsonName(name = "appName")
    private String appName;

    @JsonName(name = "deepLink")
    private String deepLink;

    public final String getAppName() {
        return this.appName;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
