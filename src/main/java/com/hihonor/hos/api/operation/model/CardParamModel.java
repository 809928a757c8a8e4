/*
 * Holds a card's type code and three nested parameter objects for js, native and widget cards, all
 * null until set, with plain getters and setters. @JsonClass(generateAdapter = true) tells Moshi
 * to use a generated adapter for it. The four fields are independent: nothing here links cardType
 * to which parameter object is filled in.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * <p>卡片参数</p>
 */
@JsonClass(generateAdapter = true)
public final class CardParamModel {

    /**
     * 卡片类型
     */
    @JsonName(name = "cardType")
    private Integer cardType;

    /**
     * js卡片信息
     */
    @JsonName(name = "jsParam")
    private JSParamModel jsParam;

    /**
     * 系统卡片信息
     */
    @JsonName(name = "nativeParam")
    private NativeParamModel nativeParam;

    /**
     * 元素卡片信息
     */
    @JsonName(name = "widgetParam")
    private WidgetParamModel widgetParam;

    /**
     * @return Int
     */
    public final Integer getCardType() {
        // Boxed Integer, so an absent type reads as null rather than 0. Unboxing a null value into
        // an int throws NullPointerException.
        return this.cardType;
    }

    /**
     * @return jsParam
     */
    public final JSParamModel getJsParam() {
        return this.jsParam;
    }

    /**
     * @return nativeParam
     */
    public final NativeParamModel getNativeParam() {
        return this.nativeParam;
    }

    /**
     * @return object
     */
    public final WidgetParamModel getWidgetParam() {
        return this.widgetParam;
    }

    /**
     * @param cardType 卡片类型
     */
    public final void setCardType(Integer cardType) {
        // Stores any value, null included, with no range check.
        this.cardType = cardType;
    }

    /**
     * @param jsParam jsParam
     */
    public final void setJsParam(JSParamModel jsParam) {
        this.jsParam = jsParam;
    }

    /**
     * @param nativeParam nativeParam
     */
    public final void setNativeParam(NativeParamModel nativeParam) {
        this.nativeParam = nativeParam;
    }

    /**
     * @param widgetParam widgetParam
     */
    public final void setWidgetParam(WidgetParamModel widgetParam) {
        this.widgetParam = widgetParam;
    }
}
