/*
 * Mutable holder that pairs a CardBaseInfoModel with a CardParamModel. Its JSON adapter builds it
 * with the no-argument constructor and fills it through the setters, so each field stays null
 * unless the matching key was in the JSON.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(generateAdapter = true)
public final class DpRelativeCardInfoModel {
    @JsonName(name = "cardBaseInfo")
    private CardBaseInfoModel cardBaseInfo;

    @JsonName(name = "cardParam")
    private CardParamModel cardParam;

    public final CardBaseInfoModel getCardBaseInfo() {
        return this.cardBaseInfo;
    }

    public final CardParamModel getCardParam() {
        return this.cardParam;
    }

    public final void setCardBaseInfo(CardBaseInfoModel cardBaseInfoModel) {
        this.cardBaseInfo = cardBaseInfoModel;
    }

    public final void setCardParam(CardParamModel cardParamModel) {
        this.cardParam = cardParamModel;
    }
}
