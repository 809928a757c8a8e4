/*
 * Describes an SDK link target for search: a package name, SDK parameters, a minimum version code
 * and a result JSON string, each nullable with a null default. It is read from JSON under the keys
 * given in @JsonName, exposes its fields through the ISDKLink properties, and can travel in a
 * Parcel.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.ISDKLink
import com.hihonor.smartservice.utils.link.model.SDKParameters
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class SearchSdkParamModel(

    @JsonName(name = "pkgName")
    var sdkPkgName: String? = null,

    @JsonName(name = "parameters")
    var sdkParameters: SDKParameters? = null,

    @JsonName(name = "minVersionCode")
    var sdkMinVersionCode: String? = null,

    @JsonName(name = "resJson")
    var searchResJson: String? = null
) : BaseParams(), ISDKLink {
    /**
     * A fixed link type for this model. The other ISDKLink properties simply return the matching
     * constructor field.
     */
    override val linkType: Int get() {
        return 4
    }

    override val packName: String? get() {
        return sdkPkgName
    }

    override val parameters: SDKParameters? get() {
        return sdkParameters
    }

    override val minVersionCode: String? get() {
        return sdkMinVersionCode
    }

    override val resJson: String? get() {
        return searchResJson
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. createFromParcel reads them back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sdkPkgName)
        dest.writeParcelable(sdkParameters, flags)
        dest.writeString(sdkMinVersionCode)
        dest.writeString(searchResJson)
    }

    companion object CREATOR : Parcelable.Creator<SearchSdkParamModel> {
        override fun newArray(size: Int): Array<SearchSdkParamModel?> {
            return arrayOfNulls(size)
        }

        /**
         * readParcelable uses this class's class loader to find the class of the nested
         * SDKParameters.
         */
        override fun createFromParcel(parcel: Parcel): SearchSdkParamModel {
            return SearchSdkParamModel(
                parcel.readString(),
                parcel.readParcelable(SearchSdkParamModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }
    }

}
