/*
 * Holds optional string parameters for a native app link, each defaulting to null. It also
 * implements ICommonLink with a link type that is the same for every instance.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class NativeParam(
    @field:JsonName(name = "appName")
    val appName: String?=null,
    @field:JsonName(name = "minAndroidApiLevel")
    val minAndroidApiLevel: String?=null,
    @field:JsonName(name = "minVersionCode")
    val minVersionCode: String?=null,
    @field:JsonName(name = "deepLink")
    val deepLink: String?=null,
    @field:JsonName(name = "pkgName")
    val pkgName: String?=null,
) : ICommonLink {
    /**
     * The generated adapter neither reads nor writes this property, so every decoded instance
     * reports 2.
     */
    @JsonName(ignore = true)
    override val linkType: Int = 2
}
