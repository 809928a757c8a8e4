/*
 * Mutable model of the "presentInfo" JSON object: a brand name, a service name and five optional
 * nested blocks named after types two, seven, eight, nine and eleven. Nothing here links the
 * blocks to each other or checks that any of them is set, so a reader must test each getter for
 * null. TempPresentInfoModelJsonAdapter creates an instance with the no-argument constructor and
 * calls a setter only for each name found in the JSON. The same adapter reads the getters back in
 * toJson.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TempPresentInfoModel {

    @Json(name = "brandName")
    private String brandName; // 品牌名称
    @Json(name = "serviceName")
    private String serviceName; // 服务名称
    /**
     * Each nested block is parsed by its own adapter in TempPresentInfoModelJsonAdapter, and a
     * block missing from the JSON stays null.
     */
    @Json(name = "typeEightInfo")
    private TypeEightInfoModel typeEightInfo;
    @Json(name = "typeElevenInfo")
    private TypeElevenInfoModel typeElevenInfo;
    @Json(name = "typeNineInfo")
    private TypeNineInfoModel typeNineInfo;
    @Json(name = "typeSevenInfo")
    private TypeSevenInfoModel typeSevenInfo;
    @Json(name = "typeTwoInfo")
    private TypeTwoInfoModel typeTwoInfo;

    /**
     * All fields start null, and only the setters change them.
     */
    public TempPresentInfoModel() {
    }

    public final String getBrandName() {
        return brandName;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final TypeEightInfoModel getTypeEightInfo() {
        return typeEightInfo;
    }

    public final TypeElevenInfoModel getTypeElevenInfo() {
        return typeElevenInfo;
    }

    public final TypeNineInfoModel getTypeNineInfo() {
        return typeNineInfo;
    }

    public final TypeSevenInfoModel getTypeSevenInfo() {
        return typeSevenInfo;
    }

    public final TypeTwoInfoModel getTypeTwoInfo() {
        return typeTwoInfo;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public final void setTypeEightInfo(TypeEightInfoModel typeEightInfo) {
        this.typeEightInfo = typeEightInfo;
    }

    public final void setTypeElevenInfo(TypeElevenInfoModel typeElevenInfo) {
        this.typeElevenInfo = typeElevenInfo;
    }

    public final void setTypeNineInfo(TypeNineInfoModel typeNineInfo) {
        this.typeNineInfo = typeNineInfo;
    }

    public final void setTypeSevenInfo(TypeSevenInfoModel typeSevenInfo) {
        this.typeSevenInfo = typeSevenInfo;
    }

    public final void setTypeTwoInfo(TypeTwoInfoModel typeTwoInfo) {
        this.typeTwoInfo = typeTwoInfo;
    }
}
