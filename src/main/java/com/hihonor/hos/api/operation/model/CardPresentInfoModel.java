/*
 * Mutable holder for five optional text fields describing a card: brand name, brief, card name,
 * preview image and service name. Each field maps to the JSON key named in its annotation.
 * CardPresentInfoModelJsonAdapter reads and writes it through the setters and getters.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * With generateAdapter = true, Moshi looks for the class named after this type plus JsonAdapter,
 * which is CardPresentInfoModelJsonAdapter here, instead of using reflection.
 */
@JsonClass(generateAdapter = true)
public final class CardPresentInfoModel {
    @JsonName(name = "brandName")
    private String brandName;
    @JsonName(name = "brief")
    private String brief;
    @JsonName(name = "cardName")
    private String cardName;
    @JsonName(name = "previewImg")
    private String previewImg;
    @JsonName(name = "serviceName")
    private String serviceName;

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getBrief() {
        return this.brief;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getPreviewImg() {
        return this.previewImg;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setBrief(String brief) {
        this.brief = brief;
    }

    public final void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public final void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
