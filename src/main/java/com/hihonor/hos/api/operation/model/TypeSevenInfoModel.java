/*
 * Carries six nullable strings for one item (backgroundUrl, iconSize, iconUrl, newIconSize, title
 * and titleColor). Each one is mapped by @Json so that Moshi reads and writes it under the JSON
 * key of the same name. @JsonClass(generateAdapter = true) makes Moshi look for a companion
 * adapter class named after this class.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TypeSevenInfoModel {

    /**
     * 背景图片URL
     */
    @Json(name = "backgroundUrl")
    private String backgroundUrl;

    @Json(name = "iconSize")
    private String iconSize;

    @Json(name = "iconUrl")
    private String iconUrl;

    /**
     * newIconSize is a separate key from iconSize; both are stored, and nothing in this class
     * picks one over the other.
     */
    @Json(name = "newIconSize")
    private String newIconSize;

    @Json(name = "title")
    private String title;

    /**
     * Stored as the raw JSON string; this class does not check or convert any color format.
     */
    @Json(name = "titleColor")
    private String titleColor;

    public final String getBackgroundUrl() {
        return backgroundUrl;
    }

    public final String getIconSize() {
        return iconSize;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getNewIconSize() {
        return newIconSize;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTitleColor() {
        return titleColor;
    }

    public final void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public final void setIconSize(String iconSize) {
        this.iconSize = iconSize;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setNewIconSize(String newIconSize) {
        this.newIconSize = newIconSize;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
