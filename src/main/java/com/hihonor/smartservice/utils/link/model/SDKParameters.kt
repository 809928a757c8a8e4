/*
 * Holds four nullable strings that travel both as JSON, under keys equal to the property names,
 * and as an Android Parcelable. The parcel constructor reads the strings in the same order that
 * writeToParcel writes them (appId, type, key, path). Changing that order on one side only would
 * silently swap fields. CREATOR rebuilds instances from a parcel through that constructor.
 */
package com.hihonor.smartservice.utils.link.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class SDKParameters (
    @JsonName(name = "appId") val appId:String?,
    @JsonName(name = "type") val type: String?,
    @JsonName(name = "key") val key: String?,
    @JsonName(name = "path") val path: String?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(type)
        parcel.writeString(key)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SDKParameters> {
        override fun createFromParcel(parcel: Parcel): SDKParameters {
            return SDKParameters(parcel)
        }

        override fun newArray(size: Int): Array<SDKParameters?> {
            return arrayOfNulls(size)
        }
    }

}
