/*
 * Mutable holder pairing an optional layout-info model with an optional service-base-info model,
 * under the JSON keys named in the annotations. DecorationInfoModelJsonAdapter builds it with the
 * no-argument constructor and fills it through the setters.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * Makes Moshi use DecorationInfoModelJsonAdapter, the class named after this type plus
 * JsonAdapter, instead of a reflective adapter.
 */
@JsonClass(generateAdapter = true)
public final class DecorationInfoModel {
    @JsonName(name = "instantLayoutInfo")
    private InstantLayoutInfoModel instantLayoutInfo;
    @JsonName(name = "instantServiceBaseInfo")
    private InstantServiceBaseInfoModel instantServiceBaseInfo;

    public final InstantLayoutInfoModel getInstantLayoutInfo() {
        return this.instantLayoutInfo;
    }

    public final InstantServiceBaseInfoModel getInstantServiceBaseInfo() {
        return this.instantServiceBaseInfo;
    }

    public final void setInstantLayoutInfo(InstantLayoutInfoModel instantLayoutInfoModel) {
        this.instantLayoutInfo = instantLayoutInfoModel;
    }

    public final void setInstantServiceBaseInfo(InstantServiceBaseInfoModel instantServiceBaseInfoModel) {
        this.instantServiceBaseInfo = instantServiceBaseInfoModel;
    }
}
