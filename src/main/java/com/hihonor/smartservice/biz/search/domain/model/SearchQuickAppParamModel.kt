/*
 * Holds quick app launch parameters that arrive as JSON, where @Json maps appName,
 * minPlatformVersion, minVersionCode and deepLink onto the quick-prefixed properties. It exposes
 * the values through the IQuickAppLink getters. It also travels through a Parcel, writing and
 * reading its six strings in one shared positional order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchQuickAppParamModel(

    /**
     * 快应用包的名称
     */
    @field:Json(name = "appName")
    var quickAppName: String? = null,

    /**
     * 操作对应的快应用的最小平台版本号
     */
    @field:Json(name = "minPlatformVersion")
    var quickMinPlatformVersion: String? = null,

    /**
     * 最小版本号
     */
    @field:Json(name = "minVersionCode")
    var quickMinVersionCode: String? = null,

    @field:Json(name = "deepLink")
    /**
     * deeplink链接
     */
    var quickDeepLink: String? = null,

    /**
     * 快应用包名
     */
    var pkgName: String? = null,

    /**
     * 落地页样式
     */
    val linkTypeStr: String? = null,

    ) : BaseParams(), IQuickAppLink {

    override val appName: String? get() {
        return quickAppName
    }

    override val minPlatformVersion: String? get() {
        return quickMinPlatformVersion
    }

    override val minVersionCode: String? get() {
        return quickMinVersionCode
    }

    override val deepLink: String? get() {
        return quickDeepLink
    }

    override val packName: String? get() {
        return pkgName
    }

    /**
     * Parses linkTypeStr with NumberUtils.toIntSafely; whenever that yields null, the link type is
     * 3.
     */
    override val linkType: Int get() {
        return NumberUtils.toIntSafely(linkTypeStr) ?: 3
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write to parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads six strings back by position, so this order must match it. Adding
        // or reordering a property means changing both.
        out.writeString(quickAppName)
        out.writeString(quickMinPlatformVersion)
        out.writeString(quickMinVersionCode)
        out.writeString(quickDeepLink)
        out.writeString(pkgName)
        out.writeString(linkTypeStr)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SearchQuickAppParamModel> = Creator()
    }

    class Creator : android.os.Parcelable.Creator<SearchQuickAppParamModel> {
        override fun createFromParcel(`in`: Parcel): SearchQuickAppParamModel {
            // The arguments are positional, so the n-th string read fills the n-th constructor
            // property, mirroring writeToParcel.
            return SearchQuickAppParamModel(
                `in`.readString(), `in`.readString(), `in`.readString(),
                `in`.readString(), `in`.readString(), `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchQuickAppParamModel?> {
            return arrayOfNulls(size)
        }
    }
}
