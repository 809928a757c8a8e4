/*
 * Groups four app metadata strings with a list of Info items and a list of jump-type strings.
 * Every field is non-null and marked for Moshi adapter generation.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PopularVideoBizModel(
    @JsonName(name = "appMinVersion") val appMinVersion: String,
    @JsonName(name = "appName") val appName: String,
    @JsonName(name = "appPkgName") val appPkgName: String,
    @JsonName(name = "categoryId") val categoryId: String,
    @JsonName(name = "infos") val infos: List<Info>,
    @JsonName(name = "jumpTypes") val jumpTypes: List<String>
)
