/*
 * Mutable container for detail blocks keyed by layout type, holding one optional nested model for
 * each of the five type names it knows. Nothing ties the blocks to each other or enforces that
 * only one is set, so any combination, including none, can be present.
 * InstantLayoutInfoModelJsonAdapter fills and reads it through the setters and getters.
 */
package com.hihonor.hos.api.operation.model;

import unnamed.JsonName;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class InstantLayoutInfoModel {

    /**
     * Each field is null until a setter assigns it. The adapter calls a setter only for keys found
     * in the JSON, so an absent key leaves its field null.
     */
    @JsonName(name = "typeEightInfo")
    private TypeEightInfoModel typeEightInfo;

    @JsonName(name = "typeElevenInfo")
    private TypeElevenInfoModel typeElevenInfo;

    @JsonName(name = "typeNineInfo")
    private TypeNineInfoModel typeNineInfo;

    @JsonName(name = "typeSevenInfo")
    private TypeSevenInfoModel typeSevenInfo;

    @JsonName(name = "typeTwoInfo")
    private TypeTwoInfoModel typeTwoInfo;

    public final TypeEightInfoModel getTypeEightInfo() {
        return this.typeEightInfo;
    }

    public final TypeElevenInfoModel getTypeElevenInfo() {
        return this.typeElevenInfo;
    }

    public final TypeNineInfoModel getTypeNineInfo() {
        return this.typeNineInfo;
    }

    public final TypeSevenInfoModel getTypeSevenInfo() {
        return this.typeSevenInfo;
    }

    public final TypeTwoInfoModel getTypeTwoInfo() {
        return this.typeTwoInfo;
    }

    public final void setTypeEightInfo(TypeEightInfoModel typeEightInfoModel) {
        this.typeEightInfo = typeEightInfoModel;
    }

    public final void setTypeElevenInfo(TypeElevenInfoModel typeElevenInfoModel) {
        this.typeElevenInfo = typeElevenInfoModel;
    }

    public final void setTypeNineInfo(TypeNineInfoModel typeNineInfoModel) {
        this.typeNineInfo = typeNineInfoModel;
    }

    public final void setTypeSevenInfo(TypeSevenInfoModel typeSevenInfoModel) {
        this.typeSevenInfo = typeSevenInfoModel;
    }

    public final void setTypeTwoInfo(TypeTwoInfoModel typeTwoInfoModel) {
        this.typeTwoInfo = typeTwoInfoModel;
    }
}
