/*
 * Mutable container that pairs a TempPresentInfoModel with a TempBaseInfoModel under the JSON
 * names "presentInfo" and "tempBaseInfo". Either part may be null, and each stays null until
 * TempInfoModelJsonAdapter or other code calls its setter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TempInfoModel {

    @Json(name = "presentInfo")
    private TempPresentInfoModel presentInfo;
    @Json(name = "tempBaseInfo")
    private TempBaseInfoModel tempBaseInfo;

    /**
     * The empty constructor lets TempInfoModelJsonAdapter create the object before any field is
     * known.
     */
    public TempInfoModel() {
    }

    public final TempPresentInfoModel getPresentInfo() {
        return presentInfo;
    }

    public final TempBaseInfoModel getTempBaseInfo() {
        return tempBaseInfo;
    }

    public final void setPresentInfo(TempPresentInfoModel tempPresentInfo) {
        this.presentInfo = tempPresentInfo;
    }

    public final void setTempBaseInfo(TempBaseInfoModel tempBaseInfo) {
        this.tempBaseInfo = tempBaseInfo;
    }
}
