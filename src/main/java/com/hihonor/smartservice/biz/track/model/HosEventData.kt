/*
 * Describes a tracked event with required track and card identifiers and optional service,
 * ad-flag, resource and cell fields, kept under snake_case JSON keys and parcelable on Android.
 * Three optional fields default to an empty string and cellType to null, and these defaults apply
 * when JSON keys are missing.
 */
package com.hihonor.smartservice.biz.track.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HosEventData(
    @Json(name = "track_id")
    val trackId: String,
    @Json(name = "card_id")
    val cardId: String,
    @Json(name = "service_id")
    val serviceId: String? = "",
    @Json(name = "ad_flag")
    val adFlag: String? = "",
    @Json(name = "resource_id")
    val resourceId: String? = "",
    @Json(name = "cell_type")
    var cellType: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HosEventData> {
        override fun createFromParcel(parcel: Parcel): HosEventData {
            return HosEventData(parcel)
        }

        override fun newArray(size: Int): Array<HosEventData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the six strings in writeToParcel's order. The !! on the first two holds because those
     * non-null fields are written first.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(trackId)
            writeString(cardId)
            writeString(serviceId)
            writeString(adFlag)
            writeString(resourceId)
            writeString(cellType)
        }
    }
}
