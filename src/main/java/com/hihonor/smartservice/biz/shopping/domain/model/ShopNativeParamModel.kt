/*
 * Holds the parameters for opening a link into a native app. They are read from JSON through
 * ShopNativeParamModelJsonAdapter and carried between components as a Parcel. The INativeLink
 * accessors forward the constructor properties, so JSON key names and interface names can differ
 * without extra mapping. Parcel writes and the reads in CREATOR must keep the constructor
 * parameter order.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopNativeParamModel(
    @com.squareup.moshi.Json(name = "appName") val nativeAppName: String? = null,
    val minAndroidApiLevel: String? = null,
    @com.squareup.moshi.Json(name = "minVersionCode") val nativeMinVersionCode: String? = null,
    @com.squareup.moshi.Json(name = "deepLink") var nativeDeepLink: String? = null,
    @com.squareup.moshi.Json(name = "pkgName") val pkgName: String? = null,
    @com.squareup.moshi.Json(name = "linkType") val linkTypeText: String? = null,
) : BaseParams(), INativeLink {

    /**
     * Returns 2 for every instance, whatever linkTypeText holds; the text is not consulted here
     * and is only carried through the parcel and JSON.
     */
    override val linkType: Int
        get() = 2

    override val appName: String?
        get() = nativeAppName

    override val minVersionCode: String?
        get() = nativeMinVersionCode

    override val androidApiLevel: String?
        get() = minAndroidApiLevel

    /**
     * Reads the mutable nativeDeepLink on each call, so a later reassignment of that property
     * shows up here.
     */
    override val deepLink: String?
        get() = nativeDeepLink

    override val packName: String?
        get() = pkgName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Six strings go out in constructor order, and createFromParcel passes them back
        // positionally, so inserting or reordering a write shifts every later field.
        out.writeString(nativeAppName)
        out.writeString(minAndroidApiLevel)
        out.writeString(nativeMinVersionCode)
        out.writeString(nativeDeepLink)
        out.writeString(pkgName)
        out.writeString(linkTypeText)
    }

    companion object CREATOR : Parcelable.Creator<ShopNativeParamModel> {
        override fun createFromParcel(parcel: Parcel): ShopNativeParamModel {
            return ShopNativeParamModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ShopNativeParamModel?> {
            return arrayOfNulls(size)
        }
    }
}
