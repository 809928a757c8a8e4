/*
 * Groups an optional AppBaseInfo and AppPresentInfo under the JSON keys appBaseInfo and
 * presentInfo.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo (
    @Json(name = "appBaseInfo") val appBaseInfo: AppBaseInfo? = null,
    @Json(name = "presentInfo") val presentInfo: AppPresentInfo? = null
)
