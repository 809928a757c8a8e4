/*
 * GameLinkBeanInfo holds one link whose kind is given by linkType, plus one optional parameter
 * object for each kind. commonLink picks the parameter object that matches linkType. The class is
 * Parcelable by hand: writeToParcel and Creator.createFromParcel must walk the fields in the same
 * order and use the same presence flags. The JSON form is handled through Moshi by
 * GameLinkBeanInfoJsonAdapter.
 */
package com.hihonor.smartservice.biz.game.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class GameLinkBeanInfo(
    @Json(name = "linkType")
    val linkType: Int? = null,
    @Json(name = "h5Param")
    val h5Param: GameH5Param? = null,
    @Json(name = "nativeParam")
    val nativeParam: GameNativeParam? = null,
    @Json(name = "sdkParam")
    val sdkParam: GameSdkParam? = null,
    @Json(name = "quickAppParam")
    val quickAppParam: GameQuickAppParam? = null,
) : Parcelable {
    /**
     * 获取对应的链接
     * */
    val commonLink: BaseParams? get() {
        // The mapping is 1 h5Param, 2 nativeParam, 3 quickAppParam, 4 sdkParam. Any other value,
        // or null, gives null, and so does a matching kind whose parameter is absent. Note that 4
        // maps to sdkParam even though quickAppParam comes last in the constructor.
        return when (linkType) {
            1 -> {
                h5Param
            }
            2 -> {
                nativeParam
            }
            3 -> {
                quickAppParam
            }
            4 -> {
                sdkParam
            }
            else -> null
        }
    }

    override fun describeContents() = 0

    /**
     * Each field is written as an int flag, 0 for null and 1 for present, followed by the value
     * only when present. The order is linkType, h5Param, nativeParam, sdkParam, quickAppParam.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (linkType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag comes first so the reader knows whether an int value follows. The smart
            // cast on linkType works because it is a val.
            dest.writeInt(linkType)
        }
        if (h5Param == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            h5Param.writeToParcel(dest, flags)
        }
        if (nativeParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nativeParam.writeToParcel(dest, flags)
        }
        if (sdkParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sdkParam.writeToParcel(dest, flags)
        }
        if (quickAppParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quickAppParam.writeToParcel(dest, flags)
        }
    }

    /**
     * The read order must mirror writeToParcel exactly. Reading one field out of step shifts every
     * later read and corrupts the rest of the object.
     */
    class Creator : Parcelable.Creator<GameLinkBeanInfo> {
        override fun createFromParcel(source: Parcel): GameLinkBeanInfo {
            val linkType: Int?

            if (source.readInt() == 0) {
                linkType = null
            } else {
                linkType = source.readInt()
            }

            // A flag of 0 means no parameter bytes follow. Otherwise the nested object reads its
            // own bytes through its creator.
            val h5Param = if (source.readInt() == 0) null else GameH5Param.CREATOR
                .createFromParcel(source)

            val nativeParam = if (source.readInt() == 0) null else GameNativeParam.CREATOR
                .createFromParcel(source)

            // GameSdkParam is rebuilt through parcelableCreator, not a CREATOR field. It reads the
            // same bytes that sdkParam.writeToParcel wrote.
            val sdkParam = if (source.readInt() == 0) null else parcelableCreator<GameSdkParam>()
                .createFromParcel(source)

            val quickAppParam = if (source.readInt() == 0) null else GameQuickAppParam.CREATOR
                .createFromParcel(source)

            return GameLinkBeanInfo(
                linkType = linkType,
                h5Param = h5Param,
                nativeParam = nativeParam,
                sdkParam = sdkParam,
                quickAppParam = quickAppParam
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GameLinkBeanInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameLinkBeanInfo> = Creator()
    }
}
