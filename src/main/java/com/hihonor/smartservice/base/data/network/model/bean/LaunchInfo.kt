/*
 * Holds a launch payload that Moshi builds from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel flattens the six nullable fields in declaration order.
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. Adding, removing or reordering a field in one but not the other shifts every later
 * read.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.base.data.network.model.bean.space.ReportInfo
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchInfo(
    @Json(name = "positionInfo")
    val positionInfo: PositionInfo? = null,

    @Json(name = "extBizInfo")
    val extBizInfo: ExtBizInfo? = null,

    @Json(name = "downloadLandingPageSwitch")
    val downloadLandingPageSwitch: String? = null,

    @Json(name = "reportInfo")
    val reportInfo: ReportInfo? = null,

    @Json(name = "frequencyCtrlInfoList")
    val frequencyCtrlInfoList: List<FrequencyCtrlInfo>? = null,

    @Json(name = "classifyInfo")
    val classifyInfo: List<ClassifyInfo>? = null
) : Parcelable {
    /**
     * Each nullable object field is written as an int flag first, 0 for null and 1 for present,
     * and its own data follows only after a 1. For example, a null positionInfo writes just 0,
     * while a present one writes 1 and then its contents.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (positionInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            positionInfo.writeToParcel(out, flags)
        }
        if (extBizInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extBizInfo.writeToParcel(out, flags)
        }
        // No flag is needed here because writeString records a null string itself, and readString
        // returns null for it.
        out.writeString(downloadLandingPageSwitch)
        if (reportInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reportInfo.writeToParcel(out, flags)
        }
        // A list is written as its flag, then its size, then each element in order. A two-element
        // list writes 1, 2 and then the two elements. An empty list writes 1, 0 and reads back as
        // an empty list, not as null.
        if (frequencyCtrlInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(frequencyCtrlInfoList.size)
            // Elements carry no flag of their own, so every entry must be non-null.
            for (i0 in frequencyCtrlInfoList) {
                i0.writeToParcel(out, flags)
            }
        }
        if (classifyInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(classifyInfo.size)
            for (i0 in classifyInfo) {
                i0.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LaunchInfo> {
        override fun createFromParcel(parcel: Parcel): LaunchInfo {
            // Reads must mirror writeToParcel step for step. A flag of 0 gives null, and any other
            // value means the nested object's data follows.
            val positionInfo = if (parcel.readInt() == 0) {
                null
            } else {
                PositionInfo.CREATOR.createFromParcel(parcel)
            }
            val extBizInfo = if (parcel.readInt() == 0) {
                null
            } else {
                ExtBizInfo.CREATOR.createFromParcel(parcel)
            }
            val downloadLandingPageSwitch = parcel.readString()
            val reportInfo = if (parcel.readInt() == 0) {
                null
            } else {
                ReportInfo.CREATOR.createFromParcel(parcel)
            }
            val i_frequencyCtrlInfoList = if (parcel.readInt() == 0) {
                null
            } else {
                // Exactly this many elements are read before the next field's flag.
                val size = parcel.readInt()
                ArrayList<FrequencyCtrlInfo>(size).apply {
                    repeat(size) {
                        add(FrequencyCtrlInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val i_classifyInfo = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ClassifyInfo>(size).apply {
                    repeat(size) {
                        add(ClassifyInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return LaunchInfo(
                positionInfo = positionInfo,
                extBizInfo = extBizInfo,
                downloadLandingPageSwitch = downloadLandingPageSwitch,
                reportInfo = reportInfo,
                frequencyCtrlInfoList = i_frequencyCtrlInfoList,
                classifyInfo = i_classifyInfo
            )
        }

        override fun newArray(size: Int): Array<LaunchInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchInfo> = Creator()
    }
}
