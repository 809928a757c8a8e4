/*
 * Carries one nullable classifyCode that Moshi reads from JSON and that Android Parcel passes
 * between components. writeToParcel and the CREATOR read and write the same single string.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClassifyInfo(
    @field:Json(name = "classifyCode")
    val classifyCode: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classifyCode)
    }

    class Creator : Parcelable.Creator<ClassifyInfo> {

        override fun createFromParcel(parcel: Parcel): ClassifyInfo {
            // Reads the string that writeToParcel wrote; any field added later must be written and
            // read in the same order.
            return ClassifyInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<ClassifyInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassifyInfo> = Creator()
    }
}
