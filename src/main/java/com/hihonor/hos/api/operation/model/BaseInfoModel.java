/*
 * Holds ten nullable string fields, each mapped by @Json to a JSON key of the same name, with
 * plain getters and setters. Every field starts null and stays null until a setter runs, and
 * BaseInfoModelJsonAdapter calls a setter only for keys present in the input.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * With generateAdapter = true, Moshi finds the class BaseInfoModelJsonAdapter by name at runtime,
 * so renaming either class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
public final class BaseInfoModel {
    @Json(name = "bannerUid")
    private String bannerUid;

    @Json(name = "cardUid")
    private String cardUid;

    @Json(name = "cpId")
    private String cpId;

    @Json(name = "cpName")
    private String cpName;

    @Json(name = "relativeId")
    private String relativeId;

    @Json(name = "resourceId")
    private String resourceId;

    @Json(name = "resourceType")
    private String resourceType;

    @Json(name = "serviceUid")
    private String serviceUid;

    @Json(name = "sourceType")
    private String sourceType;

    @Json(name = "uniqueId")
    private String uniqueId;

    public final String getBannerUid() {
        return this.bannerUid;
    }

    public final String getCardUid() {
        return this.cardUid;
    }

    public final String getCpId() {
        return this.cpId;
    }

    public final String getCpName() {
        return this.cpName;
    }

    public final String getRelativeId() {
        return this.relativeId;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    public final String getResourceType() {
        return this.resourceType;
    }

    public final String getServiceUid() {
        return this.serviceUid;
    }

    public final String getSourceType() {
        return this.sourceType;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final void setBannerUid(String str) {
        this.bannerUid = str;
    }

    public final void setCardUid(String str) {
        this.cardUid = str;
    }

    public final void setCpId(String str) {
        this.cpId = str;
    }

    public final void setCpName(String str) {
        this.cpName = str;
    }

    public final void setRelativeId(String str) {
        this.relativeId = str;
    }

    public final void setResourceId(String str) {
        this.resourceId = str;
    }

    public final void setResourceType(String str) {
        this.resourceType = str;
    }

    public final void setServiceUid(String str) {
        this.serviceUid = str;
    }

    public final void setSourceType(String str) {
        this.sourceType = str;
    }

    public final void setUniqueId(String str) {
        this.uniqueId = str;
    }
}
