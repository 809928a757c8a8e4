/*
 * Wraps an optional list of ShopLinkListInfo, which JSON names linkList, and carries it through a
 * Parcel. The parcel holds an int flag, 0 for a null list and 1 otherwise, then the size and each
 * element as ShopLinkListInfo writes it. Creator reads the same sequence back, so both sides must
 * change together.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ShopLinkInfo(
    @field:Json(name = "linkList")
    var shopLinkList: MutableList<ShopLinkListInfo>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shopLinkList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        val size = shopLinkList?.size ?: 0
        parcel.writeInt(size)
        // Elements are written back to back with no length per item, so reading relies on each
        // element consuming exactly what it wrote.
        shopLinkList?.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<ShopLinkInfo> {
        override fun createFromParcel(parcel: Parcel): ShopLinkInfo {
            val list: ArrayList<ShopLinkListInfo>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // An empty list is flagged 1 with size 0 and comes back as an empty list, not
                // null.
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(ShopLinkListInfo.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return ShopLinkInfo(list)
        }

        override fun newArray(size: Int): Array<ShopLinkInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopLinkInfo> = Creator()
    }
}
