/*
 * Carries the five string settings of a quick-app game link, parses them from JSON through the
 * Moshi annotations and its adapter, and moves them between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must agree on field order. The IQuickAppLink
 * overrides return the same fields under the interface's names.
 */
package com.hihonor.smartservice.biz.game.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 游戏快应用链接参数类
 */
@JsonClass(generateAdapter = true)
data class GameQuickAppParam(
    @field:Json(name = "minVersionCode") val gameMinVersionCode: String? = null,
    @field:Json(name = "pkgName") val gamePkgName: String? = null,
    @field:Json(name = "minPlatformVersion") val gameMinPlatformVersion: String? = null,
    @field:Json(name = "appName") val gameAppName: String? = null,
    @field:Json(name = "deepLink") val gameDeepLink: String? = null
) : BaseParams(), IQuickAppLink {

    /**
     * The order here (minVersionCode, pkgName, minPlatformVersion, appName, deepLink) follows the
     * constructor, which createFromParcel fills by position, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameMinVersionCode)
        parcel.writeString(gamePkgName)
        parcel.writeString(gameMinPlatformVersion)
        parcel.writeString(gameAppName)
        parcel.writeString(gameDeepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameQuickAppParam> {
        override fun createFromParcel(parcel: Parcel): GameQuickAppParam {
            return GameQuickAppParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameQuickAppParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR the static field that Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameQuickAppParam> = Creator()
    }

    /**
     * Fixed value; GameNativeParam reports 2 here.
     */
    override val linkType: Int
        get() = 3
    override val minVersionCode: String?
        get() = gameMinVersionCode
    override val appName: String?
        get() = gameAppName
    override val packName: String?
        get() = gamePkgName
    override val minPlatformVersion: String?
        get() = gameMinPlatformVersion
    /**
     * Every field is a val, so these overrides always return the values given at construction.
     */
    override val deepLink: String?
        get() = gameDeepLink
}
