/*
 * Holds one deep link, read from and written to JSON under the name deepLink, and offers it
 * through IH5Link with a fixed appName and linkType. It passes through a Parcel as that single
 * string: writeToParcel writes it and Creator reads it back in the same order.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopH5ParamModel(
    @field:Json(name = "deepLink")
    var searchDeepLink: String? = null
) : BaseParams(), IH5Link {

    override val appName: String get() {
        return ""
    }

    override val deepLink: String? get() {
        return searchDeepLink
    }

    override val linkType: Int get() {
        return 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only searchDeepLink goes into the parcel, so nothing else this object holds survives a round
     * trip through Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchDeepLink)
    }

    class Creator : Parcelable.Creator<ShopH5ParamModel> {
        override fun createFromParcel(parcel: Parcel): ShopH5ParamModel {
            return ShopH5ParamModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<ShopH5ParamModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShopH5ParamModel> = Creator()
    }

}
