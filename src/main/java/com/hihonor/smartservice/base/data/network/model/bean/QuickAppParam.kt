package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 跳转快应用参数实体类
 * @param appName 快应用包名
 * @param minPlatformVersion 倍案内层版本号
 * @param minVersionCode 倍案外层App版本号
 * @param deepLink 跳转的deepLink
 * @param pkgName 跳转包名
 */
@JsonClass(generateAdapter = true)
data class QuickAppParam(
    @Json(name = "appName")
    val appName: String? = null,
    @Json(name = "minPlatformVersion")
    val minPlatformVersion: String? = null,
    @Json(name = "minVersionCode")
    val minVersionCode: String? = null,
    @Json(name = "deepLink")
    val deepLink: String? = null,
    @Json(name = "pkgName")
    val pkgName: String? = null,
) : ICommonLink {
    /**
     * Kept out of JSON, so the value 3 is never read from or written to the payload.
     */
    @Json(ignore = true)
    override val linkType: Int = 3
}
