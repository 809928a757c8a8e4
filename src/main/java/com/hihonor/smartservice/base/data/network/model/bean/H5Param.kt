/*
 * Holds an optional deep link and app name for H5 navigation and reports link type 1 through
 * ICommonLink.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * H5跳转参数
 *
 * @property deepLink 跳转链接
 * @property appName 应用名称
 */
@JsonClass(
    generateAdapter = true,
)
public data class H5Param(
    @Json(name = "deepLink") public val deepLink: String? = null,
    @Json(name = "appName") public val appName: String? = null,
) : ICommonLink {

    /**
     * Excluded from JSON, so it is never read or written and stays 1.
     */
    @Json(ignore = true)
    override val linkType: Int = 1
}
