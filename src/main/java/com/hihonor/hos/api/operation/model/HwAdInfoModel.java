/*
 * Mutable holder of an ad id string and a nested MaterialModel. Its JSON adapter creates it empty
 * and fills it through the setters, so a field stays null when its key is absent.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class HwAdInfoModel {

    @JsonName(name = "adId")
    private String adId;

    @JsonName(name = "material")
    private MaterialModel material;

    public final String getAdId() {
        return this.adId;
    }

    public final MaterialModel getMaterial() {
        return this.material;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final void setMaterial(MaterialModel materialModel) {
        this.material = materialModel;
    }
}
