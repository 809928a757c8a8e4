/*
 * Carries three nullable strings (backgroundUrl, subTitle and title), each mapped by @Json to the
 * JSON key of the same name and read and written through TypeNineInfoModelJsonAdapter, which calls
 * a setter only for the keys the JSON contains.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TypeNineInfoModel {
    @Json(name = "backgroundUrl")
    private String backgroundUrl;

    @Json(name = "subTitle")
    private String subTitle;

    @Json(name = "title")
    private String title;

    public final String getBackgroundUrl() {
        return backgroundUrl;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
