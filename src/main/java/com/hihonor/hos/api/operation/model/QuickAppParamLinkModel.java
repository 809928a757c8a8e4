/*
 * Holds five nullable strings mapped one-to-one to JSON keys, each with a plain getter and setter
 * and no checks; QuickAppParamLinkModelJsonAdapter builds it by setting only the keys found in the
 * input and writes it back from the getters.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class QuickAppParamLinkModel {
    @JsonName(name = "appName")
    private String appName;

    @JsonName(name = "deepLink")
    private String deepLink;

    /**
     * Version values are kept as the strings received; nothing in this class parses or compares
     * them, so any ordering must be done by the caller.
     */
    @JsonName(name = "minPlatformVersion")
    private String minPlatformVersion;

    @JsonName(name = "minVersionCode")
    private String minVersionCode;

    @JsonName(name = "pkgName")
    private String pkgName;

    public final String getAppName() {
        return this.appName;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final String getMinPlatformVersion() {
        return this.minPlatformVersion;
    }

    public final String getMinVersionCode() {
        return this.minVersionCode;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public final void setMinPlatformVersion(String minPlatformVersion) {
        this.minPlatformVersion = minPlatformVersion;
    }

    public final void setMinVersionCode(String minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
