/*
 * Mutable holder for parameters given as JSON: a minimum platform version, a version code, a
 * preload setting, and a package name and URL to show, each kept as a raw string. Nothing here
 * parses or validates them, so readers of the getters get exactly the text that was set, or null.
 */
package com.hihonor.hos.api.operation.model;

import unnamed.JsonName;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class JSParamModel {

    /**
     * Held as text, so comparing it with another version needs explicit parsing; plain string
     * order puts "10" before "9".
     */
    @JsonName(name = "minPlatformVersion")
    private String minPlatformVersion;

    @JsonName(name = "preload")
    private String preload;

    @JsonName(name = "showPackageName")
    private String showPackageName;

    @JsonName(name = "showUrl")
    private String showUrl;

    @JsonName(name = "versionCode")
    private String versionCode;

    public final String getMinPlatformVersion() {
        return this.minPlatformVersion;
    }

    public final String getPreload() {
        return this.preload;
    }

    public final String getShowPackageName() {
        return this.showPackageName;
    }

    public final String getShowUrl() {
        return this.showUrl;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final void setMinPlatformVersion(String minPlatformVersion) {
        this.minPlatformVersion = minPlatformVersion;
    }

    public final void setPreload(String preload) {
        this.preload = preload;
    }

    public final void setShowPackageName(String showPackageName) {
        this.showPackageName = showPackageName;
    }

    public final void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public final void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
