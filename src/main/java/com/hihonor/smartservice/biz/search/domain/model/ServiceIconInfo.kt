/*
 * Identifies a service icon by service id, service uid and cp id, all nullable with null defaults.
 * Moshi builds it from JSON through ServiceIconInfoJsonAdapter, and it can travel in a Parcel.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceIconInfo(
    val serviceId: String? = null,
    val serviceUid: String? = null,
    val cpId: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, since a Parcel carries no
     * field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(serviceUid)
        dest.writeString(cpId)
    }

    companion object CREATOR : Parcelable.Creator<ServiceIconInfo> {
        override fun newArray(size: Int): Array<ServiceIconInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ServiceIconInfo {
            return ServiceIconInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
    }
}
