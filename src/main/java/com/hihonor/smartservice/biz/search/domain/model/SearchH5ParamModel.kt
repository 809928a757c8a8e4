/*
 * Carries an app name and a deep link for an H5 link under the JSON keys appName and deepLink. It
 * exposes them through IH5Link and parcels them in field order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.squareup.moshi.JsonClass
import unnamed.JsonName

// 用于装配h5数据，用于h5超链接执行跳转
@JsonClass(generateAdapter = true)
data class SearchH5ParamModel(
    @JsonName(name = "appName")
    var h5AppName: String? = null,

    @JsonName(name = "deepLink")
    var searchDeepLink: String? = null,
) : BaseParams(), IH5Link {
    /**
     * A missing name is exposed as an empty string, never null.
     */
    override val appName: String get() {
        return h5AppName ?: ""
    }

    override val deepLink: String? get() {
        return searchDeepLink
    }

    /**
     * linkType is fixed at 1 for every instance.
     */
    override val linkType: Int get() {
        return 1
    }

    // 实现Parcelable接口
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel's reads: app name first, then deep link.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(h5AppName)
        out.writeString(searchDeepLink)
    }

    companion object CREATOR : Parcelable.Creator<SearchH5ParamModel> {
        override fun createFromParcel(parcel: Parcel): SearchH5ParamModel {
            return SearchH5ParamModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchH5ParamModel?> {
            return arrayOfNulls(size)
        }
    }
}
