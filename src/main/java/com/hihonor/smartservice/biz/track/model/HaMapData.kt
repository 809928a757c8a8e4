/*
 * Carries a tracking record's track, card and cell identifiers under snake_case JSON keys and can
 * be passed between Android components as a Parcel. The parcel constructor reads the three strings
 * in the order writeToParcel writes them, so the two must change together.
 */
package com.hihonor.smartservice.biz.track.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HaMapData(
    @Json(name = "track_id")
    val trackId: String,
    @Json(name = "card_id")
    var cardId: String?,
    @Json(name = "cell_type")
    var cellType: String? = null
) : Parcelable {

    /**
     * Null cardId or cellType leaves its key out, so the map has two or three entries in insertion
     * order. For example, cardId null and cellType "a" gives track_id then cell_type.
     */
    fun toMap(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>(3).apply {
            cardId?.let {
                put("card_id", it)
            }
            put("track_id", trackId)
            cellType?.let {
                put("cell_type", it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HaMapData> {
        override fun createFromParcel(parcel: Parcel): HaMapData {
            return HaMapData(parcel)
        }

        override fun newArray(size: Int): Array<HaMapData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! holds because writeToParcel always writes the non-null trackId first.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(trackId)
            writeString(cardId)
            writeString(cellType)
        }
    }
}
