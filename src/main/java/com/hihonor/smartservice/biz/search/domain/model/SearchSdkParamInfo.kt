/*
 * Carries four optional string parameters, read from JSON through Moshi and passed between Android
 * components as a Parcelable.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSdkParamInfo(
    val appId: String? = null,
    val type: String? = null,
    val path: String? = null,
    val key: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes appId, type, path and key in that order. createFromParcel reads four strings back
        // by position, so the two must stay in step.
        dest.let {
            it.writeString(this.appId)
            it.writeString(this.type)
            it.writeString(this.path)
            it.writeString(this.key)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSdkParamInfo> = Creator()
    }

    class Creator : Parcelable.Creator<SearchSdkParamInfo> {
        /**
         * The positional arguments map the strings read back onto appId, type, path and key.
         */
        override fun createFromParcel(parcel: Parcel): SearchSdkParamInfo =
            SearchSdkParamInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<SearchSdkParamInfo?> {
            return arrayOfNulls(size)
        }
    }

}
