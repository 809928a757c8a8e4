/*
 * Holds the parameters of a native-app link, with its JSON keys mapped onto the native-prefixed
 * properties. It exposes them through INativeLink's read-only properties and copies all six
 * strings through an Android Parcel.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 查询native参数
 */
@JsonClass(generateAdapter = true)
data class SearchNativeParamModel(
    @Json(name = "appName")
    var nativeAppName: String? = null,
    var minAndroidApiLevel: String? = null,
    @Json(name = "minVersionCode")
    var nativeMinVersionCode: String? = null,
    @Json(name = "deepLink")
    var nativeDeepLink: String? = null,
    var pkgName: String? = null,
    private val linkTypeStr: String? = null,
) : BaseParams(), INativeLink {
    // Link type reported for native links
    override val linkType: Int get() {
        // Returns the same value for every instance and never reads linkTypeStr, so a JSON
        // linkType value does not change what this returns.
        return 2
    }

    override val androidApiLevel: String? get() {
        return minAndroidApiLevel
    }

    override val appName: String? get() {
        return nativeAppName
    }

    override val deepLink: String? get() {
        return nativeDeepLink
    }

    override val minVersionCode: String? get() {
        return nativeMinVersionCode
    }

    override val packName: String? get() {
        return pkgName
    }

    /**
     * linkTypeStr is private to keep it apart from the Int linkType. This accessor is how the
     * JSON adapter serialises it.
     */
    fun toLinkType():String?{
        return linkTypeStr
    }

    class Creator : Parcelable.Creator<SearchNativeParamModel> {
        override fun createFromParcel(source: Parcel): SearchNativeParamModel {
            // Reads the six strings in exactly the order writeToParcel writes them; changing one
            // order without the other shifts each value into the wrong field.
            return SearchNativeParamModel(
                nativeAppName = source.readString(),
                minAndroidApiLevel = source.readString(),
                nativeMinVersionCode = source.readString(),
                nativeDeepLink = source.readString(),
                pkgName = source.readString(),
                linkTypeStr = source.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchNativeParamModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchNativeParamModel> = Creator()
    }

    /**
     * Zero declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(nativeAppName)
            writeString(minAndroidApiLevel)
            writeString(nativeMinVersionCode)
            writeString(nativeDeepLink)
            writeString(pkgName)
            writeString(linkTypeStr)
        }

    }
}
