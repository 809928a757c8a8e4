/*
 * Describes one shopping ad slot: an OperationResource plus optional link, banner and icon
 * details, a space code, an exposure flag and a result code. advImageUrl picks the image to show
 * based on the operation resource's type. operationResource is @Transient, so Moshi skips it and
 * it is left null when read from JSON. Parcelling is hand-written: most nullable fields are
 * preceded by an int presence flag, and CREATOR must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.smartservice.biz.search.domain.model.SearchIconBaseInfo
import com.hihonor.smartservice.biz.search.domain.model.advmodel.AdvBannerInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ShopADResourceInfo(
    @Transient
    var operationResource: OperationResource? = null,
    var isExposed: Boolean? = false,
    var spaceCode: String? = null,
    @field:Json(name = "linkInfo")
    val linkInfo: ShopLinkInfo? = null,
    val bannerInfo: AdvBannerInfo? = null,
    @field:Json(name = "iconInfo")
    val iconInfo: SearchIconBaseInfo? = null,
    var resultCode: Int? = null
) : Parcelable {
    /**
     * Example: a resource whose resourceType is "banner" gives the banner's cover picture URL. Any
     * other type, including a null operationResource, falls through to the icon URL, and each
     * missing link in either chain gives null.
     */
    val advImageUrl: String?
        get() = if (operationResource?.baseInfo?.resourceType == "banner") {
            bannerInfo?.bannerBaseInfo?.coverPicUrl
        } else {
            iconInfo?.presentInfo?.iconUrl
        }

    override fun describeContents() = 0

    /**
     * operationResource goes through writeParcelable, which handles null itself, so it gets no
     * separate presence flag, unlike the fields after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(operationResource, flags)
        // Three states are kept. Null is written as 0, and otherwise 1 is followed by the value,
        // so false becomes 1 then 0.
        if (isExposed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isExposed == true) 1 else 0)
        }
        out.writeString(spaceCode)
        // Nested objects write their own fields directly after the flag, so their layout must
        // match the creators used in createFromParcel.
        if (linkInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            linkInfo.writeToParcel(out, flags)
        }
        if (bannerInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bannerInfo.writeToParcel(out, flags)
        }
        if (iconInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            iconInfo.writeToParcel(out, flags)
        }
        // Uses the same flag scheme as isExposed, so a resultCode of 0 and a null resultCode stay
        // distinct.
        if (resultCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(resultCode ?: 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopADResourceInfo> =
            object : Parcelable.Creator<ShopADResourceInfo> {
                // Kotlin evaluates named arguments in the order they are written, and that order
                // matches writeToParcel. Each second readInt runs only when its flag is nonzero.
                override fun createFromParcel(parcel: Parcel) = ShopADResourceInfo(
                    operationResource = parcel.readParcelable(
                        ShopADResourceInfo::class.java.classLoader
                    ),
                    isExposed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    spaceCode = parcel.readString(),
                    linkInfo = if (parcel.readInt() == 0) null else ShopLinkInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    bannerInfo = if (parcel.readInt() == 0) null else AdvBannerInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    iconInfo = if (parcel.readInt() == 0) null else parcelableCreator<SearchIconBaseInfo>().createFromParcel(
                        parcel
                    ),
                    resultCode = if (parcel.readInt() == 0) null else parcel.readInt()
                )

                // Parcel uses this to size typed arrays when it reads lists of these objects.
                override fun newArray(size: Int) = arrayOfNulls<ShopADResourceInfo>(size)
            }
    }
}
