/*
 * Describes one recall entry: a recall type plus optional updater and preload app info. It is
 * parceled as a string followed by a 0/1 presence flag before each optional object.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RecallItemInfo(
    @Json(name ="recallType") val recallType: String? = null,
    @Json(name ="appInfoForUpdater") val appInfoForUpdater : AppUpdaterInfo? = null,
    @Json(name ="appInfoForPreload") val appInfoForPreload: AppPreloadInfo? = null
) : Parcelable{
    /**
     * RecallInfo writes each list element through this method and reads it back through CREATOR,
     * so this layout is also part of that list's parcel format.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(recallType)
            if (appInfoForUpdater == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appInfoForUpdater.writeToParcel(dest, flags)
            }

            if (appInfoForPreload == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appInfoForPreload.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecallItemInfo> {
        override fun createFromParcel(parcel: Parcel): RecallItemInfo {
            // Kotlin evaluates the arguments left to right, so the string and the two flag-guarded
            // objects are read in the order they were written. The second condition is written the
            // other way round but keeps the same meaning: nonzero means present.
            return RecallItemInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<AppUpdaterInfo>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<AppPreloadInfo>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RecallItemInfo?> {
            return arrayOfNulls(size)
        }
    }

}
