/*
 * Mutable holder for thirteen app-related values: eleven strings such as apkDownloadUrl, appName
 * and privacyPageUrl, a Long apkSize and a permissions list of strings. Each field starts as null
 * and is reached only through its getter and setter, which AppInfoModelJsonAdapter uses when
 * converting to and from JSON under keys equal to the field names.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * Marked for Moshi adapter support; the JSON conversion is done by AppInfoModelJsonAdapter, whose
 * key list must stay in step with the name values below.
 */
@JsonClass(
        generateAdapter = true
)
public final class AppInfoModel
{
    /**
     * Each name value repeats its field name, which is also the key AppInfoModelJsonAdapter reads
     * and writes.
     */
    @JsonName(
            name = "apkDownloadUrl"
    )
    private String apkDownloadUrl;
    @JsonName(
            name = "apkSign"
    )
    private String apkSign;
    /**
     * A boxed Long, so an absent or null apkSize stays null instead of turning into 0.
     */
    @JsonName(
            name = "apkSize"
    )
    private Long apkSize;
    @JsonName(
            name = "apkVersion"
    )
    private String apkVersion;
    @JsonName(
            name = "appIcon"
    )
    private String appIcon;
    @JsonName(
            name = "appName"
    )
    private String appName;
    @JsonName(
            name = "appPkgName"
    )
    private String appPkgName;
    @JsonName(
            name = "landingPageUrl"
    )
    private String landingPageUrl;
    @JsonName(
            name = "officialWebsiteUrl"
    )
    private String officialWebsiteUrl;
    /**
     * Holds whatever list it is given, and the getter returns that same instance, so callers that
     * modify it change this model.
     */
    @JsonName(
            name = "permissions"
    )
    private List<String> permissions;
    @JsonName(
            name = "permissionsUrl"
    )
    private String permissionsUrl;
    @JsonName(
            name = "privacyPageUrl"
    )
    private String privacyPageUrl;
    @JsonName(
            name = "sdkUser"
    )
    private String sdkUser;

    public final String getApkDownloadUrl()
    {
        return apkDownloadUrl;
    }

    public final void setApkDownloadUrl(String apkDownloadUrl)
    {
        this.apkDownloadUrl = apkDownloadUrl;
    }

    public final String getApkSign()
    {
        return apkSign;
    }

    public final void setApkSign(String apkSign)
    {
        this.apkSign = apkSign;
    }

    /**
     * Callers must handle null, since apkSize stays unset until a setter runs; unboxing it
     * directly would throw NullPointerException.
     */
    public final Long getApkSize()
    {
        return apkSize;
    }

    public final void setApkSize(Long apkSize)
    {
        this.apkSize = apkSize;
    }

    public final String getApkVersion()
    {
        return apkVersion;
    }

    public final void setApkVersion(String apkVersion)
    {
        this.apkVersion = apkVersion;
    }

    public final String getAppIcon()
    {
        return appIcon;
    }

    public final void setAppIcon(String appIcon)
    {
        this.appIcon = appIcon;
    }

    public final String getAppName()
    {
        return appName;
    }

    public final void setAppName(String appName)
    {
        this.appName = appName;
    }

    public final String getAppPkgName()
    {
        return appPkgName;
    }

    public final void setAppPkgName(String appPkgName)
    {
        this.appPkgName = appPkgName;
    }

    public final String getLandingPageUrl()
    {
        return landingPageUrl;
    }

    public final void setLandingPageUrl(String landingPageUrl)
    {
        this.landingPageUrl = landingPageUrl;
    }

    public final String getOfficialWebsiteUrl()
    {
        return officialWebsiteUrl;
    }

    public final void setOfficialWebsiteUrl(String officialWebsiteUrl)
    {
        this.officialWebsiteUrl = officialWebsiteUrl;
    }

    public final List<String> getPermissions()
    {
        return permissions;
    }

    /**
     * Stores the reference as given with no copy; null clears the list.
     */
    public final void setPermissions(List<String> permissions)
    {
        this.permissions = permissions;
    }

    public final String getPermissionsUrl()
    {
        return permissionsUrl;
    }

    public final void setPermissionsUrl(String permissionsUrl)
    {
        this.permissionsUrl = permissionsUrl;
    }

    public final String getPrivacyPageUrl()
    {
        return privacyPageUrl;
    }

    public final void setPrivacyPageUrl(String privacyPageUrl)
    {
        this.privacyPageUrl = privacyPageUrl;
    }

    public final String getSdkUser()
    {
        return sdkUser;
    }

    public final void setSdkUser(String sdkUser)
    {
        this.sdkUser = sdkUser;
    }
}
