/*
 * The list is wrapped so that both the JSON and the Parcel form can tell a missing list (null)
 * apart from an empty one.
 */
package com.hihonor.smartservice.biz.game.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 游戏链接信息列表
 */
@JsonClass(generateAdapter = true)
data class GameLinkInfo(
    @Json(name = "linkList")
    val linkList: List<GameLinkBeanInfo>? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Null is written as a single 0 flag. Otherwise the flag 1 comes first, then the count, then
     * each item written in sequence by its own writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (linkList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkList.size)
            linkList.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GameLinkInfo> {
        override fun createFromParcel(source: Parcel): GameLinkInfo {
            // The size read here tells how many items to read next. An empty list (flag 1, size 0)
            // comes back as an empty ArrayList, not as null.
            val linkList: ArrayList<GameLinkBeanInfo>? = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                // Each item is rebuilt by GameLinkBeanInfo.CREATOR, the same format its
                // writeToParcel produced.
                ArrayList<GameLinkBeanInfo>(size).apply {
                    repeat(size) {
                        add(GameLinkBeanInfo.CREATOR.createFromParcel(source))
                    }
                }
            }
            return GameLinkInfo(linkList = linkList)
        }

        override fun newArray(size: Int) = arrayOfNulls<GameLinkInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameLinkInfo> = Creator()
    }
}
