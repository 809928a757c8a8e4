/*
 * Holds five nullable properties mapped by @Json to same-named JSON keys, with plain getters and
 * setters: two nested models, a string, a boxed integer and an untyped shieldList.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BusinessInfoModel {
    @Json(name = "adInfo")
    private AdInfoModel adInfo;

    @Json(name = "algoInfo")
    private AlgoInfoModel algoInfo;

    @Json(name = "deliverType")
    private String deliverType;

    @Json(name = "promoteTarget")
    private Integer promoteTarget;

    /**
     * Typed as Object, so it holds whatever the adapter produces for this key, and callers must
     * check its runtime type before using it.
     */
    @Json(name = "shieldList")
    private Object shieldList;

    public final AdInfoModel getAdInfo() {
        return this.adInfo;
    }

    public final AlgoInfoModel getAlgoInfo() {
        return this.algoInfo;
    }

    public final String getDeliverType() {
        return this.deliverType;
    }

    public final Integer getPromoteTarget() {
        return this.promoteTarget;
    }

    public final Object getShieldList() {
        return this.shieldList;
    }

    public final void setAdInfo(AdInfoModel adInfoModel) {
        this.adInfo = adInfoModel;
    }

    public final void setAlgoInfo(AlgoInfoModel algoInfoModel) {
        this.algoInfo = algoInfoModel;
    }

    public final void setDeliverType(String str) {
        this.deliverType = str;
    }

    public final void setPromoteTarget(Integer num) {
        this.promoteTarget = num;
    }

    public final void setShieldList(Object obj) {
        this.shieldList = obj;
    }
}
