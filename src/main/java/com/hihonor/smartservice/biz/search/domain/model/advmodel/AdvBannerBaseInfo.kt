/*
 * Holds the string fields of one banner entry and passes it between processes through a
 * hand-written Parcelable. Every property is nullable and defaults to null. The eight strings are
 * written and read in declaration order. The matching JSON adapter fills the same eight properties
 * by key name.
 */
package com.hihonor.smartservice.biz.search.domain.model.advmodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvBannerBaseInfo(
    //banner背景图地址
    val coverPicUrl: String? = null,
    //banner全屏图地址
    val coverPicUnfoldUrl: String? = null,
    //banner类型
    val type: String? = null,
    //banner展示样式
    val bannerSize: String? = null,
    // banner跳转的action
    val target: String? = null,
    //banner名称
    val bannerName: String? = null,
    //banner描述
    val brief: String? = null,
    // 品牌
    val brand: String?=null
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<AdvBannerBaseInfo> {
        override fun createFromParcel(parcel: Parcel): AdvBannerBaseInfo {
            // The reads must follow the exact order used in writeToParcel, because a parcel stores
            // strings without names; swapping two lines here would silently put values into the
            // wrong properties.
            return AdvBannerBaseInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AdvBannerBaseInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the contract that createFromParcel reads back, so adding a property means
     * appending it in both places at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(coverPicUrl)
        out.writeString(coverPicUnfoldUrl)
        out.writeString(type)
        out.writeString(bannerSize)
        out.writeString(target)
        out.writeString(bannerName)
        out.writeString(brief)
        out.writeString(brand)
    }
}
