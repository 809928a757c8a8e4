/*
 * Holds one shopping link in up to four alternative parameter forms, and linkType chooses which
 * form applies. It is filled from JSON by ShopLinkListInfoJsonAdapter and passed between Android
 * components as a Parcelable, so writeToParcel and createFromParcel must handle the five fields in
 * the same order. Callers turn the chosen form into a BaseParams through getCommonLink or into a
 * FastServiceActionInfo through toFastServiceActionInfo. Both return null for any linkType outside
 * 1 to 4.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceActionInfo
import com.hihonor.smartservice.base.data.network.model.bean.ParametersJsonInfo
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopLinkListInfo(
    var nativeParam: ShopNativeParamModel? = null,
    var h5Param: ShopH5ParamModel? = null,
    val quickAppParam: ShopQuickAppParamModel? = null,
    val sdkParam: ShopSdkParamModel? = null,
    var linkType: Int? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShopLinkListInfo> {
        /**
         * Reads a 0/1 flag before each field and, on 1, reads that field's payload. Named
         * arguments are evaluated in source order, so the reads follow the write order of
         * writeToParcel. For linkType the flag is followed by the raw int, so a stored 3 takes two
         * ints: 1, then 3.
         */
        override fun createFromParcel(parcel: Parcel) = ShopLinkListInfo(
            nativeParam = if (parcel.readInt() == 0) null else ShopNativeParamModel.createFromParcel(
                parcel
            ),
            h5Param = if (parcel.readInt() == 0) null else ShopH5ParamModel.CREATOR.createFromParcel(parcel),
            quickAppParam = if (parcel.readInt() == 0) null else ShopQuickAppParamModel.createFromParcel(
                parcel
            ),
            sdkParam = if (parcel.readInt() == 0) null else ShopSdkParamModel.createFromParcel(
                parcel
            ),
            linkType = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ShopLinkListInfo>(size)
    }

    /**
     * Picks the param that matches linkType: 1 gives h5Param, 2 nativeParam, 3 quickAppParam and 4
     * sdkParam. The result is also null when linkType matches but that param is null.
     */
    fun getCommonLink(): BaseParams? {
        return when (linkType) {
            1 -> h5Param
            2 -> nativeParam
            3 -> quickAppParam
            4 -> sdkParam
            else -> null
        }
    }

    /**
     * Uses the same linkType mapping as getCommonLink and puts linkType as a string in the first
     * position. It copies only the fields the chosen param has and passes null in the other
     * positions. A missing param still yields an object with all copied fields null; for example,
     * linkType 4 with sdkParam null gives "4" plus a ParametersJsonInfo of four nulls.
     */
    fun toFastServiceActionInfo(): FastServiceActionInfo? {
        return when (linkType) {
            1 -> FastServiceActionInfo(
                linkType.toString(),
                h5Param?.deepLink,
                h5Param?.appName,
                null,
                null,
                null,
                null,
                null
            )

            2 -> FastServiceActionInfo(
                linkType.toString(),
                nativeParam?.deepLink,
                nativeParam?.appName,
                nativeParam?.packName,
                nativeParam?.minVersionCode,
                nativeParam?.androidApiLevel,
                null,
                null
            )

            3 -> FastServiceActionInfo(
                linkType.toString(),
                quickAppParam?.deepLink,
                quickAppParam?.appName,
                quickAppParam?.packName,
                quickAppParam?.minVersionCode,
                null,
                quickAppParam?.minPlatformVersion,
                null
            )

            4 -> FastServiceActionInfo(
                linkType.toString(),
                null,
                null,
                sdkParam?.packName,
                sdkParam?.minVersionCode,
                null,
                null,
                ParametersJsonInfo(
                    sdkParam?.parameters?.appId,
                    sdkParam?.parameters?.type,
                    sdkParam?.parameters?.path,
                    sdkParam?.parameters?.key

                )

            )

            else -> null
        }
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written either as flag 0 alone or as flag 1 followed by its content.
     * Reordering these blocks breaks createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (nativeParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nativeParam!!.writeToParcel(dest, flags)
        }
        if (h5Param == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            h5Param!!.writeToParcel(dest, flags)
        }
        if (quickAppParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quickAppParam!!.writeToParcel(dest, flags)
        }
        if (sdkParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sdkParam!!.writeToParcel(dest, flags)
        }
        if (linkType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkType!!)
        }

    }

}
