/*
 * Carries four nullable strings mapped to JSON keys of the same names. None has a default, so
 * callers must pass every value.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ParametersJsonInfo(
    @field:JsonName(name = "appId") val appId: String?,
    @field:JsonName(name = "type") val type: String?,
    @field:JsonName(name = "path") val path: String?,
    @field:JsonName(name ="key") val key: String?)
