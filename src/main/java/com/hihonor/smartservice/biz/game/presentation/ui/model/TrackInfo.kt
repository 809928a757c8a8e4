/*
 * Holds a nullable track id and name that travel inside JumpInfo's parcel. Both are written and
 * read as strings in the same order, and a null in either field survives the round trip.
 */
package com.hihonor.smartservice.biz.game.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

class TrackInfo(
    val trackId: String?,
    val trackName: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackId)
        parcel.writeString(trackName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackInfo> {
        override fun createFromParcel(parcel: Parcel): TrackInfo {
            return TrackInfo(parcel)
        }

        override fun newArray(size: Int): Array<TrackInfo?> {
            return arrayOfNulls(size)
        }
    }
}
