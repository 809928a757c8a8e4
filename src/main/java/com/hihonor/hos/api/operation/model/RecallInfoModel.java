/*
 * Holds the nullable values of one JSON object: a nested AppInfoModel, a boxed integer and a list
 * of RecallListModel entries, each with a plain getter and setter. The list is stored and returned
 * as the same reference, so changes made through the getter's result are visible in the model.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class RecallInfoModel {
    @JsonName(name = "appInfoForUpdater")
    private AppInfoModel appInfoForUpdater;

    @JsonName(name = "downloadType")
    private Integer downloadType;

    @JsonName(name = "recallList")
    private List<RecallListModel> recallList;

    public final AppInfoModel getAppInfoForUpdater() {
        return this.appInfoForUpdater;
    }

    public final Integer getDownloadType() {
        return this.downloadType;
    }

    public final List<RecallListModel> getRecallList() {
        return this.recallList;
    }

    public final void setAppInfoForUpdater(AppInfoModel appInfoModel) {
        this.appInfoForUpdater = appInfoModel;
    }

    public final void setDownloadType(Integer downloadType) {
        this.downloadType = downloadType;
    }

    public final void setRecallList(List<RecallListModel> list) {
        this.recallList = list;
    }
}
