/*
 * Plain mutable holder for four string values (appChannel, appId, appPkgName and appStatus) that
 * AppBaseInfoModelJsonAdapter reads from and writes to JSON under keys equal to the field names.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * model class for app base info
 */
@JsonClass(
        generateAdapter = true
)
public final class AppBaseInfoModel
{
    /**
     * The name values repeat the keys hard-coded in AppBaseInfoModelJsonAdapter; changing one here
     * without the adapter's options and toJson calls would leave them out of step.
     */
    @JsonName(
            name = "appChannel"
    )
    private String appChannel;
    @JsonName(
            name = "appId"
    )
    private String appId;
    @JsonName(
            name = "appPkgName"
    )
    private String appPkgName;
    @JsonName(
            name = "appStatus"
    )
    private String appStatus;

    public final String getAppChannel()
    {
        return appChannel;
    }

    public final void setAppChannel(String appChannel)
    {
        this.appChannel = appChannel;
    }

    public final String getAppId()
    {
        return appId;
    }

    public final void setAppId(String appId)
    {
        this.appId = appId;
    }

    public final String getAppPkgName()
    {
        return appPkgName;
    }

    public final void setAppPkgName(String appPkgName)
    {
        this.appPkgName = appPkgName;
    }

    public final String getAppStatus()
    {
        return appStatus;
    }

    public final void setAppStatus(String appStatus)
    {
        this.appStatus = appStatus;
    }
}
