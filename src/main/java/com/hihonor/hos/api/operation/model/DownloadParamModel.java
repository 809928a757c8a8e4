/*
 * Mutable holder for two optional strings, a detail id and a partner id, each bound to the JSON
 * key named in its annotation. Values are set only through the setters and read back through the
 * getters.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * With generateAdapter = true, Moshi looks for a class named after this type plus JsonAdapter to
 * read and write it.
 */
@JsonClass(generateAdapter = true)
public final class DownloadParamModel {
    @JsonName(name = "detailId")
    private String detailId;
    @JsonName(name = "partnerId")
    private String partnerId;

    public final String getDetailId() {
        return this.detailId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public final void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
