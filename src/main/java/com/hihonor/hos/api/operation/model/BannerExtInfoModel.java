/*
 * Mutable container for four nested sub-models: ad extension info, app info, decoration info and a
 * relative card info. Each field holds a reference to another model object and is null until its
 * setter runs. @JsonClass(generateAdapter = true) makes Moshi use BannerExtInfoModelJsonAdapter,
 * and BannerInfoModel nests this object under bannerExtInfo.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BannerExtInfoModel {

    @Json(name = "adExtInfo")
    private AdExtInfoModel adExtInfo;

    /**
     * appInfo is a BannerAppInfoModel, so its JSON is the three-key object handled by
     * BannerAppInfoModelJsonAdapter.
     */
    @Json(name = "appInfo")
    private BannerAppInfoModel appInfo;

    @Json(name = "decorationInfo")
    private DecorationInfoModel decorationInfo;

    @Json(name = "dpRelativeCardInfo")
    private DpRelativeCardInfoModel dpRelativeCardInfo;

    /**
     * Getters return the stored reference itself, so changes made through a returned sub-model are
     * seen by this holder.
     */
    public final AdExtInfoModel getAdExtInfo() {
        return this.adExtInfo;
    }

    public final BannerAppInfoModel getAppInfo() {
        return this.appInfo;
    }

    public final DecorationInfoModel getDecorationInfo() {
        return this.decorationInfo;
    }

    public final DpRelativeCardInfoModel getDpRelativeCardInfo() {
        return this.dpRelativeCardInfo;
    }

    /**
     * Setters store the reference they are given, leaving this holder and the caller sharing the
     * same sub-model instance.
     */
    public final void setAdExtInfo(AdExtInfoModel adExtInfoModel) {
        this.adExtInfo = adExtInfoModel;
    }

    public final void setAppInfo(BannerAppInfoModel bannerAppInfoModel) {
        this.appInfo = bannerAppInfoModel;
    }

    public final void setDecorationInfo(DecorationInfoModel decorationInfoModel) {
        this.decorationInfo = decorationInfoModel;
    }

    public final void setDpRelativeCardInfo(DpRelativeCardInfoModel dpRelativeCardInfoModel) {
        this.dpRelativeCardInfo = dpRelativeCardInfoModel;
    }
}
