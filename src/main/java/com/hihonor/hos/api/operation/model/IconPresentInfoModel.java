/*
 * Mutable holder for how an icon is presented: brand and service names, a short text, an icon URL
 * and a large corner-mark URL, all kept as plain strings. IconPresentInfoModelJsonAdapter sets
 * these from JSON and reads them back when writing. No field is checked or converted here, and
 * each stays null until it is set.
 */
package com.hihonor.hos.api.operation.model;

import unnamed.JsonName;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class IconPresentInfoModel {

    @JsonName(name = "brandName")
    private String brandName;

    @JsonName(name = "brief")
    private String brief;

    /**
     * Kept exactly as received; nothing here checks that this or iconUrl is a well-formed URL.
     */
    @JsonName(name = "cornerMarkLargeUrl")
    private String cornerMarkLargeUrl;

    @JsonName(name = "iconUrl")
    private String iconUrl;

    @JsonName(name = "serviceName")
    private String serviceName;

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getBrief() {
        return this.brief;
    }

    public final String getCornerMarkLargeUrl() {
        return this.cornerMarkLargeUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setBrief(String brief) {
        this.brief = brief;
    }

    public final void setCornerMarkLargeUrl(String cornerMarkLargeUrl) {
        this.cornerMarkLargeUrl = cornerMarkLargeUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
