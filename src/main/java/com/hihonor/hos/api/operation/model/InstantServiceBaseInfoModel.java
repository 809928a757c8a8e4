/*
 * Mutable record of a service's base details (brand name, service id, service name and a numeric
 * layout type), filled and read by InstantServiceBaseInfoModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model;

import unnamed.JsonName;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class InstantServiceBaseInfoModel {

    @JsonName(name = "brandName")
    private String brandName;

    /**
     * A boxed Integer, so an absent layoutType stays null instead of becoming 0. Callers that
     * unbox it must check for null first.
     */
    @JsonName(name = "layoutType")
    private Integer layoutType;

    @JsonName(name = "serviceId")
    private String serviceId;

    @JsonName(name = "serviceName")
    private String serviceName;

    public final String getBrandName() {
        return this.brandName;
    }

    public final Integer getLayoutType() {
        return this.layoutType;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setLayoutType(Integer layoutType) {
        this.layoutType = layoutType;
    }

    public final void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
