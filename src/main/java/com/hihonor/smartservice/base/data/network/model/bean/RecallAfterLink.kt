/*
 * Holds a deep link and two minimum-version strings parsed from JSON through Moshi, and copies
 * them across Android parcels by writing the three nullable strings in declaration order and
 * reading them back in that order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecallAfterLink(
    @Json(name ="deepLink") val deepLink: String? = null,
    @Json(name ="minVersionCode") val minVersionCode: String? = null,
    @Json(name ="minAndroidApiLevel") val minAndroidApiLevel :String? = null
) : Parcelable{
    /**
     * Write order must match the reads in createFromParcel, and writeString accepts null, so
     * absent fields round-trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deepLink)
        dest.writeString(minVersionCode)
        dest.writeString(minAndroidApiLevel)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<RecallAfterLink> {
        override fun createFromParcel(parcel: Parcel): RecallAfterLink {
            return RecallAfterLink(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RecallAfterLink?> {
            return arrayOfNulls(size)
        }
    }
}
