/*
 * Carries five nullable strings: cornerMarkSmallLoc, cornerMarkSmallSize, cornerMarkSmallUrl,
 * iconSize and iconUrl. Each one is mapped by @Json to the JSON key of the same name and read and
 * written through TypeElevenInfoModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TypeElevenInfoModel {
    /**
     * Every value, size and loc included, is kept exactly as the JSON string gives it; this class
     * does no parsing, range check or defaulting.
     */
    @Json(name = "cornerMarkSmallLoc")
    private String cornerMarkSmallLoc;

    @Json(name = "cornerMarkSmallSize")
    private String cornerMarkSmallSize;

    @Json(name = "cornerMarkSmallUrl")
    private String cornerMarkSmallUrl;

    @Json(name = "iconSize")
    private String iconSize;

    @Json(name = "iconUrl")
    private String iconUrl;

    public final String getCornerMarkSmallLoc() {
        return cornerMarkSmallLoc;
    }

    public final String getCornerMarkSmallSize() {
        return cornerMarkSmallSize;
    }

    public final String getCornerMarkSmallUrl() {
        return cornerMarkSmallUrl;
    }

    public final String getIconSize() {
        return iconSize;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setCornerMarkSmallLoc(String cornerMarkSmallLoc) {
        this.cornerMarkSmallLoc = cornerMarkSmallLoc;
    }

    public final void setCornerMarkSmallSize(String cornerMarkSmallSize) {
        this.cornerMarkSmallSize = cornerMarkSmallSize;
    }

    public final void setCornerMarkSmallUrl(String cornerMarkSmallUrl) {
        this.cornerMarkSmallUrl = cornerMarkSmallUrl;
    }

    public final void setIconSize(String iconSize) {
        this.iconSize = iconSize;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
