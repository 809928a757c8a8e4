/*
 * Holds the parameters for opening a link into a quick app. They are read from JSON through
 * ShopQuickAppParamModelJsonAdapter and carried as a Parcel. The IQuickAppLink accessors map the
 * stored strings onto interface names, and linkType is the only accessor that computes a value
 * rather than forwarding one. Parcel writes and CREATOR reads follow the constructor parameter
 * order and must stay aligned.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopQuickAppParamModel(
    @com.squareup.moshi.Json(name = "appName") val quickAppName: String? = null,
    val minAndroidApiLevel: String? = null,
    @com.squareup.moshi.Json(name = "minVersionCode") val quickMinVersionCode: String? = null,
    @com.squareup.moshi.Json(name = "deepLink") val quickDeepLink: String? = null,
    val pkgName: String? = null,
    @com.squareup.moshi.Json(name = "linkType") val linkTypeText: String? = null,
) : BaseParams(), IQuickAppLink {

    /**
     * Parses linkTypeText with NumberUtils.toIntSafely and falls back to 3 whenever that helper
     * returns null. The result is recomputed on every read.
     */
    override val linkType: Int
        get() {
            return NumberUtils.toIntSafely(linkTypeText) ?: 3
        }

    override val appName: String?
        get() = quickAppName

    override val deepLink: String?
        get() = quickDeepLink

    /**
     * minPlatformVersion and minVersionCode both return quickMinVersionCode, so the single JSON
     * minVersionCode value serves both.
     */
    override val minPlatformVersion: String?
        get() = quickMinVersionCode

    override val minVersionCode: String?
        get() = quickMinVersionCode

    override val packName: String?
        get() = pkgName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // minAndroidApiLevel has no accessor override here but is still written. That keeps the
        // six-string layout which createFromParcel reads back positionally.
        out.writeString(quickAppName)
        out.writeString(minAndroidApiLevel)
        out.writeString(quickMinVersionCode)
        out.writeString(quickDeepLink)
        out.writeString(pkgName)
        out.writeString(linkTypeText)
    }

    companion object CREATOR : Parcelable.Creator<ShopQuickAppParamModel> {
        override fun createFromParcel(parcel: Parcel): ShopQuickAppParamModel {
            return ShopQuickAppParamModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ShopQuickAppParamModel?> {
            return arrayOfNulls(size)
        }
    }
}
