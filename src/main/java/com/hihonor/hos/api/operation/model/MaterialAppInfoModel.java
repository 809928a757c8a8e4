/*
 * Holds one app entry as plain mutable fields that Moshi fills from JSON and writes back out. Most
 * fields are strings. The exceptions are downloadParam, which is a nested DownloadParamModel, and
 * permission, which is a list of PermissionModel. MaterialAppInfoModelJsonAdapter builds an
 * instance with the no-argument constructor and then calls a setter for each key it found. To
 * write JSON, it reads every field back through the getters. The class does no checks of its own,
 * so any field can be null when its key was absent or its value was JSON null.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Asks Moshi for a generated adapter. The adapter in this package names every key literally, so a
 * key changed here must be changed there too, in its options list and in toJson.
 */
@JsonClass(generateAdapter = true)
public final class MaterialAppInfoModel {
    
    @Json(name = "adDeepLink")
    private String adDeepLink;

    @Json(name = "adWapUrl")
    private String adWapUrl;

    @Json(name = "appId")
    private String appId;

    @Json(name = "appName")
    private String appName;

    @Json(name = "clickDeepLink")
    private String clickDeepLink;

    @Json(name = "clickWapUrl")
    private String clickWapUrl;

    @Json(name = "description")
    private String description;

    @Json(name = "developerName")
    private String developerName;

    @Json(name = "downloadDesc")
    private String downloadDesc;

    @Json(name = "downloadLink")
    private String downloadLink;

    /**
     * A nested object read and written through its own adapter rather than as a string.
     */
    @Json(name = "downloadParam")
    private DownloadParamModel downloadParam;

    /**
     * Downloads, size, stars and versionCode are kept as text. Nothing here parses them, so a
     * caller that needs numbers must handle null and text that is not a number.
     */
    @Json(name = "downloads")
    private String downloads;

    @Json(name = "icon")
    private String icon;

    @Json(name = "memo")
    private String memo;

    @Json(name = "openUrl")
    private String openUrl;

    @Json(name = "packageName")
    private String packageName;

    @Json(name = "packageType")
    private String packageType;

    /**
     * Null when the key is absent or the value is JSON null, not an empty list.
     */
    @Json(name = "permission")
    private List<PermissionModel> permission;

    @Json(name = "privacyUrl")
    private String privacyUrl;

    @Json(name = "releaseDate")
    private String releaseDate;

    @Json(name = "secCategory")
    private String secCategory;

    @Json(name = "size")
    private String size;

    @Json(name = "sizeDesc")
    private String sizeDesc;

    @Json(name = "stars")
    private String stars;

    @Json(name = "thirdCategory")
    private String thirdCategory;

    @Json(name = "versionCode")
    private String versionCode;

    @Json(name = "versionName")
    private String versionName;

    /**
     * The getters return whatever was stored last. A field that was never set returns null,
     * because no field has an initializer.
     */
    public final String getAdDeepLink() {
        return adDeepLink;
    }

    public final String getAdWapUrl() {
        return adWapUrl;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getClickDeepLink() {
        return clickDeepLink;
    }

    public final String getClickWapUrl() {
        return clickWapUrl;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDeveloperName() {
        return developerName;
    }

    public final String getDownloadDesc() {
        return downloadDesc;
    }

    public final String getDownloadLink() {
        return downloadLink;
    }

    public final DownloadParamModel getDownloadParam() {
        return downloadParam;
    }

    public final String getDownloads() {
        return downloads;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getMemo() {
        return memo;
    }

    public final String getOpenUrl() {
        return openUrl;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getPackageType() {
        return packageType;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public final List<PermissionModel> getPermission() {
        return permission;
    }

    public final String getPrivacyUrl() {
        return privacyUrl;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    public final String getSecCategory() {
        return secCategory;
    }

    public final String getSize() {
        return size;
    }

    public final String getSizeDesc() {
        return sizeDesc;
    }

    public final String getStars() {
        return stars;
    }

    public final String getThirdCategory() {
        return thirdCategory;
    }

    public final String getVersionCode() {
        return versionCode;
    }

    public final String getVersionName() {
        return versionName;
    }

    /**
     * The setters accept null and do no checks. The adapter calls each one only when that key
     * appears in the input.
     */
    public final void setAdDeepLink(String str) {
        this.adDeepLink = str;
    }

    public final void setAdWapUrl(String str) {
        this.adWapUrl = str;
    }

    public final void setAppId(String str) {
        this.appId = str;
    }

    public final void setAppName(String str) {
        this.appName = str;
    }

    public final void setClickDeepLink(String str) {
        this.clickDeepLink = str;
    }

    public final void setClickWapUrl(String str) {
        this.clickWapUrl = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setDeveloperName(String str) {
        this.developerName = str;
    }

    public final void setDownloadDesc(String str) {
        this.downloadDesc = str;
    }

    public final void setDownloadLink(String str) {
        this.downloadLink = str;
    }

    public final void setDownloadParam(DownloadParamModel downloadParamModel) {
        this.downloadParam = downloadParamModel;
    }

    public final void setDownloads(String str) {
        this.downloads = str;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final void setMemo(String str) {
        this.memo = str;
    }

    public final void setOpenUrl(String str) {
        this.openUrl = str;
    }

    public final void setPackageName(String str) {
        this.packageName = str;
    }

    public final void setPackageType(String str) {
        this.packageType = str;
    }

    /**
     * Keeps the caller's list reference as given, with no copy.
     */
    public final void setPermission(List<PermissionModel> list) {
        this.permission = list;
    }

    public final void setPrivacyUrl(String str) {
        this.privacyUrl = str;
    }

    public final void setReleaseDate(String str) {
        this.releaseDate = str;
    }

    public final void setSecCategory(String str) {
        this.secCategory = str;
    }

    public final void setSize(String str) {
        this.size = str;
    }

    public final void setSizeDesc(String str) {
        this.sizeDesc = str;
    }

    public final void setStars(String str) {
        this.stars = str;
    }

    public final void setThirdCategory(String str) {
        this.thirdCategory = str;
    }

    public final void setVersionCode(String str) {
        this.versionCode = str;
    }

    /**
     * Like every other setter, it overwrites any earlier value, so the last call wins.
     */
    public final void setVersionName(String str) {
        this.versionName = str;
    }
}
