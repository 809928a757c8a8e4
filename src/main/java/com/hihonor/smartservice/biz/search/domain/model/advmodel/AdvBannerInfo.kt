/*
 * Wraps an optional AdvBannerBaseInfo and parcels it as an int presence flag, 1 or 0, followed by
 * the nested strings inline when present.
 */
package com.hihonor.smartservice.biz.search.domain.model.advmodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvBannerInfo(
    val bannerBaseInfo: AdvBannerBaseInfo? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdvBannerInfo> {
        override fun createFromParcel(parcel: Parcel): AdvBannerInfo {
            return AdvBannerInfo(
                if (parcel.readInt() == 0) null else AdvBannerBaseInfo.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<AdvBannerInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (bannerBaseInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bannerBaseInfo.writeToParcel(out, flags)
        }
    }
}
