/*
 * Mutable holder for one icon entry, pairing base icon data with its presentation data.
 * IconInfoModelJsonAdapter fills it from JSON through the setters and writes it back through the
 * getters, and either field stays null when its key is absent.
 */
package com.hihonor.hos.api.operation.model;

import unnamed.JsonName;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class IconInfoModel {

    @JsonName(name = "iconBaseInfo")
    private IconBaseInfoModel iconBaseInfo;

    @JsonName(name = "presentInfo")
    private IconPresentInfoModel presentInfo;

    public final IconBaseInfoModel getIconBaseInfo() {
        return this.iconBaseInfo;
    }

    public final IconPresentInfoModel getPresentInfo() {
        return this.presentInfo;
    }

    public final void setIconBaseInfo(IconBaseInfoModel iconBaseInfoModel) {
        this.iconBaseInfo = iconBaseInfoModel;
    }

    public final void setPresentInfo(IconPresentInfoModel iconPresentInfoModel) {
        this.presentInfo = iconPresentInfoModel;
    }
}
