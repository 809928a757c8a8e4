/*
 * Holds two nullable strings mapped to the JSON keys appPkgName and landingPageUrl, with plain
 * accessors and no checks; PreloadAppInfoModelJsonAdapter reads and writes it, and RecallListModel
 * embeds it.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class PreloadAppInfoModel {
    @JsonName(name = "appPkgName")
    private String appPkgName;

    @JsonName(name = "landingPageUrl")
    private String landingPageUrl;

    public final String getAppPkgName() {
        return this.appPkgName;
    }

    public final String getLandingPageUrl() {
        return this.landingPageUrl;
    }

    public final void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public final void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }
}
