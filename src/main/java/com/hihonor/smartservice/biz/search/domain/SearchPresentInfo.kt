/*
 * Holds four optional text fields describing how a search result's service is shown, and lets the
 * record be read by Moshi and passed between Android components as a Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order: cpId, serviceName, iconUrl,
 * picIconSmallUrl.
 */
package com.hihonor.smartservice.biz.search.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPresentInfo(
    val cpId: String? = null,
    val serviceName: String? = null,
    val iconUrl: String? = null,
    val picIconSmallUrl: String? = null
) : Parcelable {

    /**
     * Writes each field, nulls included, in constructor order. If this order changes without the
     * same change in createFromParcel, fields are swapped on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cpId)
        parcel.writeString(serviceName)
        parcel.writeString(iconUrl)
        parcel.writeString(picIconSmallUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPresentInfo> {
        /**
         * Reads the four strings positionally, so the reads must mirror the writes in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SearchPresentInfo {
            return SearchPresentInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchPresentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
