/*
 * Holds one material entry as mutable fields that Moshi maps to JSON keys. Most fields are
 * strings, while appInfo nests a MaterialAppInfoModel and trackUrls is a list of TrackUrlsModel.
 * No field has an initializer and no setter checks its input, so any field may be null.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MaterialModel {
    
    @Json(name = "adFlag")
    private String adFlag;

    @Json(name = "adTagDesc")
    private String adTagDesc;

    /**
     * Nested app details, read and written by MaterialAppInfoModelJsonAdapter when this object is
     * processed.
     */
    @Json(name = "appInfo")
    private MaterialAppInfoModel appInfo;

    @Json(name = "clickUrl")
    private String clickUrl;

    @Json(name = "interactType")
    private String interactType;

    @Json(name = "showUrl")
    private String showUrl;

    @Json(name = "styleType")
    private String styleType;

    /**
     * Null when the key is absent or the value is JSON null, not an empty list.
     */
    @Json(name = "trackUrls")
    private List<TrackUrlsModel> trackUrls;

    public final String getAdFlag() {
        return adFlag;
    }

    public final String getAdTagDesc() {
        return adTagDesc;
    }

    public final MaterialAppInfoModel getAppInfo() {
        return appInfo;
    }

    public final String getClickUrl() {
        return clickUrl;
    }

    public final String getInteractType() {
        return interactType;
    }

    public final String getShowUrl() {
        return showUrl;
    }

    public final String getStyleType() {
        return styleType;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public final List<TrackUrlsModel> getTrackUrls() {
        return trackUrls;
    }

    public final void setAdFlag(String str) {
        this.adFlag = str;
    }

    public final void setAdTagDesc(String str) {
        this.adTagDesc = str;
    }

    public final void setAppInfo(MaterialAppInfoModel materialAppInfoModel) {
        this.appInfo = materialAppInfoModel;
    }

    public final void setClickUrl(String str) {
        this.clickUrl = str;
    }

    public final void setInteractType(String str) {
        this.interactType = str;
    }

    public final void setShowUrl(String str) {
        this.showUrl = str;
    }

    public final void setStyleType(String str) {
        this.styleType = str;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public final void setTrackUrls(List<TrackUrlsModel> list) {
        this.trackUrls = list;
    }
}
