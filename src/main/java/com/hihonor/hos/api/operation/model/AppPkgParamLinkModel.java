/*
 * Mutable pair of strings, appName and pkgName, marked for Moshi JSON handling; both start as
 * null, and the setters store whatever they are given.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * model class for app pkg param link
 */
@JsonClass(
        generateAdapter = true
)
public final class AppPkgParamLinkModel
{
    /**
     * The name values match the field names.
     */
    @JsonName(
            name = "appName"
    )
    private String appName;
    @JsonName(
            name = "pkgName"
    )
    private String pkgName;

    public final String getAppName()
    {
        return appName;
    }

    public final void setAppName(String appName)
    {
        this.appName = appName;
    }

    public final String getPkgName()
    {
        return pkgName;
    }

    public final void setPkgName(String pkgName)
    {
        this.pkgName = pkgName;
    }
}
