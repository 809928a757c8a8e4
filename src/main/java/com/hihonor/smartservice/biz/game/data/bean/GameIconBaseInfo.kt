/*
 * Carries a service id, a service uid and an untyped category value, each optional and null when
 * missing.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class GameIconBaseInfo(
    @JsonName(name = "serviceId")
    val serviceId: String? = null,
    @JsonName(name = "serviceUid")
    val serviceUid: String? = null,
    @JsonName(name = "categoryInfo")
    val categoryInfo: Any? = null
)
