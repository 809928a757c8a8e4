/*
 * Moshi-serialized record of a show action: an optional source InfoIdJson and three required long
 * values, for event time, duration and maximum duration.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowActionJson(
    @property:Json(name = "fromInfoId")
    val fromInfoId: InfoIdJson?,
    @property:Json(name = "eventTime")
    val eventTime: Long,
    @property:Json(name = "duration")
    val duration: Long,
    @property:Json(name = "maxDuration")
    val maxDuration: Long,
)
