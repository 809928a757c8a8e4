/*
 * Pairs optional base info and presentation info for an icon, each read from its own JSON object
 * key.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconInfo(
    @Json(name = "iconBaseInfo")
    val iconBaseInfo: IconBaseInfo? = null,
    @Json(name = "presentInfo")
    val presentInfo: IconPresentInfo? = null,
)
