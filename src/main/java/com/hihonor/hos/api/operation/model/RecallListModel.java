/*
 * Holds one element of RecallInfoModel's recallList: four nullable nested models under their own
 * JSON keys and a recallType string. The fields are independent of each other; nothing here ties
 * recallType to which nested model is filled, so any combination, including all null, can occur.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class RecallListModel {
    /**
     * Setters store the given instance itself and getters return it, so changes to a nested model
     * after setting it are seen through this object.
     */
    @JsonName(name = "appInfoForAGSdk")
    private AGSdkAppInfoModel appInfoForAGSdk;

    @JsonName(name = "appInfoForPreload")
    private PreloadAppInfoModel appInfoForPreload;

    @JsonName(name = "appInfoForUpdater")
    private AppInfoModel appInfoForUpdater;

    @JsonName(name = "linkInfoForAG")
    private LinkInfoForAGModel linkInfoForAG;

    @JsonName(name = "recallType")
    private String recallType;

    public final AGSdkAppInfoModel getAppInfoForAGSdk() {
        return this.appInfoForAGSdk;
    }

    public final PreloadAppInfoModel getAppInfoForPreload() {
        return this.appInfoForPreload;
    }

    public final AppInfoModel getAppInfoForUpdater() {
        return this.appInfoForUpdater;
    }

    public final LinkInfoForAGModel getLinkInfoForAG() {
        return this.linkInfoForAG;
    }

    public final String getRecallType() {
        return this.recallType;
    }

    public final void setAppInfoForAGSdk(AGSdkAppInfoModel aGSdkAppInfoModel) {
        this.appInfoForAGSdk = aGSdkAppInfoModel;
    }

    public final void setAppInfoForPreload(PreloadAppInfoModel preloadAppInfoModel) {
        this.appInfoForPreload = preloadAppInfoModel;
    }

    public final void setAppInfoForUpdater(AppInfoModel appInfoModel) {
        this.appInfoForUpdater = appInfoModel;
    }

    public final void setLinkInfoForAG(LinkInfoForAGModel linkInfoForAGModel) {
        this.linkInfoForAG = linkInfoForAGModel;
    }

    public final void setRecallType(String recallType) {
        this.recallType = recallType;
    }
}
