/*
 * Carries the updater app info, a download type and a list of recall items. It flattens them into
 * a parcel in which each nullable object or list is preceded by an Int flag: 0 for null, 1 for
 * present.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RecallInfo(
    @Json(name="appInfoForUpdater") val appInfoForUpdater: AppUpdaterInfo? = null,
    @Json(name="downloadType") val downloadType: String? = null,
    @Json(name="recallList") val recallList: List<RecallItemInfo>?= null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (appInfoForUpdater == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appInfoForUpdater.writeToParcel(dest, flags)
            }
            writeString(downloadType)
            if (recallList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The list is written as its size followed by each item, so an empty list (flag 1,
                // size 0) reads back as an empty list rather than null.
                val size = recallList.size
                dest.writeInt(size)
                recallList.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecallInfo> {
        override fun createFromParcel(parcel: Parcel): RecallInfo {
            // Reads strictly in write order: flag and updater info, download type, then flag, size
            // and items. Any mismatch shifts every later read.
            val appInfoForUpdater =
                if (parcel.readInt() == 0) null else parcelableCreator<AppUpdaterInfo>().createFromParcel(parcel)
            val downloadType = parcel.readString()
            var recallList: ArrayList<RecallItemInfo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<RecallItemInfo>(size)
                repeat(size) {
                    list.add(RecallItemInfo.CREATOR.createFromParcel(parcel))
                }
                recallList = list
            }
            return RecallInfo(appInfoForUpdater, downloadType, recallList)
        }

        override fun newArray(size: Int): Array<RecallInfo?> {
            return arrayOfNulls(size)
        }
    }
}
