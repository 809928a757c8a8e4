/*
 * Carries seven nullable values for one item. There are five strings (backgroundUrl, iconSize,
 * iconUrl, title and topTitle) and two boxed Integers (isMantle and isPlayButton). Each one is
 * mapped by @Json to the JSON key of the same name and handled through
 * TypeEightInfoModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TypeEightInfoModel {
    @Json(name = "backgroundUrl")
    private String backgroundUrl;

    @Json(name = "iconSize")
    private String iconSize;

    @Json(name = "iconUrl")
    private String iconUrl;

    /**
     * Boxed Integer rather than int, so a key that is absent or null stays null instead of turning
     * into 0.
     */
    @Json(name = "isMantle")
    private Integer isMantle;

    @Json(name = "isPlayButton")
    private Integer isPlayButton;

    @Json(name = "title")
    private String title;

    @Json(name = "topTitle")
    private String topTitle;

    public final String getBackgroundUrl() {
        return backgroundUrl;
    }

    public final String getIconSize() {
        return iconSize;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTopTitle() {
        return topTitle;
    }

    /**
     * The getter is named isMantle() but returns a possibly null Integer, not a boolean, so
     * callers must check for null before unboxing or comparing.
     */
    public final Integer isMantle() {
        return isMantle;
    }

    public final Integer isPlayButton() {
        return isPlayButton;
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

    public final void setMantle(Integer isMantle) {
        this.isMantle = isMantle;
    }

    public final void setPlayButton(Integer isPlayButton) {
        this.isPlayButton = isPlayButton;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
}
