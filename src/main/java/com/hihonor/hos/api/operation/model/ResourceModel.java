/*
 * Holds one resource record made of twelve optional parts: a plain spaceCode string and eleven
 * nested info models, each stored under the JSON key named in its annotation. Every field starts
 * null. ResourceModelJsonAdapter fills fields through the setters, calling each one only for keys
 * present in the input, and its toJson reads them back through the getters in a fixed key order.
 * No field is checked or copied on set, so the object is mutable and may be shared by reference.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Marks the class for Moshi code generation. The adapter that reads and writes it is
 * ResourceModelJsonAdapter, whose key list must match the Json names declared here.
 */
@JsonClass(generateAdapter = true)
public final class ResourceModel {
    /**
     * The JSON key is appInfo while the type is AppExInfoModel; the adapter routes the value by
     * the key, not by the type name.
     */
    @Json(name = "appInfo")
    private AppExInfoModel appInfo;
    @Json(name = "bannerInfo")
    private BannerInfoModel bannerInfo;
    @Json(name = "baseInfo")
    private BaseInfoModel baseInfo;
    @Json(name = "businessInfo")
    private BusinessInfoModel businessInfo;
    @Json(name = "cardInfo")
    private CardInfoModel cardInfo;
    @Json(name = "iconInfo")
    private IconInfoModel iconInfo;
    @Json(name = "launchInfo")
    private LaunchInfoModel launchInfo;
    @Json(name = "linkInfo")
    private LinkInfoModel linkInfo;
    @Json(name = "monitorInfo")
    private MonitorInfoModel monitorInfo;
    @Json(name = "recallInfo")
    private RecallInfoModel recallInfo;
    /**
     * The only field that is not a nested model; it holds the raw string read for spaceCode and
     * stays null when that key is absent.
     */
    @Json(name = "spaceCode")
    private String spaceCode;
    @Json(name = "tempInfo")
    private TempInfoModel tempInfo;

    public final AppExInfoModel getAppInfo() {
        return this.appInfo;
    }

    public final BannerInfoModel getBannerInfo() {
        return this.bannerInfo;
    }

    public final BaseInfoModel getBaseInfo() {
        return this.baseInfo;
    }

    public final BusinessInfoModel getBusinessInfo() {
        return this.businessInfo;
    }

    public final CardInfoModel getCardInfo() {
        return this.cardInfo;
    }

    public final IconInfoModel getIconInfo() {
        return this.iconInfo;
    }

    public final LaunchInfoModel getLaunchInfo() {
        return this.launchInfo;
    }

    public final LinkInfoModel getLinkInfo() {
        return this.linkInfo;
    }

    public final MonitorInfoModel getMonitorInfo() {
        return this.monitorInfo;
    }

    public final RecallInfoModel getRecallInfo() {
        return this.recallInfo;
    }

    public final String getSpaceCode() {
        return this.spaceCode;
    }

    public final TempInfoModel getTempInfo() {
        return this.tempInfo;
    }

    /**
     * Setters overwrite without checks, so passing null clears a part; toJson then hands that null
     * to the part's adapter.
     */
    public final void setAppInfo(AppExInfoModel appInfo) {
        this.appInfo = appInfo;
    }

    public final void setBannerInfo(BannerInfoModel bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public final void setBaseInfo(BaseInfoModel baseInfo) {
        this.baseInfo = baseInfo;
    }

    public final void setBusinessInfo(BusinessInfoModel businessInfo) {
        this.businessInfo = businessInfo;
    }

    public final void setCardInfo(CardInfoModel cardInfo) {
        this.cardInfo = cardInfo;
    }

    public final void setIconInfo(IconInfoModel iconInfo) {
        this.iconInfo = iconInfo;
    }

    public final void setLaunchInfo(LaunchInfoModel launchInfo) {
        this.launchInfo = launchInfo;
    }

    public final void setLinkInfo(LinkInfoModel linkInfo) {
        this.linkInfo = linkInfo;
    }

    public final void setMonitorInfo(MonitorInfoModel monitorInfo) {
        this.monitorInfo = monitorInfo;
    }

    public final void setRecallInfo(RecallInfoModel recallInfo) {
        this.recallInfo = recallInfo;
    }

    public final void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public final void setTempInfo(TempInfoModel tempInfo) {
        this.tempInfo = tempInfo;
    }
}
