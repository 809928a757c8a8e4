/*
 * Mutable holder for a banner's app id, app name and package name, all null until set. Moshi
 * serializes it through BannerAppInfoModelJsonAdapter because of @JsonClass(generateAdapter =
 * true), and BannerExtInfoModel nests it under appInfo.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BannerAppInfoModel {

    @Json(name = "appId")
    private String appId;

    @Json(name = "appName")
    private String appName;

    @Json(name = "pkgName")
    private String pkgName;

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
