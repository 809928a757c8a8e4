/*
 * Holds one link target: a package name, a minimum version code kept as a string, and a nested
 * SdkParametersModel. All three start null, SdkParamLinkModelJsonAdapter fills only those whose
 * keys are present, and they are set and read without checks.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SdkParamLinkModel {
    /**
     * The version code is a String, so no numeric parsing or comparison happens here.
     */
    @Json(name = "minVersionCode")
    private String minVersionCode;
    @Json(name = "parameters")
    private SdkParametersModel parameters;
    @Json(name = "pkgName")
    private String pkgName;

    public final String getMinVersionCode() {
        return this.minVersionCode;
    }

    public final SdkParametersModel getParameters() {
        return this.parameters;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final void setMinVersionCode(String minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public final void setParameters(SdkParametersModel parameters) {
        this.parameters = parameters;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
