/*
 * Top-level banner record that pairs a BannerBaseInfoModel of descriptive strings with a
 * BannerExtInfoModel of nested extras. Both references are null until their setters run. Because
 * of @JsonClass(generateAdapter = true), Moshi parses this record through nested generated
 * adapters.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BannerInfoModel {

    @Json(name = "bannerBaseInfo")
    private BannerBaseInfoModel bannerBaseInfo;

    @Json(name = "bannerExtInfo")
    private BannerExtInfoModel bannerExtInfo;

    public final BannerBaseInfoModel getBannerBaseInfo() {
        return this.bannerBaseInfo;
    }

    public final BannerExtInfoModel getBannerExtInfo() {
        return this.bannerExtInfo;
    }

    /**
     * Stores the given reference without copying, so later changes to that object show through
     * this record.
     */
    public final void setBannerBaseInfo(BannerBaseInfoModel bannerBaseInfoModel) {
        this.bannerBaseInfo = bannerBaseInfoModel;
    }

    public final void setBannerExtInfo(BannerExtInfoModel bannerExtInfoModel) {
        this.bannerExtInfo = bannerExtInfoModel;
    }
}
