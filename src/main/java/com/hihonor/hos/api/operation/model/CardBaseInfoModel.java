/*
 * Holds the seven string fields of a card's base information. Each field starts null and is read
 * and written only through the plain getters and setters below. @JsonClass(generateAdapter = true)
 * lets Moshi pick up CardBaseInfoModelJsonAdapter, whose keys match the names on the fields; that
 * adapter calls a setter only for keys present in the input.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * <p>卡片信息</p>
 */
@JsonClass(generateAdapter = true)
public final class CardBaseInfoModel {

    /**
     * 卡片id
     */
    @JsonName(name = "cardId")
    private String cardId;

    /**
     * 卡片尺寸
     */
    @JsonName(name = "cardSize")
    private String cardSize;

    /**
     * 卡片唯一id
     */
    @JsonName(name = "cardUid")
    private String cardUid;

    /**
     * 卡片状态
     */
    @JsonName(name = "pState")
    private String pState;

    /**
     * 卡片预览图类型
     */
    @JsonName(name = "previewType")
    private String previewType;

    /**
     * 服务id
     */
    @JsonName(name = "serviceId")
    private String serviceId;

    /**
     * 元服务id
     */
    @JsonName(name = "serviceUid")
    private String serviceUid;

    /**
     * @return String
     */
    public final String getCardId() {
        // Null until setCardId is called, and also when the parsed JSON left out cardId or gave it
        // as null.
        return this.cardId;
    }

    /**
     * @return String
     */
    public final String getCardSize() {
        return this.cardSize;
    }

    /**
     * @return String
     */
    public final String getCardUid() {
        return this.cardUid;
    }

    /**
     * @return String
     */
    public final String getPState() {
        // The adapter reads and writes this value under the key pState, spelled exactly as here,
        // through this getter and setPState.
        return this.pState;
    }

    /**
     * @return String
     */
    public final String getPreviewType() {
        return this.previewType;
    }

    /**
     * @return String
     */
    public final String getServiceId() {
        return this.serviceId;
    }

    /**
     * @return String
     */
    public final String getServiceUid() {
        return this.serviceUid;
    }

    /**
     * @param cardId 卡片id
     */
    public final void setCardId(String cardId) {
        // Stores the reference as given, null included, with no check. The adapter calls this only
        // when cardId appeared in the input.
        this.cardId = cardId;
    }

    /**
     * @param cardSize 卡片尺寸
     */
    public final void setCardSize(String cardSize) {
        this.cardSize = cardSize;
    }

    /**
     * @param cardUid 卡片唯一id
     */
    public final void setCardUid(String cardUid) {
        this.cardUid = cardUid;
    }

    /**
     * @param pState 卡片状态
     */
    public final void setPState(String pState) {
        this.pState = pState;
    }

    /**
     * @param previewType 卡片预览图类型
     */
    public final void setPreviewType(String previewType) {
        this.previewType = previewType;
    }

    /**
     * @param serviceId 服务id
     */
    public final void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * @param serviceUid 元服务唯一id
     */
    public final void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }
}
