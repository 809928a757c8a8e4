package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for InfoId network json param.
 * @property itemId item id
 * @property groupId group id
 */
@JsonClass(generateAdapter = true)
data class InfoIdJson(
    @Json(name = "itemId")
    val itemId: String? = null,
    @Json(name = "groupId")
    val groupId: String? = null

)
