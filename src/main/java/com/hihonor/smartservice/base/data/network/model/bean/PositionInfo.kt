/*
 * Holds optional string fields describing an item's position, all defaulting to null. They can be
 * read from JSON, and the class also implements Parcelable by hand. writeToParcel and the
 * companion CREATOR must keep the four fields in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PositionInfo(
    @field:JsonName(name = "expectIndex") val expectIndex: String?=null,
    @field:JsonName(name = "indexWeight") val indexWeight: String?=null,
    @field:JsonName(name = "sortingIndex") val sortingIndex: String?=null,
    @field:JsonName(name = "appName") val appName: String?=null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order is expectIndex, indexWeight, sortingIndex, appName. Changing it without
     * changing createFromParcel moves values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(expectIndex)
        out.writeString(indexWeight)
        out.writeString(sortingIndex)
        out.writeString(appName)
    }

    companion object CREATOR : Parcelable.Creator<PositionInfo> {
        /**
         * Reads the values back positionally, in the same order writeToParcel wrote them; a null
         * string written earlier comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = PositionInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Every slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int) = arrayOfNulls<PositionInfo?>(size)
    }
}
