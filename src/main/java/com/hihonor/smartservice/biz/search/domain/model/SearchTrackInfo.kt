/*
 * A Parcelable holder for the tracking values of a search item: two nullable ids and a serviceId
 * that defaults to an empty string and cannot be null.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable

class SearchTrackInfo(
    val cpId: String?,
    val cellType: String?,
    val serviceId: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(cpId)
            writeString(cellType)
            writeString(serviceId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchTrackInfo> {
        /**
         * Reads in the same order that writeToParcel writes. serviceId is asserted non-null with
         * !!, which holds for parcels written by writeToParcel because that property is
         * non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): SearchTrackInfo = parcel.run {
            SearchTrackInfo(
                readString(),
                readString(),
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchTrackInfo?> = arrayOfNulls(size)
    }
}
