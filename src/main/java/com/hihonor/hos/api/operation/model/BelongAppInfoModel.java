/*
 * Holds an app's icon URL, name, numeric id and package name as nullable fields mapped to
 * same-named JSON keys, read and written by BelongAppInfoModelJsonAdapter. id is a boxed Long, so
 * an absent or null id stays null rather than becoming zero.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BelongAppInfoModel {
    @Json(name = "appIconUrl")
    private String appIconUrl;

    @Json(name = "appName")
    private String appName;

    @Json(name = "id")
    private Long id;

    @Json(name = "packageName")
    private String packageName;

    public final String getAppIconUrl() {
        return this.appIconUrl;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setAppIconUrl(String str) {
        this.appIconUrl = str;
    }

    public final void setAppName(String str) {
        this.appName = str;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    public final void setPackageName(String str) {
        this.packageName = str;
    }
}
