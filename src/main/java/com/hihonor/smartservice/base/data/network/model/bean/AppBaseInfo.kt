package com.hihonor.smartservice.base.data.network.model.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * Only the package name is carried; an absent key leaves it null.
 */
@JsonClass(generateAdapter = true)
data class AppBaseInfo (
    @Json(name = "appPkgName") val appPkgName: String? = null
)
