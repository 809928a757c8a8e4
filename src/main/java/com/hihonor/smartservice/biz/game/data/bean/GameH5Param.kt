/*
 * Holds an H5 link's deep link and app name, exposes them through IH5Link with a fixed link type
 * of 1, and moves them across Android parcels by writing and reading the two strings in the same
 * order.
 */
package com.hihonor.smartservice.biz.game.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * 描述：H5、通用URL功能
 */
@JsonClass(generateAdapter = true)
data class GameH5Param(
    @JsonName(name = "deepLink") val gameDeepLink: String? = null,
    @JsonName(name = "appName") val gameAppName: String? = null
) : BaseParams(), IH5Link {

    override val appName: String? get() {
        return gameAppName
    }

    override val deepLink: String? get() {
        return gameDeepLink
    }

    override val linkType: Int get() {
        return 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: deepLink first, then appName; a null string is
     * written and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameDeepLink)
        out.writeString(gameAppName)
    }

    companion object CREATOR : Parcelable.Creator<GameH5Param> {
        override fun createFromParcel(parcel: Parcel): GameH5Param {
            return GameH5Param(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GameH5Param?> {
            return arrayOfNulls(size)
        }
    }

}
