/*
 * Mutable holder of four nullable strings. Each getter and setter returns or stores its value
 * unchanged, with no checks. Moshi's @JsonClass(generateAdapter = true) makes Moshi use
 * TypeTwoInfoModelJsonAdapter for this type.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class TypeTwoInfoModel {

    /**
     * Each field starts as null. A key missing from parsed JSON therefore stays null, which looks
     * the same as a key sent with an explicit null.
     */
    @JsonName(name = "iconSize")
    private String iconSize;

    @JsonName(name = "iconUrl")
    private String iconUrl;

    @JsonName(name = "subTitle")
    private String subTitle;

    @JsonName(name = "title")
    private String title;

    public final String getIconSize() {
        return this.iconSize;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setIconSize(String iconSize) {
        this.iconSize = iconSize;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
