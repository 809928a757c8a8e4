/*
 * Carries game SDK link parameters that Moshi reads and writes under the JSON names pkgName,
 * parameters, minVersionCode and resJson, and that can be passed as a Parcelable. The ISDKLink
 * members simply expose these fields.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import com.hihonor.smartservice.utils.link.contract.sub.ISDKLink
import com.hihonor.smartservice.utils.link.model.SDKParameters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GameSdkParam(
    @Json(name = "pkgName")
    val gamePkgName: String? = null,
    @Json(name = "parameters")
    val gameParameters: SDKParameters? = null,
    @Json(name = "minVersionCode")
    val gameMinVersionCode: String? = null,
    @Json(name = "resJson")
    var gameResJson: String? = null
) : BaseParams(), ISDKLink {
    /**
     * Read on each access, so a later assignment to gameResJson shows up here.
     */
    override val resJson: String? get() = gameResJson

    override val linkType: Int get() = 4

    override val packName: String? get() = gamePkgName

    override val parameters: SDKParameters? get() = gameParameters

    override val minVersionCode: String? get() = gameMinVersionCode
}
