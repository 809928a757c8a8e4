/*
 * Mutable holder for a banner's eight descriptive string fields, such as its name, size, brand,
 * brief, cover picture URLs, target and type. Every field starts null and changes only through its
 * setter. @JsonClass(generateAdapter = true) routes Moshi to BannerBaseInfoModelJsonAdapter, and
 * BannerInfoModel nests this object under bannerBaseInfo.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BannerBaseInfoModel {

    @Json(name = "bannerName")
    private String bannerName;

    /**
     * bannerSize is held as a String like every other field here, not as a number.
     */
    @Json(name = "bannerSize")
    private String bannerSize;

    @Json(name = "brand")
    private String brand;

    @Json(name = "brief")
    private String brief;

    @Json(name = "coverPicUnfoldUrl")
    private String coverPicUnfoldUrl;

    @Json(name = "coverPicUrl")
    private String coverPicUrl;

    @Json(name = "target")
    private String target;

    @Json(name = "type")
    private String type;

    /**
     * Accessors do no validation or trimming, so empty strings and nulls are stored and returned
     * exactly as given.
     */
    public final String getBannerName() {
        return this.bannerName;
    }

    public final String getBannerSize() {
        return this.bannerSize;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getBrief() {
        return this.brief;
    }

    public final String getCoverPicUnfoldUrl() {
        return this.coverPicUnfoldUrl;
    }

    public final String getCoverPicUrl() {
        return this.coverPicUrl;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getType() {
        return this.type;
    }

    public final void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public final void setBannerSize(String bannerSize) {
        this.bannerSize = bannerSize;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setBrief(String brief) {
        this.brief = brief;
    }

    public final void setCoverPicUnfoldUrl(String coverPicUnfoldUrl) {
        this.coverPicUnfoldUrl = coverPicUnfoldUrl;
    }

    public final void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public final void setTarget(String target) {
        this.target = target;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
