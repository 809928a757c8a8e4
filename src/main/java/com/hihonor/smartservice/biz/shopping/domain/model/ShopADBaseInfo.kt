/*
 * Holds nine optional string identifiers for a shopping ad resource; Moshi reads it from JSON
 * through a generated adapter, and it is passed between Android components as a Parcelable.
 * writeToParcel writes the nine strings in declaration order and CREATOR reads them back in that
 * same order, so the two lists must always change together.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopADBaseInfo(
    val resourceType: String? = null,
    val relativeId: String? = null,
    val bannerUid: String? = null,
    val serviceUid: String? = null,
    val cardUid: String? = null,
    var uniqueId: String? = null,
    var cpId: String? = null,
    var cpName: String? = null,
    var sourceType: String? = null
):Parcelable{
    override fun describeContents() = 0

    /**
     * Each property is written as a plain string, and Parcel stores a null as a null marker, so an
     * absent value comes back as null rather than an empty string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resourceType)
        out.writeString(relativeId)
        out.writeString(bannerUid)
        out.writeString(serviceUid)
        out.writeString(cardUid)
        out.writeString(uniqueId)
        out.writeString(cpId)
        out.writeString(cpName)
        out.writeString(sourceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopADBaseInfo> =
            object : Parcelable.Creator<ShopADBaseInfo> {
                // Reads in the exact order writeToParcel wrote; swapping two lines would silently
                // exchange their values, because all nine are strings.
                override fun createFromParcel(parcel: Parcel) = ShopADBaseInfo(
                    resourceType = parcel.readString(),
                    relativeId = parcel.readString(),
                    bannerUid = parcel.readString(),
                    serviceUid = parcel.readString(),
                    cardUid = parcel.readString(),
                    uniqueId = parcel.readString(),
                    cpId = parcel.readString(),
                    cpName = parcel.readString(),
                    sourceType = parcel.readString()
                )

                // Parcel uses this to build typed arrays when a whole array of these objects is
                // read back.
                override fun newArray(size: Int) = arrayOfNulls<ShopADBaseInfo>(size)
            }
    }
}
