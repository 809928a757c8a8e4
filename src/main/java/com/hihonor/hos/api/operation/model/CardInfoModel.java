/*
 * Groups the five parts of a card (owning app, base info, menu, parameters and presentation) as
 * nested model objects, each null until set. Moshi serializes it through CardInfoModelJsonAdapter.
 * That adapter hands each field to the adapter for the field's own type and calls a setter only
 * for keys present in the input.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * <p>卡片信息</p>
 */
@JsonClass(generateAdapter = true)
public final class CardInfoModel {

    /**
     * 所属应用信息
     */
    @JsonName(name = "belongAppInfo")
    private BelongAppInfoModel belongAppInfo;

    /**
     * 卡片信息
     */
    @JsonName(name = "cardBaseInfo")
    private CardBaseInfoModel cardBaseInfo;

    /**
     * 卡片菜单信息
     */
    @JsonName(name = "cardMenuInfo")
    private CardMenuInfoModel cardMenuInfo;

    /**
     * 卡片参数
     */
    @JsonName(name = "cardParam")
    private CardParamModel cardParam;

    /**
     * 视觉呈现信息
     */
    @JsonName(name = "presentInfo")
    private CardPresentInfoModel presentInfo;

    /**
     * @return object
     */
    public final BelongAppInfoModel getBelongAppInfo() {
        // Returns the stored object itself, so changes made through it show up in this model.
        return this.belongAppInfo;
    }

    /**
     * @return object
     */
    public final CardBaseInfoModel getCardBaseInfo() {
        // Null when the cardBaseInfo key was absent from the parsed JSON or held null.
        return this.cardBaseInfo;
    }

    /**
     * @return object
     */
    public final CardMenuInfoModel getCardMenuInfo() {
        return this.cardMenuInfo;
    }

    /**
     * @return object
     */
    public final CardParamModel getCardParam() {
        return this.cardParam;
    }

    /**
     * @return object
     */
    public final CardPresentInfoModel getPresentInfo() {
        return this.presentInfo;
    }

    /**
     * @param belongAppInfo 所属应用信息
     */
    public final void setBelongAppInfo(BelongAppInfoModel belongAppInfo) {
        // Stores the given reference, null included, without copying it.
        this.belongAppInfo = belongAppInfo;
    }

    /**
     * @param cardBaseInfo 卡片信息
     */
    public final void setCardBaseInfo(CardBaseInfoModel cardBaseInfo) {
        this.cardBaseInfo = cardBaseInfo;
    }

    /**
     * @param cardMenuInfo 卡片菜单信息
     */
    public final void setCardMenuInfo(CardMenuInfoModel cardMenuInfo) {
        this.cardMenuInfo = cardMenuInfo;
    }

    /**
     * @param cardParam 卡片参数
     */
    public final void setCardParam(CardParamModel cardParam) {
        this.cardParam = cardParam;
    }

    /**
     * @param presentInfo 视觉呈现信息
     */
    public final void setPresentInfo(CardPresentInfoModel presentInfo) {
        this.presentInfo = presentInfo;
    }
}
