/*
 * Holder that groups three nested models (base app info, ad info and presentation info), any of
 * which may be null; AppExInfoModelJsonAdapter converts it as one JSON object.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * model class combining app base, ad and presentation info
 */
@JsonClass(
        generateAdapter = true
)
public final class AppExInfoModel
{
    @JsonName(
            name = "appBaseInfo"
    )
    private AppBaseInfoModel appBaseInfo;
    @JsonName(
            name = "hwAdInfo"
    )
    private HwAdInfoModel hwAdInfo;
    @JsonName(
            name = "presentInfo"
    )
    private AppPresentInfoModel presentInfo;

    /**
     * Getters return the stored instances themselves, so changes made through them show up in this
     * model.
     */
    public final AppBaseInfoModel getAppBaseInfo()
    {
        return appBaseInfo;
    }

    /**
     * Setters store the given reference, null included.
     */
    public final void setAppBaseInfo(AppBaseInfoModel appBaseInfo)
    {
        this.appBaseInfo = appBaseInfo;
    }

    public final HwAdInfoModel getHwAdInfo()
    {
        return hwAdInfo;
    }

    public final void setHwAdInfo(HwAdInfoModel hwAdInfo)
    {
        this.hwAdInfo = hwAdInfo;
    }

    public final AppPresentInfoModel getPresentInfo()
    {
        return presentInfo;
    }

    public final void setPresentInfo(AppPresentInfoModel presentInfo)
    {
        this.presentInfo = presentInfo;
    }
}
