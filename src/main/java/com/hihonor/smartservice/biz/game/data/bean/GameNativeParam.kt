/*
 * Holds the five string settings of a native game link, fills them from JSON through the Moshi
 * annotations and its adapter, and moves them between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. The
 * override properties expose the same values under the names INativeLink asks for.
 */
package com.hihonor.smartservice.biz.game.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 游戏原生链接参数类
 */
@JsonClass(generateAdapter = true)
data class GameNativeParam(
    @field:Json(name = "minVersionCode") val gameMinVersionCode: String? = null,
    @field:Json(name = "appName") val gameAppName: String? = null,
    @field:Json(name = "pkgName") val gamePkgName: String? = null,
    @field:Json(name = "minAndroidApiLevel") val gameMinAndroidApiLevel: String? = null,
    @field:Json(name = "deepLink") var gameDeepLink: String? = null
) : BaseParams(), INativeLink {

    /**
     * Writes the fields in constructor order because createFromParcel reads them back by position,
     * so adding or reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameMinVersionCode)
        parcel.writeString(gameAppName)
        parcel.writeString(gamePkgName)
        parcel.writeString(gameMinAndroidApiLevel)
        parcel.writeString(gameDeepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameNativeParam> {
        override fun createFromParcel(parcel: Parcel): GameNativeParam {
            return GameNativeParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameNativeParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is where Android's Parcelable lookup
         * finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameNativeParam> = Creator()
    }

    /**
     * Fixed value; GameQuickAppParam reports 3 here.
     */
    override val linkType: Int
        get() = 2
    override val minVersionCode: String?
        get() = gameMinVersionCode
    override val appName: String?
        get() = gameAppName
    override val packName: String?
        get() = gamePkgName
    override val androidApiLevel: String?
        get() = gameMinAndroidApiLevel
    /**
     * Reads gameDeepLink on each call, so if that var is reassigned, the new value shows up here.
     */
    override val deepLink: String?
        get() = gameDeepLink
}
