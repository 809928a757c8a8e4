/*
 * Mutable holder of five nullable strings. The version and API-level values are kept as text: this
 * class never parses or compares them. Each getter and setter returns or stores its value
 * unchanged, and Moshi uses WidgetParamModelJsonAdapter for this type because of
 * @JsonClass(generateAdapter = true).
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class WidgetParamModel {

    /**
     * All five fields start as null. Any key left out of parsed JSON keeps that null, so callers
     * reading a getter must allow for a null value.
     */
    @JsonName(name = "minAndroidApiLevel")
    private String minAndroidApiLevel;

    @JsonName(name = "minVersion")
    private String minVersion;

    @JsonName(name = "showClassName")
    private String showClassName;

    @JsonName(name = "showPackageName")
    private String showPackageName;

    @JsonName(name = "versionCode")
    private String versionCode;

    public final String getMinAndroidApiLevel() {
        return this.minAndroidApiLevel;
    }

    public final String getMinVersion() {
        return this.minVersion;
    }

    public final String getShowClassName() {
        return this.showClassName;
    }

    public final String getShowPackageName() {
        return this.showPackageName;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final void setMinAndroidApiLevel(String minAndroidApiLevel) {
        this.minAndroidApiLevel = minAndroidApiLevel;
    }

    public final void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public final void setShowClassName(String showClassName) {
        this.showClassName = showClassName;
    }

    public final void setShowPackageName(String showPackageName) {
        this.showPackageName = showPackageName;
    }

    public final void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
