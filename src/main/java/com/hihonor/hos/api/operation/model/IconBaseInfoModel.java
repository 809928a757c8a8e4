/*
 * Mutable record of four strings, cpId, pState, serviceId and serviceUId, each stored under a JSON
 * key of the same name. Its JSON adapter builds it with the no-argument constructor and then calls
 * a setter only for keys present in the input, so any missing key leaves its field null.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class IconBaseInfoModel {

    @JsonName(name = "cpId")
    private String cpId;

    @JsonName(name = "pState")
    private String pState;

    @JsonName(name = "serviceId")
    private String serviceId;

    @JsonName(name = "serviceUId")
    private String serviceUId;

    public final String getCpId() {
        return this.cpId;
    }

    public final String getPState() {
        return this.pState;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getServiceUId() {
        return this.serviceUId;
    }

    public final void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public final void setPState(String pState) {
        this.pState = pState;
    }

    public final void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public final void setServiceUId(String serviceUId) {
        this.serviceUId = serviceUId;
    }
}
