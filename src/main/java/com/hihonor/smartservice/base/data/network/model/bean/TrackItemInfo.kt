/*
 * Holds one tracking entry of four optional strings, which Moshi reads and writes under the same
 * JSON names and which Android can pass between components as a Parcelable. writeToParcel and the
 * CREATOR's createFromParcel handle the fields in the same order. A Parcel needs this because it
 * stores values by position, not by name.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass

/**
 * Track Item Info
 */
@JsonClass(generateAdapter = true)
data class TrackItemInfo(
    @Json(name = "eventType")
    val eventType: String? = null,
    @Json(name = "trackUrl")
    val trackUrl: String? = null,
    @Json(name = "protocol")
    val protocol: String? = null,
    @Json(name = "trackType")
    val trackType: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order here without making the same change in createFromParcel shifts every
     * value into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.eventType)
        out.writeString(this.trackUrl)
        out.writeString(this.protocol)
        out.writeString(this.trackType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackItemInfo> = object : Parcelable.Creator<TrackItemInfo> {
            override fun createFromParcel(parcel: Parcel): TrackItemInfo {
                return TrackItemInfo(
                    eventType = parcel.readString(),
                    trackUrl = parcel.readString(),
                    protocol = parcel.readString(),
                    trackType = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TrackItemInfo?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Returns an empty string when the adapter throws or yields null, and logs the exception
         * in the first case.
         */
        fun toJsonString(): String {
            var json = ""
            try {
                val adapter: JsonAdapter<Companion> =
                    MoshiUtils.moshiBuild.adapter(object : TypeToken<Companion>() {}.type)
                val result: String? = adapter.toJson(this)
                if (result != null) {
                    json = result
                }
            } catch (e: Exception) {
                Logger.e("MoshiUtils", "toJson error!$e")
            }
            return json
        }

    }
}
