/*
 * Wraps the optional iconList key; it stays null when the key is absent.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeSixInfo(
    @Json(name = "iconList") val iconList: List<TypeIconItemInfo>? = null
)
