/*
 * Holds an icon's image URL, service name and short brief text, each nullable and null when
 * absent.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class GameIconPresentInfo(
    @JsonName(name = "iconUrl")
    val iconUrl: String? = null,
    @JsonName(name = "serviceName")
    val serviceName: String? = null,
    @JsonName(name = "brief")
    val brief: String? = null
)
