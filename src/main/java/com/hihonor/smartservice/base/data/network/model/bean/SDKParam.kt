/*
 * Holds a package name, a minimum version code and nested SDKParameters as an ICommonLink. Each
 * JSON property is optional and defaults to null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.SDKParameters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDKParam(
    @field:Json(name = "parameters")
    val parameters: SDKParameters? =  null,
    @field:Json(name = "pkgName")
    val pkgName: String? =  null,
    @field:Json(name = "minVersionCode")
    val minVersionCode: String? =  null,
): ICommonLink 
    {
    // The value is fixed at 4 and excluded from JSON, so no JSON input can change it.
    @field:Json(ignore = true)
    override val linkType: Int = 4
}
