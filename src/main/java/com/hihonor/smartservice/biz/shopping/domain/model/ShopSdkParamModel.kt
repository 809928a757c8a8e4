/*
 * Carries the package name, SDK parameters, minimum version code and a result JSON string used to
 * launch the shopping SDK. It is read from JSON under the keys pkgName, parameters, minVersionCode
 * and resJson. It travels between components as a Parcel through CREATOR and writeToParcel. The
 * ISDKLink properties hand back these same fields, with linkType fixed.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.ISDKLink
import com.hihonor.smartservice.utils.link.model.SDKParameters
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * 购物SDK拉起model
 */
@JsonClass(generateAdapter = true)
data class ShopSdkParamModel(
    @JsonName(name = "pkgName")
    val gamePkgName: String? = null,
    @JsonName(name = "parameters")
    val gameParameters: SDKParameters? = null,
    @JsonName(name = "minVersionCode")
    val gameMinVersionCode: String? = null,
    @JsonName(name = "resJson")
    var searchResJson: String? = null
) : BaseParams(), ISDKLink {
    companion object CREATOR : Parcelable.Creator<ShopSdkParamModel> {
        override fun createFromParcel(parcel: Parcel): ShopSdkParamModel {
            // Reads the four values in exactly the order writeToParcel writes them; changing one
            // order without the other shifts values into the wrong fields.
            return ShopSdkParamModel(
                parcel.readString(),
                parcel.readParcelable(ShopSdkParamModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopSdkParamModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gamePkgName)
        // Written with the caller's flags; createFromParcel reads it back using this class's class
        // loader.
        out.writeParcelable(gameParameters, flags)
        out.writeString(gameMinVersionCode)
        out.writeString(searchResJson)
    }

    override val packName: String?
        get() = gamePkgName
    override val parameters: SDKParameters?
        get() = gameParameters
    /**
     * A constant 4 for every instance, independent of any field.
     */
    override val linkType: Int
        get() = 4
    override val minVersionCode: String?
        get() = gameMinVersionCode
    /**
     * searchResJson is a var, so resJson returns whatever was last assigned to it, not only the
     * parsed value.
     */
    override val resJson: String?
        get() = searchResJson
}
