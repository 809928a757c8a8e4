/*
 * Holds one search input service entry made of seven nullable parts (base, presentation, icon,
 * business, monitoring, recall and launch data), which Moshi maps from JSON keys of the same
 * names. Instances also travel as a Parcelable. writeToParcel writes the seven fields in
 * declaration order, and CREATOR reads them back in that same order, so the two must always change
 * together. recallInfo is the only mutable field.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.base.data.network.model.bean.BaseInfo
import com.hihonor.smartservice.base.data.network.model.bean.BusinessInfo
import com.hihonor.smartservice.base.data.network.model.bean.LaunchInfo
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.RecallInfo
import com.hihonor.smartservice.biz.search.domain.SearchPresentInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi's code generator builds InputServicesInfoJsonAdapter for this class. Every constructor
 * parameter defaults to null, so any subset of JSON keys may be missing.
 */
@JsonClass(generateAdapter = true)
data class InputServicesInfo(
    @Json(name = "baseInfo")
    val baseInfo: BaseInfo? = null,
    @Json(name = "presentInfo")
    val presentInfo: SearchPresentInfo? = null,
    @Json(name = "iconInfo")
    val iconInfo: ServiceIconInfo? = null,
    @Json(name = "businessInfo")
    val businessInfo: BusinessInfo? = null,
    @Json(name = "monitorInfo")
    val monitorInfo: MonitorInfo? = null,
    @Json(name = "recallInfo")
    var recallInfo: RecallInfo? = null,
    @Json(name = "launchInfo")
    val launchInfo: LaunchInfo? = null
) : Parcelable {

    // Each field is written as a presence flag (0/1) followed by its own parcel data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (baseInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            baseInfo.writeToParcel(parcel, flags)
        }
        if (presentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            presentInfo.writeToParcel(parcel, flags)
        }
        if (iconInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iconInfo.writeToParcel(parcel, flags)
        }
        if (businessInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            businessInfo.writeToParcel(parcel, flags)
        }
        if (monitorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            monitorInfo.writeToParcel(parcel, flags)
        }
        // recallInfo is a var, so Kotlin cannot smart-cast the property after a null check;
        // copying it to a local lets the else branch call writeToParcel on a value known to be
        // non-null.
        val recallInfo = this.recallInfo
        if (recallInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recallInfo.writeToParcel(parcel, flags)
        }
        if (launchInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            launchInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so this class declares no special contents such as file descriptors of its own.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputServicesInfo> = object : Parcelable.Creator<InputServicesInfo> {
            // Reads a presence int before each field, in exactly the order writeToParcel wrote
            // them. A 0 yields null, and any other value hands the parcel to that type's creator.
            // The last argument tests != 0 rather than == 0 but means the same. Example: leading
            // flags 1 then 0 give a BaseInfo followed by a null presentInfo.
            override fun createFromParcel(parcel: Parcel): InputServicesInfo {
                return InputServicesInfo(
                    if (parcel.readInt() == 0) null else BaseInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SearchPresentInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ServiceIconInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<BusinessInfo>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MonitorInfo>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RecallInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) LaunchInfo.CREATOR.createFromParcel(parcel) else null
                )
            }

            // Used for typed arrays of this class; every slot starts as null.
            override fun newArray(size: Int): Array<InputServicesInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
