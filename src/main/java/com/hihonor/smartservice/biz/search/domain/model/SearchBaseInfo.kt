/*
 * Carries two optional strings, cpId and cpName, both defaulting to null, and can travel both as
 * JSON and as an Android Parcel. The Creator reads the fields in the same order writeToParcel
 * writes them, which the Parcel format requires.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchBaseInfo(val cpId: String? = null, val cpName: String? = null):
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it back, so null fields survive the round
     * trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cpId)
        out.writeString(cpName)
    }

    class Creator : Parcelable.Creator<SearchBaseInfo> {
        override fun createFromParcel(parcel: Parcel): SearchBaseInfo {
            val cpId = parcel.readString()
            val cpName = parcel.readString()
            return SearchBaseInfo(
                cpId = cpId,
                cpName = cpName
            )
        }

        override fun newArray(size: Int): Array<SearchBaseInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchBaseInfo> = Creator()
    }
}
