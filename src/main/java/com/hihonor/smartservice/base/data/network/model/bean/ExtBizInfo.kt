/*
 * Holds one optional search box flag from network JSON and lets it pass between Android components
 * as a Parcelable, writing and reading that single string in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtBizInfo(
    @Json(name = "searchBoxFlag")
    val searchBoxFlag: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchBoxFlag)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtBizInfo?> = object : Parcelable.Creator<ExtBizInfo?> {
            override fun createFromParcel(parcel: Parcel): ExtBizInfo {
                return ExtBizInfo(searchBoxFlag = parcel.readString())
            }

            override fun newArray(size: Int): Array<ExtBizInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
